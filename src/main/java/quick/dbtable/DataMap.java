package quick.dbtable;

/**
 * Converts the values of a column between the stored form and the displayed form.
 * @see Column#setDataMap(DataMap)
 */
public interface DataMap
{
	/**
	 * Converts a stored value to the value shown in the grid.
	 * @param data the stored value
	 * @return the value to display
	 */
	public Object convertDataToDisplay(Object data);

	/**
	 * Converts a value entered in the grid to the value stored and sent to the database.
	 * @param data the entered value
	 * @return the value to store
	 */
	public Object convertDataToStore(Object data);
}
