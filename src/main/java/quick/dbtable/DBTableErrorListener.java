package quick.dbtable;

/**
 * Listener of the errors that occur in DBTable. Codes: 1 empty value in a non-nullable cell,
 * 2 database driver not found, 3 update failed, 4 DBTable could not be created, 5 insert failed,
 * 6 delete failed, 8 rows could not be fetched, 25 replace all finished (message holds the count).
 * @see DBTable#addDBTableErrorListener(DBTableErrorListener)
 */
public interface DBTableErrorListener
{
	/**
	 * Called when an error occurs.
	 * @param errorCode the error code
	 * @param message the error message
	 * @param e the exception that caused the error, or null
	 * @return true if the error is handled, so DBTable shows no message of its own
	 */
	public boolean errorOccured(int errorCode, String message, Exception e);
}
