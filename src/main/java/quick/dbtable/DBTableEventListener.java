package quick.dbtable;

/**
 * Listener of selection and sort events in DBTable. Rows and columns are zero-based view
 * positions, except where noted.
 * @see DBTable#addDBTableEventListener(DBTableEventListener)
 */
public interface DBTableEventListener
{
	/**
	 * Called before the selected row changes.
	 * @param fromRow the row selected now
	 * @param toRow the row to be selected
	 * @param fromColumn the column selected now
	 * @param toColumn the column to be selected
	 * @return false to keep the current row
	 */
	public boolean beforeRowSelectionChange(int fromRow, int toRow, int fromColumn, int toColumn);

	/**
	 * Called after the selected row has changed.
	 * @param fromRow the row selected before
	 * @param toRow the row selected now
	 */
	public void afterRowSelectionChange(int fromRow, int toRow);

	/**
	 * Called before the selected column changes in the same row.
	 * @param fromColumn the column selected now
	 * @param toColumn the column to be selected
	 * @return false to keep the current column
	 */
	public boolean beforeColumnSelectionChange(int fromColumn, int toColumn);

	/**
	 * Called after the selected column has changed. Columns are original column numbers.
	 * @param fromColumn the column selected before
	 * @param toColumn the column selected now
	 */
	public void afterColumnSelectionChange(int fromColumn, int toColumn);

	/**
	 * Called before the rows are sorted by a column.
	 * @param column the one-based model column
	 * @param ascending true for ascending order
	 * @return false to skip sorting
	 */
	public boolean onSortColumn(int column, boolean ascending);
}
