package quick.dbtable;

/**
 * Keeps the rows whose value in a column compares to a value as the operator says. SKELETON
 */
public class ColumnFilter implements Filter
{
	public ColumnFilter(int column, int operator, Object value)
	{
	}
}
