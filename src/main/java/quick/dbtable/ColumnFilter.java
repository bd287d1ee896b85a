/*
 * A Filter that keeps a row when DBTable.compareObject of the row's value in one column and a
 * fixed value gives the stored operator code.
 */
package quick.dbtable;

import javax.swing.table.TableModel;

/**
 * Keeps the rows whose value in a column compares to a value as the operator says.
 */
public class ColumnFilter implements Filter
{
	private int column;
	private int operator;
	private Object value;

	/**
	 * @param column the one-based column
	 * @param operator DBTable.EQUAL, DBTable.GREATER or DBTable.LESS: a row stays when
	 * DBTable.compareObject of its value and value gives the operator
	 * @param value the value compared with
	 */
	public ColumnFilter(int column, int operator, Object value)
	{
		this.column = column;
		this.operator = operator;
		this.value = value;
	}

	/**
	 * @param model the model holding the values
	 * @param row a row of model
	 * @return true when the row's value compares to the value as the operator says
	 */
	public boolean accept(TableModel model, int row)
	{
		// The one-based column is passed to getValueAt unchanged, as DBTableContext's sort also
		// does. The test is ==, so a row stays only when compareObject returns exactly the
		// operator's value.
		return DBTable.compareObject(model.getValueAt(row, column), value) == operator;
	}
}
