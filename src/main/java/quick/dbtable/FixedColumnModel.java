/*
 * Table model for the fixed columns beside the grid. It reads and writes through the grid's model,
 * row for row, so sorting and filtering there move both tables together. Its column i is the grid
 * model's column fixedColumns[i]. setRowModel must be called before values are read.
 */
package quick.dbtable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * The model of the fixed-column table beside the grid. It shows the fixed columns of the grid's
 * rows in the grid's order, so the two tables stay in line through sorting and filtering.
 */
class FixedColumnModel extends AbstractTableModel implements TableModelListener
{
	private DBTableContext rowModel;
	private int[] fixedColumns;

	/**
	 * Sets the grid's model and follows its changes.
	 * @param rowModel the grid's model
	 */
	void setRowModel(DBTableContext rowModel)
	{
		this.rowModel = rowModel;
		rowModel.addTableModelListener(this);
	}

	/** @return the one-based numbers of the fixed columns, null before any are set */
	int[] getFixedColumns()
	{
		return fixedColumns;
	}

	/** @param fixedColumns the one-based numbers of the fixed columns */
	void setFixedColumns(int[] fixedColumns)
	{
		this.fixedColumns = fixedColumns;
	}

	public int getRowCount()
	{
		// No rows before setRowModel, so a table may be attached early.
		return rowModel == null ? 0 : rowModel.getRowCount();
	}

	public int getColumnCount()
	{
		return fixedColumns == null ? 0 : fixedColumns.length;
	}

	public Object getValueAt(int row, int column)
	{
		// The one-based number is passed to the grid's model as it is. With fixedColumns {1, 3},
		// fixed column 1 shows the grid model's column 3.
		return rowModel.getValueAt(row, fixedColumns[column]);
	}

	/** Every column is String, so the grid's String renderer and editor are used, as in the grid */
	public Class getColumnClass(int column)
	{
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return rowModel.isCellEditable(row, fixedColumns[column]);
	}

	public void setValueAt(Object value, int row, int column)
	{
		rowModel.setValueAt(value, row, fixedColumns[column]);
	}

	/**
	 * Passes a change of the grid's rows on to the fixed table.
	 * @param event the grid model's event
	 */
	public void tableChanged(TableModelEvent event)
	{
		// A new event with this model as source. The row range and type are kept so inserts and
		// deletes line up with the grid. The column is ALL_COLUMNS because the grid's column
		// numbers mean nothing in this model.
		fireTableChanged(new TableModelEvent(this, event.getFirstRow(), event.getLastRow(),
			TableModelEvent.ALL_COLUMNS, event.getType()));
	}
}
