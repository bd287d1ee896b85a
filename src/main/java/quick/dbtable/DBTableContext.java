/*
 * Sits between the grid and DBTableModel as a RowMapTableModel whose rows array lists stored rows
 * in view order. Sorting reorders that array, either through a Sorter set by the grid or through a
 * stable default sort on the sort columns using the Comparator or DBTable.compareObject. It then
 * tells listeners the data changed. Changes from below keep the current order unless the row count
 * differs, in which case the rows are rebuilt. Column conversions go through the grid's
 * ColumnModel, which must be set before they are used.
 */
package quick.dbtable;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

/**
 * The grid's table model. It maps view rows to the rows stored in DBTableModel, through a
 * FilteredTableModel once a filter is set, and keeps the rows in sorted order.
 */
class DBTableContext extends RowMapTableModel
{
	private Comparator comparator;
	private Sorter sorter;
	/** The grid's column model, set by the grid, for turning view columns into model columns */
	ColumnModel columnModel;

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
		// Example: model column 3 at view index 0 gives 1; a column missing from the view gives -1
		// + 1, which is 0.
		return columnModel.getCurrentIndex(modelColumn - 1) + 1;
	}

	/** Returns the stored row of a view row */
	int getModelRow(int viewRow)
	{
		return toSourceRow(viewRow);
	}

	/** Returns the one-based model column of a zero-based view column */
	int getModelColumn(int viewColumn)
	{
		// Model indexes are already one-based, so no adjustment is needed.
		return columnModel.getColumn(viewColumn).getModelIndex();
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
	void sort(final Vector sortColumns, final boolean ascending)
	{
		checkRowCount();
		if(sorter != null)
		{
			sorter.sort(model, rows, sortColumns, ascending);
		}
		else
		{
			Integer[] order = new Integer[rows.length];
			for(int i = 0; i < rows.length; i++)
			{
				// Rows are boxed because only the object sort of Arrays takes a comparator.
				order[i] = new Integer(rows[i]);
			}
			// A stable sort: rows with equal values keep their order.
			Arrays.sort(order, new java.util.Comparator()
			{
				public int compare(Object row1, Object row2)
				{
					for(int i = 0; i < sortColumns.size(); i++)
					{
						int column = ((Integer) sortColumns.elementAt(i)).intValue();
						Object o1 = model.getValueAt(((Integer) row1).intValue(), column);
						Object o2 = model.getValueAt(((Integer) row2).intValue(), column);
						// A set Comparator replaces compareObject for every sort column.
						int result = comparator != null ? comparator.compare(o1, o2) : DBTable.compareObject(o1, o2);
						if(result != 0)
						{
							// Descending only flips each column's result; equal rows still keep
							// their order from the previous rows array.
							return ascending ? result : -result;
						}
					}
					return 0;
				}
			});
			for(int i = 0; i < rows.length; i++)
			{
				rows[i] = order[i].intValue();
			}
		}
		// A full data change, since any view row may have moved.
		fireTableDataChanged();
	}

	/**
	 * Rebuilds the rows in the order of the model below, as a load needs; a filter below is
	 * applied again first.
	 */
	public void resetRows()
	{
		if(mapped)
		{
			// With a filtered source, that source's rows are rebuilt before the rows at this
			// level.
			source.resetRows();
		}
		super.resetRows();
	}

	/**
	 * Passes a change of the model below on; the sorted order is kept while the row count holds,
	 * as after an edit.
	 * @param event the event
	 */
	public void tableChanged(TableModelEvent event)
	{
		// Example: after an edit the count holds and the sorted order stays; after a row is added
		// or deleted, the rows are rebuilt in the order below and the sort is lost.
		if(rows.length != model.getRowCount())
		{
			resetRows();
		}
		fireTableChanged(event);
	}

	/** Sets the comparator of the default sort; null restores DBTable.compareObject */
	void setComparator(Comparator comparator)
	{
		this.comparator = comparator;
	}

	/** Sets the sorter used in place of the default sort; null restores the default */
	void setSorter(Sorter sorter)
	{
		this.sorter = sorter;
	}
}
