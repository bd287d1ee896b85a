package quick.dbtable;

import javax.swing.JTable;

/**
 * The grid of DBTable. Selection changes are first offered to the DBTableEventListeners.
 */
class ExtendedJTable extends JTable
{
	private transient DBTable dbTable;

	ExtendedJTable(DBTable dbTable, DBTableContext rowModel, ColumnModel columnModel)
	{
		super(rowModel, columnModel);
		this.dbTable = dbTable;
	}

	public void changeSelection(int row, int column, boolean toggle, boolean extend)
	{
		// SKELETON: ask the listeners
		super.changeSelection(row, column, toggle, extend);
	}
}
