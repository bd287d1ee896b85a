package quick.dbtable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the values of a column from a ResultSet and binds them to statements, in place of
 * getObject and setObject.
 * @see Column#setResultSetMap(ResultSetMap)
 */
public interface ResultSetMap
{
	/**
	 * Reads the value of a column.
	 * @param rs the result set, on the current row
	 * @param column the one-based column
	 * @return the value
	 */
	public Object getObject(ResultSet rs, int column) throws SQLException;

	/**
	 * Binds a non-null value to a statement parameter.
	 * @param ps the statement
	 * @param parameterIndex the one-based parameter
	 * @param value the value
	 */
	public void setObject(PreparedStatement ps, int parameterIndex, Object value) throws SQLException;
}
