/*
 * Binds Ctrl+C and Ctrl+V on the grid's JTable to copy and paste of tab-separated text through the
 * system clipboard. Copy walks the given view rows and, for columns flagged by
 * getSpecialEditorFlags, takes DBTable.getDisplayText so the clipboard holds what the user sees.
 * Paste splits the clipboard text into lines and tab cells. It converts each editable cell with
 * DBTable.convertValue and stores it with DBTable.setValueAt. It then asks the controller to
 * commit that row before moving to the next line.
 */
package quick.dbtable;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Copies rows of DBTable to the system clipboard and pastes clipboard text into it, as
 * tab-separated cells in lines, the form spreadsheets use. Once it is created, Ctrl+C copies the
 * selected rows of the grid and Ctrl+V pastes at the selected cell.
 */
class ClipboardHandler implements Serializable
{
	private DBTable dbTable;

	ClipboardHandler(DBTable dbTable)
	{
		this.dbTable = dbTable;
		// One listener serves both keys; the action command given at registration tells copy from
		// paste.
		ActionListener listener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(e.getActionCommand().equals("copy"))
				{
					copy(ClipboardHandler.this.dbTable.table.getSelectedRows());
				}
				else
				{
					paste();
				}
			}
		};
		// WHEN_FOCUSED makes the keys act only while the JTable itself holds the focus.
		dbTable.table.registerKeyboardAction(listener, "copy",
			KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false), JComponent.WHEN_FOCUSED);
		dbTable.table.registerKeyboardAction(listener, "paste",
			KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, false), JComponent.WHEN_FOCUSED);
	}

	/**
	 * Puts the rows on the clipboard as the grid shows them, one line each, with the column
	 * names first when copyColumnHeaderNames is set.
	 * @param rows the view rows
	 */
	void copy(int[] rows)
	{
		JTable table = dbTable.table;
		boolean[] special = dbTable.getSpecialEditorFlags();
		StringBuffer text = new StringBuffer();
		if(dbTable.copyColumnHeaderNames)
		{
			for(int c = 0; c < table.getColumnCount(); c++)
			{
				// Tabs go only between cells, so each line has one tab fewer than there are
				// columns.
				text.append(c > 0 ? "\t" : "").append(table.getColumnModel().getColumn(c).getHeaderValue());
			}
			text.append('\n');
		}
		for(int r = 0; r < rows.length; r++)
		{
			for(int c = 0; c < table.getColumnCount(); c++)
			{
				// Columns whose display text differs from the value are copied as displayed.
				Object value = special[c] ? dbTable.getDisplayText(rows[r], c) : table.getValueAt(rows[r], c);
				// A null value becomes an empty cell, so the tab positions still line up with the
				// columns.
				text.append(c > 0 ? "\t" : "").append(value == null ? "" : value.toString());
			}
			text.append('\n');
		}
		StringSelection selection = new StringSelection(text.toString());
		// The selection is also passed as its own owner, since StringSelection implements
		// ClipboardOwner.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}

	/**
	 * Writes the clipboard text into the editable cells from the selected cell on, line by line
	 * down to the last row, and commits each row.
	 */
	void paste()
	{
		JTable table = dbTable.table;
		String text;
		try
		{
			text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		}
		catch(Exception e)
		{
			// Any failure, including a clipboard that holds no text, ends the paste before any
			// cell changes.
			System.out.println("Error while accessing clipboard " + e.getMessage());
			return;
		}
		// With no selection, getSelectedRow and getSelectedColumn give -1, so the paste then
		// starts at the top-left cell.
		int firstRow = Math.max(table.getSelectedRow(), 0);
		int firstColumn = Math.max(table.getSelectedColumn(), 0);
		// Both Unix and Windows line ends split lines; a trailing line end adds no empty line,
		// because String.split drops trailing empty strings.
		String[] lines = text.split("\r?\n");
		// Lines beyond the last grid row are dropped; paste never adds rows.
		for(int i = 0; i < lines.length && firstRow + i < table.getRowCount(); i++)
		{
			int row = firstRow + i;
			// The -1 limit keeps trailing empty cells: a line of a, tab, tab gives three cells,
			// and the two empty ones are written too.
			String[] cells = lines[i].split("\t", -1);
			for(int j = 0; j < cells.length && firstColumn + j < table.getColumnCount(); j++)
			{
				int column = firstColumn + j;
				// Read-only cells are skipped but still use up their clipboard cell, so later
				// cells stay in their columns.
				if(table.isCellEditable(row, column))
				{
					dbTable.setValueAt(dbTable.convertValue(row, column, cells[j]), row, column);
				}
			}
			// Each line's row is committed before the next line is written, even when none of its
			// cells was editable.
			dbTable.controller.commitPendingEdit();
		}
		table.repaint();
	}
}
