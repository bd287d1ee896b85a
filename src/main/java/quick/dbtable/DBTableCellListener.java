package quick.dbtable;

/**
 * Listener of cell value changes. Listeners are called in the order they were added, each
 * getting the value returned by the one before.
 * @see DBTable#addTableCellListener(DBTableCellListener)
 */
public interface DBTableCellListener
{
	/**
	 * Called before a new value is stored in a cell.
	 * @param row the view row
	 * @param column the one-based column
	 * @param oldValue the value stored now
	 * @param newValue the value to be stored
	 * @return the value to store, or null to reject the change
	 */
	public Object cellValueChanged(int row, int column, Object oldValue, Object newValue);
}
