package quick.dbtable;

import javax.swing.table.AbstractTableModel;

/**
 * The model of the fixed-column table beside the grid. SKELETON
 */
class FixedColumnModel extends AbstractTableModel
{
	private DBTableContext rowModel;
	private int[] fixedColumns;

	void setRowModel(DBTableContext rowModel)
	{
		this.rowModel = rowModel;
	}

	int[] getFixedColumns()
	{
		return fixedColumns;
	}

	void setFixedColumns(int[] fixedColumns)
	{
		this.fixedColumns = fixedColumns;
	}

	public int getRowCount()
	{
		return rowModel == null ? 0 : rowModel.getRowCount();
	}

	public int getColumnCount()
	{
		return fixedColumns == null ? 0 : fixedColumns.length;
	}

	public Object getValueAt(int row, int column)
	{
		return rowModel.getValueAt(row, fixedColumns[column]);
	}
}
