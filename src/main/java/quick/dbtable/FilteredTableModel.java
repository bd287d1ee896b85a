/*
 * Filters the rows of an underlying model by holding, in rows, the model row numbers its Filter
 * accepts. modelRowCount follows the model's row count, and rows added or removed through this
 * model adjust it, so they do not set off a new filtering. A change in the model's row count made
 * elsewhere makes the next checkRowCount filter again.
 */
package quick.dbtable;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A model over another that shows only the rows its Filter keeps. Rows added through it are
 * shown whether they match or not.
 */
class FilteredTableModel extends RowMapTableModel
{
	private Filter filter;
	/** Row count of the model the rows were taken from, kept in step by added and removed rows */
	private int modelRowCount;

	FilteredTableModel(TableModel model)
	{
		setModel(model);
	}

	/**
	 * Sets the filter; the model above is rebuilt over the rows it keeps.
	 * @param filter the filter, or null to keep every row
	 */
	void setFilter(Filter filter)
	{
		this.filter = filter;
		// The model above filters again through resetRows and is rebuilt over the new rows.
		linked.resetRows();
		fireTableDataChanged();
	}

	/**
	 * Keeps the rows of the model that the filter accepts, in model order.
	 */
	public void resetRows()
	{
		modelRowCount = model.getRowCount();
		// With five model rows and a filter that accepts rows 1 and 3, kept begins 1, 3 and rows
		// becomes {1, 3}.
		int[] kept = new int[modelRowCount];
		int count = 0;
		for(int i = 0; i < modelRowCount; i++)
		{
			if(filter == null || filter.accept(model, i))
			{
				kept[count++] = i;
			}
		}
		rows = new int[count];
		System.arraycopy(kept, 0, rows, 0, count);
	}

	/**
	 * Filters again when the model gained or lost rows other than through this model.
	 * @return true if the rows were in step with the model
	 */
	public boolean checkRowCount()
	{
		if(model.getRowCount() != modelRowCount)
		{
			resetRows();
			return false;
		}
		return true;
	}

	public int addRow(int row)
	{
		// Counted before the row is added, so the next checkRowCount sees no change and the new
		// row is not filtered out.
		modelRowCount++;
		return super.addRow(row);
	}

	public int insertRow(int row, int modelRow)
	{
		modelRowCount++;
		return super.insertRow(row, modelRow);
	}

	public void removeRow(int row)
	{
		modelRowCount--;
		super.removeRow(row);
	}

	/**
	 * Passes a change of the model on; the filtered rows are kept while the model's row count
	 * holds, so an edited row stays in view.
	 * @param event the event
	 */
	public void tableChanged(TableModelEvent event)
	{
		// The rows are brought up to date before listeners hear of the change, so they read the
		// current mapping.
		checkRowCount();
		fireTableChanged(event);
	}
}
