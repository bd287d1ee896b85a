package quick.dbtable;

import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Cell editor of DBTable: 3 text, 4 date with the date chooser, 5 choice.
 */
class DBTableCellEditor extends DefaultCellEditor
{
	/** The editor type: 3 text, 4 date, 5 choice */
	int editorType;

	DBTableCellEditor(int editorType, Hashtable cellValueToDisplayHash, DBTable dbTable)
	{
		// SKELETON
		super(new JTextField());
		this.editorType = editorType;
	}

	/** Turns a shown text back into the stored value */
	Object convertDisplayToActual(String display)
	{
		// SKELETON
		return display;
	}

	/** Returns the date chooser of a date editor */
	Object getSecondaryEditorComponent()
	{
		// SKELETON
		return null;
	}
}
