package quick.dbtable;

import javax.swing.table.TableModel;

/**
 * A model over another that shows only the rows its Filter keeps. SKELETON
 */
class FilteredTableModel extends RowMapTableModel
{
	FilteredTableModel(TableModel model)
	{
		setModel(model);
	}

	void setFilter(Filter filter)
	{
	}
}
