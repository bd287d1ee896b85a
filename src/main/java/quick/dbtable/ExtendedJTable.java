/*
 * The JTable shown by DBTable. Before a selection change goes through, it asks every registered
 * DBTableEventListener, using the DBTable's listener list.
 */
package quick.dbtable;

import javax.swing.JTable;

/**
 * The grid of DBTable. Selection changes are first offered to the DBTableEventListeners.
 */
class ExtendedJTable extends JTable
{
	private transient DBTable dbTable;

	/**
	 * Creates the grid over the row model and the column model.
	 * @param dbTable the DBTable that holds the grid
	 * @param rowModel the table model
	 * @param columnModel the column model
	 */
	ExtendedJTable(DBTable dbTable, DBTableContext rowModel, ColumnModel columnModel)
	{
		super(rowModel, columnModel);
		this.dbTable = dbTable;
		// Hands the column model to the row model, which holds a reference to it.
		rowModel.columnModel = columnModel;
	}

	/**
	 * Changes the selection unless a DBTableEventListener refuses it: a move to another row is
	 * offered to beforeRowSelectionChange, a move to another column of the same row to
	 * beforeColumnSelectionChange. Every listener is asked; any false keeps the selection.
	 */
	public void changeSelection(int row, int column, boolean toggle, boolean extend)
	{
		// The lead index is -1 when nothing is selected, so the first selection always counts as a
		// row change.
		int oldRow = getSelectionModel().getLeadSelectionIndex();
		int oldColumn = getColumnModel().getSelectionModel().getLeadSelectionIndex();
		boolean allowed = true;
		for(int i = 0; dbTable.eventListeners != null && i < dbTable.eventListeners.size(); i++)
		{
			DBTableEventListener listener = (DBTableEventListener) dbTable.eventListeners.elementAt(i);
			if(row != oldRow)
			{
				// The call comes before && allowed, so every listener is asked even after one has
				// refused.
				allowed = listener.beforeRowSelectionChange(oldRow, row, oldColumn, column) && allowed;
			}
			else if(column != oldColumn)
			{
				allowed = listener.beforeColumnSelectionChange(oldColumn, column) && allowed;
			}
		}
		if(allowed)
		{
			super.changeSelection(row, column, toggle, extend);
		}
	}
}
