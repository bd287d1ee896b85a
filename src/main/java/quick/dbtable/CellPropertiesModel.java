/*
 * A per-cell editability hook whose default answers -1 for every cell, so the grid and column
 * settings decide until a subclass returns 0 or 1.
 */
package quick.dbtable;

import java.io.Serializable;

/**
 * The model which holds cell properties. Extend it to make single cells read-only or editable.
 */
public class CellPropertiesModel implements Serializable
{
	/**
	 * Returns whether a cell can be edited.
	 * @param row the row in the loaded data, which stays with its data through sorting and filtering
	 * @param column the zero-based column
	 * @return 0 read-only, 1 editable, any other value leaves it to the grid and the column
	 */
	public int getCellEditable(int row, int column)
	{
		return -1;
	}
}
