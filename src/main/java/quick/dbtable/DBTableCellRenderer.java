package quick.dbtable;

import java.util.Hashtable;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer of DBTable: 3 text, 4 date, 5 choice.
 */
class DBTableCellRenderer extends DefaultTableCellRenderer
{
	int rendererType;

	DBTableCellRenderer(int rendererType, Hashtable cellValueToDisplayHash, DBTable dbTable)
	{
		// SKELETON
		this.rendererType = rendererType;
	}
}
