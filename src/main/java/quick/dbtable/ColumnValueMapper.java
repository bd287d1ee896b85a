package quick.dbtable;

/**
 * Turns a cell value into the value bound to a statement for the column's SQL type.
 */
class ColumnValueMapper
{
	/**
	 * @param sample the same column's value in row 0, or null
	 * @param column the column
	 * @param value the cell value
	 * @return the value to bind, null for an empty value
	 */
	static Object mapValue(Object sample, Column column, Object value) throws Exception
	{
		// SKELETON
		if(value == null || "".equals(value))
		{
			return null;
		}
		return value;
	}
}
