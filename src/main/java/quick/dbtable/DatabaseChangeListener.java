package quick.dbtable;

/**
 * Listener of the inserts, updates and deletes DBTable makes. Rows are view rows. A before
 * method returning false stops the change.
 * @see DBTable#addDatabaseChangeListener(DatabaseChangeListener)
 */
public interface DatabaseChangeListener
{
	/**
	 * Called when the add button is clicked or the Insert key is pressed.
	 * @return false to add no row
	 */
	public boolean onNewButtonClick();

	/**
	 * Called when the delete button is clicked or the Delete key is pressed.
	 * @return false to delete no row
	 */
	public boolean onDeleteButtonClick();

	/**
	 * Called before a row is inserted into the database.
	 * @param row the row
	 * @return false to skip the insert
	 */
	public boolean beforeInsert(int row);

	/**
	 * Called after a row is inserted into the database.
	 * @param row the row
	 */
	public void afterInsert(int row);

	/**
	 * Called before a row is updated in the database.
	 * @param row the row
	 * @return false to skip the update
	 */
	public boolean beforeUpdate(int row);

	/**
	 * Called after a row is updated in the database.
	 * @param row the row
	 */
	public void afterUpdate(int row);

	/**
	 * Called before a row is deleted.
	 * @param row the row
	 * @return false to keep the row
	 */
	public boolean beforeDelete(int row);

	/**
	 * Called after a row is deleted from the database.
	 * @param row the row
	 */
	public void afterDelete(int row);
}
