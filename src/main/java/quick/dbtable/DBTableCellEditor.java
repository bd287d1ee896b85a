/*
 * A single Swing cell editor whose mode is fixed at construction: a text field limited by the
 * column length, a date text field with a DateEditor and a pop-up date chooser, or a combo box of
 * display texts. Values come in through getTableCellEditorComponent, which turns stored values
 * into display text. They leave through getCellEditorValue, which turns display text back into
 * stored values with convertDisplayToActual. isCellEditable runs first for each edit and records
 * whether a key or a mouse click started it; those flags decide whether the old text is cleared
 * and whether the chooser opens. The chooserOpen flag ties the chooser's closing to the end of
 * editing, whichever side ends first.
 */
package quick.dbtable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Cell editor of DBTable: 3 text, 4 date with the date chooser, 5 choice.
 */
class DBTableCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener
{
	/** The pattern dates are shown and typed in by the type 4 editor and renderer */
	static final String DATE_PATTERN = "yyyy-MM-dd HH:mm";

	/** The editor type: 3 text, 4 date, 5 choice */
	int editorType;
	/** Stored value to shown text, for type 5 */
	private Hashtable cellValueToDisplayHash;
	private DBTable dbTable;
	private JTextField textField;
	private JComboBox comboBox;
	private SimpleDateFormat formatter;
	private DateEditor dateEditor;
	/** Set when a key started the editing, so the old text is removed when overwrite is enabled */
	private boolean startedByKey;
	/** Set when a mouse click started the editing, so a date editor opens the date chooser */
	private boolean startedByMouse;
	/** Set while the date chooser is open for this editing */
	private boolean chooserOpen;

	/**
	 * Creates a text editor, or another type with its shown texts.
	 * @param editorType 3 text, 4 date, 5 choice
	 * @param cellValueToDisplayHash stored value to shown text, or null
	 * @param dbTable the grid
	 */
	DBTableCellEditor(int editorType, Hashtable cellValueToDisplayHash, DBTable dbTable)
	{
		// No empty choice, and the choices come in the hash's order.
		this(editorType, cellValueToDisplayHash, null, false, dbTable);
	}

	/**
	 * Creates an editor.
	 * @param editorType 3 text, 4 date, 5 choice
	 * @param cellValueToDisplayHash stored value to shown text, or null
	 * @param keysSortOrder the order of the choices, or null for the order of the hash
	 * @param addClearOption true to offer an empty choice first
	 * @param dbTable the grid
	 */
	DBTableCellEditor(int editorType, Hashtable cellValueToDisplayHash, Object[] keysSortOrder, boolean addClearOption, DBTable dbTable)
	{
		this.editorType = editorType;
		this.cellValueToDisplayHash = cellValueToDisplayHash;
		this.dbTable = dbTable;
		if(editorType == 5)
		{
			comboBox = new JComboBox();
			// Arrow keys in the open list then move without choosing; Enter or a click chooses.
			comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
			if(addClearOption)
			{
				// The empty item comes first; when chosen it maps back to the empty text in
				// convertDisplayToActual, unless some key is shown as empty.
				comboBox.addItem("");
			}
			if(keysSortOrder != null)
			{
				for(int i = 0; i < keysSortOrder.length; i++)
				{
					// keysSortOrder lists keys, not texts; each choice shows the key's text from
					// the hash.
					comboBox.addItem(cellValueToDisplayHash.get(keysSortOrder[i]));
				}
			}
			else
			{
				// Hashtable gives no defined order, so without keysSortOrder the choices appear in
				// no set order.
				for(Enumeration e = cellValueToDisplayHash.elements(); e.hasMoreElements();)
				{
					comboBox.addItem(e.nextElement());
				}
			}
			// Picking a choice fires actionPerformed, which ends the editing.
			comboBox.addActionListener(this);
			// A choice editor needs no text field.
			return;
		}
		textField = new JTextField();
		textField.addActionListener(this);
		if(editorType == 4)
		{
			// The same pattern as the renderer, so a date as shown can be typed back and parsed.
			formatter = new SimpleDateFormat(DATE_PATTERN);
			dateEditor = new DateEditor(formatter, textField, dbTable);
		}
	}

	/**
	 * A mouse click starts editing after defaultClickCountToStartEditor clicks; keys and calls
	 * from code start it at once.
	 */
	public boolean isCellEditable(EventObject e)
	{
		// Both flags are reset on every call; an edit started from code, such as editCellAt,
		// passes no event and leaves both false.
		startedByKey = e instanceof KeyEvent;
		startedByMouse = e instanceof MouseEvent;
		if(startedByMouse)
		{
			// Example: with the count at 2, a single click only selects the cell and a double
			// click edits it.
			return ((MouseEvent) e).getClickCount() >= dbTable.defaultClickCountToStartEditor;
		}
		return true;
	}

	/**
	 * Shows the value of the cell in the editor. A date editor started by a click opens the date
	 * chooser below the cell.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, final int row, final int column)
	{
		if(editorType == 5)
		{
			// A stored value missing from the map selects the empty item; when there is no empty
			// item, setSelectedItem leaves the previous selection.
			Object shown = value == null ? null : cellValueToDisplayHash.get(value);
			comboBox.setSelectedItem(shown != null ? shown : "");
			return comboBox;
		}
		textField.setFont(table.getFont());
		if(editorType == 3)
		{
			// Typing stops at the column's length, or at a longer value already in the cell. A
			// length of 0 is not known and sets no limit.
			TableColumn tableColumn = table.getColumnModel().getColumn(column);
			// A column that is not a Column has no length and so no limit.
			int length = tableColumn instanceof Column ? ((Column) tableColumn).getLength() : 0;
			// A new document is set before the text below so the limit already applies to it.
			// Example: a length of 10 with a stored 12-character text allows 12, so the old value
			// still fits.
			textField.setDocument(new LimitedDocument(length > 0 ? Math.max(length, value == null ? 0 : value.toString().length()) : Integer.MAX_VALUE, -1, dbTable));
		}
		// A value in a date column that is not a Date is shown by its toString.
		if(editorType == 4 && value instanceof Date)
		{
			textField.setText(formatter.format((Date) value));
		}
		else
		{
			textField.setText(value == null ? "" : value.toString());
		}
		// With overwrite enabled, the key that starts the editing replaces the old text.
		if(startedByKey && dbTable.enableTextOverwriteOnCellEdit)
		{
			textField.setText("");
		}
		if(editorType == 4 && startedByMouse)
		{
			// A value that is not a Date opens the chooser with no date.
			final Date initialDate = value instanceof Date ? (Date) value : null;
			// Shown once the text field is in the grid, as the chooser is placed below it.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// Skips the chooser when the editing ended before this ran and the field is no
					// longer in the grid.
					if(textField.isShowing())
					{
						// chooserOpen must be true before showDialog, which blocks while the modal
						// chooser is open, so the hide listener treats the close as ending this
						// editing.
						getSecondaryEditorComponent();
						chooserOpen = true;
						// A modal chooser keeps the button's release from the grid, so the move
						// to this row is ended once the chooser shows, as the release would end it.
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								dbTable.getTable().getSelectionModel().setValueIsAdjusting(false);
							}
						});
						dateEditor.showDialog(textField, initialDate, 0, textField.getHeight(), row, column);
					}
				}
			});
		}
		return textField;
	}

	/** Returns the stored value of what the editor shows */
	public Object getCellEditorValue()
	{
		if(editorType == 5)
		{
			return convertDisplayToActual((String) comboBox.getSelectedItem());
		}
		return convertDisplayToActual(textField.getText());
	}

	/** Closes the date chooser with the editor */
	public boolean stopCellEditing()
	{
		// The chooser is hidden with chooserOpen cleared first, so its hide listener does not stop
		// the editing a second time.
		hideChooser();
		return super.stopCellEditing();
	}

	/** Closes the date chooser with the editor */
	public void cancelCellEditing()
	{
		hideChooser();
		super.cancelCellEditing();
	}

	private void hideChooser()
	{
		chooserOpen = false;
		if(dateEditor != null && dateEditor.getDialog() != null && dateEditor.getDialog().isVisible())
		{
			dateEditor.getDialog().setVisible(false);
		}
	}

	/** Enter in the text field or a choice stops the editing */
	public void actionPerformed(ActionEvent e)
	{
		stopCellEditing();
	}

	/**
	 * Turns a shown text back into the stored value: the key of a shown choice, the date of a
	 * date text. Other texts, and an empty text, are returned as they are.
	 * @param display the shown text
	 * @return the stored value
	 */
	Object convertDisplayToActual(String display)
	{
		if(editorType == 5)
		{
			// The first key whose text equals display wins; with duplicate texts, which key wins
			// is not defined, and a null display matches no key.
			for(Enumeration e = cellValueToDisplayHash.keys(); e.hasMoreElements();)
			{
				Object key = e.nextElement();
				if(cellValueToDisplayHash.get(key).equals(display))
				{
					return key;
				}
			}
		}
		else if(editorType == 4 && display != null && display.length() > 0)
		{
			try
			{
				// Text that does not fit the pattern falls through and is returned as typed.
				return formatter.parse(display);
			}
			catch(ParseException e)
			{
			}
		}
		// An empty text stays empty here; ColumnValueMapper later binds it as null for a column
		// that is not text.
		return display;
	}

	/**
	 * Returns the date chooser of a date editor, creating it on first use. When the chooser is
	 * closed with Ok, Cancel or Clear, the editing stops with the text the chooser left.
	 * @return the DateChooserDialog, or null for other types
	 */
	Object getSecondaryEditorComponent()
	{
		if(dateEditor == null)
		{
			return null;
		}
		if(dateEditor.getDialog() == null)
		{
			// getDate creates the dialog
			dateEditor.getDate();
			// The listener is added once, with the dialog, and serves every later editing by this
			// editor.
			dateEditor.getDialog().addComponentListener(new ComponentAdapter()
			{
				public void componentHidden(ComponentEvent e)
				{
					// The chooser closed itself; a chooser closed by stopCellEditing is not open.
					if(chooserOpen && dbTable.getTable().getCellEditor() == DBTableCellEditor.this)
					{
						stopCellEditing();
					}
					// Cleared in every case, so a later hide without a new opening stops nothing.
					chooserOpen = false;
				}
			});
		}
		return dateEditor.getDialog();
	}
}
