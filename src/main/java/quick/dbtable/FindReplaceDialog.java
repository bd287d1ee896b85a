package quick.dbtable;

import java.awt.Font;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The non-modal find and find-and-replace dialog of DBTable.
 */
class FindReplaceDialog extends JDialog
{
	private transient DBTable dbTable;

	FindReplaceDialog(Frame owner, DBTable dbTable)
	{
		// SKELETON
		super(owner, false);
		this.dbTable = dbTable;
	}

	void initFind()
	{
		// SKELETON
	}

	void initFindAndReplace()
	{
		// SKELETON
	}

	void findNext()
	{
		// SKELETON
	}

	void setCurrentRow(int row)
	{
		// SKELETON
	}

	void applyFont(Font font)
	{
		// SKELETON
	}
}
