/*
 * A Vector used for the grid's rows, for the values of each row and for lists such as listeners.
 * The constructors that take rows can turn each row, whether a Vector or an Object array, into its
 * own DataVector. The other methods wrap Vector operations under different names and argument
 * orders.
 */
package quick.dbtable;

import java.util.Vector;

/**
 * The list that holds the grid's rows, each row's values, and the lists of SQL, statements and
 * listeners.
 */
public class DataVector extends Vector
{
	/**
	 * Creates an empty list.
	 */
	public DataVector()
	{
	}

	/**
	 * Creates an empty list with room for the given number of elements.
	 * @param initialCapacity the room to reserve
	 */
	public DataVector(int initialCapacity)
	{
		super(initialCapacity);
	}

	/**
	 * Creates a row holding the values of the given Vector.
	 * @param row the values
	 */
	public DataVector(Vector row)
	{
		super(row);
	}

	/**
	 * Creates a list of rows from a Vector of row Vectors.
	 * @param rows the rows
	 * @param convertRows true to turn each row into a DataVector
	 */
	public DataVector(Vector rows, boolean convertRows)
	{
		// Goes through the array constructor, so Vector rows and array rows are converted in the
		// same way.
		this(rows.toArray(), convertRows);
	}

	/**
	 * Creates a list of rows from an array of rows, each a Vector or an Object array.
	 * @param rows the rows
	 * @param convertRows true to turn each row into a DataVector
	 */
	public DataVector(Object[] rows, boolean convertRows)
	{
		super(rows.length);
		for(int i = 0; i < rows.length; i++)
		{
			Object row = rows[i];
			if(convertRows)
			{
				if(row instanceof Vector)
				{
					// Copies the row's values into a new DataVector, so later changes to the
					// caller's row do not reach this list.
					row = new DataVector((Vector) row);
				}
				else if(row instanceof Object[])
				{
					DataVector rowData = new DataVector(((Object[]) row).length);
					for(int j = 0; j < ((Object[]) row).length; j++)
					{
						rowData.add(((Object[]) row)[j]);
					}
					row = rowData;
				}
				else
				{
					// Rejected only when converting; with convertRows false, any element is added
					// as it is.
					throw new IllegalArgumentException("row " + i + " is neither a Vector nor an Object array");
				}
			}
			add(row);
		}
	}

	/**
	 * Replaces the element at an index.
	 * @param value the new element
	 * @param index the index
	 */
	public void set(Object value, int index)
	{
		// Takes the value first and the index second, the reverse of Vector.set.
		setElementAt(value, index);
	}

	/**
	 * Removes the element at an index; later elements move down by one.
	 * @param index the index
	 */
	public void removeAt(int index)
	{
		removeElementAt(index);
	}

	/**
	 * Places an element at an index; the element there and those after it move up by one.
	 * @param value the element
	 * @param index the index
	 */
	public void replaceAt(Object value, int index)
	{
		insertElementAt(value, index);
	}

	/**
	 * Copies as many elements as fit into the array.
	 * @param array the array to fill
	 */
	public synchronized void copyInto(Object[] array)
	{
		// Copies min(size, array length) elements. Five elements into an array of three copy the
		// first three; into an array of eight, slots 5 to 7 are left as they were.
		System.arraycopy(elementData, 0, array, 0, Math.min(elementCount, array.length));
	}

	/**
	 * Returns the elements as a new Vector.
	 */
	public Vector toVector()
	{
		// A copy, so changing the returned Vector does not change this list.
		return new Vector(this);
	}
}
