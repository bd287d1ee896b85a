package quick.dbtable;

import java.util.Vector;

/**
 * The grid's table model. It maps view rows to the rows stored in DBTableModel, through a
 * FilteredTableModel once a filter is set, and keeps the rows in sorted order.
 */
class DBTableContext extends RowMapTableModel
{
	private Comparator comparator;
	private Sorter sorter;

	DBTableContext(DBTableModel controller)
	{
		setModel(controller);
	}

	/** Returns the view row of a stored row */
	int getViewRow(int dataRow)
	{
		return toViewRow(dataRow);
	}

	/** Returns the one-based view column of a one-based model column */
	int getViewColumn(int modelColumn)
	{
		return toViewColumn(modelColumn);
	}

	/** Returns the stored row of a view row */
	int getModelRow(int viewRow)
	{
		return toSourceRow(viewRow);
	}

	/** Returns the one-based model column of a zero-based view column */
	int getModelColumn(int viewColumn)
	{
		return viewColumn + 1;
	}

	/** Returns the stored row of a view row, across sorting */
	int getModelIndex(int viewRow)
	{
		return toSourceRow(viewRow);
	}

	/** Returns the view row of a stored row, across sorting */
	int getViewIndex(int modelIndex)
	{
		return toViewRow(modelIndex);
	}

	/**
	 * Sorts the view rows in memory.
	 * @param sortColumns Integers, one-based model columns, the first sorted first
	 * @param ascending true for ascending order
	 */
	void sort(Vector sortColumns, boolean ascending)
	{
		// SKELETON
	}

	void setComparator(Comparator comparator)
	{
		this.comparator = comparator;
	}

	void setSorter(Sorter sorter)
	{
		this.sorter = sorter;
	}
}
