/*
 * Each test builds an H2 table T with a given row count, shows a DBTable over it through grid(),
 * then drives it with keys, header clicks, dialog buttons and direct calls. It checks both the
 * grid and the rows read back with TestSupport.query. Grid row and column indexes count from 0.
 * The search, sort and fixed column lists count from 1, so 2 means NAME.
 */
package quick.dbtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.Test;

/**
 * Find and replace, sorting, filtering, clipboard and fixed columns, used as a program and its
 * user would.
 */
public class FindSortFilterTest
{
	/**
	 * URL of the table the last grid() call built; the checks read rows back through it.
	 */
	private String url;

	/**
	 * Runs before each test so prompts get the same reply, and the message list holds only this
	 * test's output.
	 */
	@Before
	public void reset()
	{
		TestSupport.answer = "OK";
		TestSupport.messages.clear();
	}

	@Test
	public void findSelectsTheMatchAndReportsMissingText() throws Exception
	{
		DBTable grid = grid(12);
		press(grid.getTable(), KeyEvent.VK_F, InputEvent.CTRL_MASK);
		FindReplaceDialog dialog = dialog();
		assertNotNull(dialog);
		// Rows hold "name 1" to "name 12"; the match ignores case, while the selected text keeps
		// the cell's own case.
		setText(dialog, 0, "ME 1");
		click(dialog, "Find next");
		assertEquals(0, grid.getEditingRow());
		assertEquals(1, grid.getEditingColumn());
		assertEquals("me 1", selectedText(grid));
		// F3 goes on from the match
		press(grid.getTable(), KeyEvent.VK_F3, 0);
		// From row 0 the next cell holding "me 1" is "name 10" at row 9, since rows 1 to 8 hold
		// "name 2" to "name 9".
		assertEquals(9, grid.getEditingRow());
		assertEquals("me 1", selectedText(grid));
		// Up goes back over the earlier rows
		click(dialog, "Up");
		setText(dialog, 0, "name 5");
		click(dialog, "Find next");
		// Searching up from row 9, "name 5" is first met at row 4.
		assertEquals(4, grid.getEditingRow());
		// the match starts its cell; searching on up finds no earlier one and says so
		int answered = TestSupport.messages.size();
		click(dialog, "Find next");
		assertEquals(answered + 1, TestSupport.messages.size());

		Vector searchColumns = new Vector();
		searchColumns.addElement(new Integer(2));
		// Search column 2 is NAME; the int pair bounds the rows searched, and the returned point's
		// x is the row of the match, which also becomes the editing row.
		Point found = grid.find(5, 0, "NAME 7", searchColumns, true, new int[] {5, 9});
		assertEquals(new Point(6, 0), found);
		assertEquals(6, grid.getEditingRow());
		// No row from 5 to 8 holds "name 1", so the search stops at row 8, returns it and reports
		// that it has finished.
		assertEquals(new Point(8, 0), grid.find(5, 0, "name 1", searchColumns, true, new int[] {5, 8}));
		assertEquals("Finished searching.", last());

		grid.doFind();
		setText(dialog, 0, "zzz");
		click(dialog, "Find next");
		assertEquals("Search text \"zzz\" not found.", last());
		close(grid);
	}

	@Test(timeout = 60000)
	public void replaceAndReplaceAllWriteToTheDatabase() throws Exception
	{
		// The update SQL binds NAME first and ID second, as the list "2,1" orders them.
		DBTable grid = grid(3);
		grid.addUpdateSql("UPDATE T SET NAME = ? WHERE ID = ?", "2,1");
		press(grid.getTable(), KeyEvent.VK_R, InputEvent.CTRL_MASK);
		FindReplaceDialog dialog = dialog();
		setText(dialog, 0, "name");
		setText(dialog, 1, "item");
		// Yes answers every replace prompt, so Replace changes all three cells, each written
		// through the update SQL.
		TestSupport.answer = "Yes";
		click(dialog, "Replace");
		assertEquals("Finished replacing.", last());
		assertEquals("item 1", grid.getValueAt(0, 1));
		assertEquals("item 3", TestSupport.query(url, "SELECT NAME FROM T WHERE ID = 3"));

		// "ITEM " matches "item " regardless of case, so "item 2" becomes "x2".
		setText(dialog, 0, "ITEM ");
		setText(dialog, 1, "x");
		click(dialog, "Replace all");
		assertEquals("Total replacements: 3", last());
		assertEquals("x2", grid.getValueAt(1, 1));
		assertEquals("x3", TestSupport.query(url, "SELECT NAME FROM T WHERE ID = 3"));

		// a replace answered No goes on after the match forward, before it backward, wherever it
		// stands in its cell, and ends
		TestSupport.answer = "No";
		Vector searchColumns = new Vector();
		searchColumns.addElement(new Integer(2));
		grid.replace(0, 0, "x", "", searchColumns, true);
		grid.replace(0, 0, "x", "", searchColumns, true, new int[] {0, 1});
		grid.replace(2, 0, "x", "y", searchColumns, false);
		grid.replace(2, 0, "2", "y", searchColumns, false);
		assertEquals("Finished replacing.", last());
		assertEquals("x2", grid.getValueAt(1, 1));
		// replace all over some rows leaves read-only cells alone, as over all rows
		grid.getColumn(1).setReadOnly(true);
		grid.replaceAll(0, 0, "x", "z", searchColumns, new int[] {0, 2});
		assertEquals("x1", grid.getValueAt(0, 1));
		close(grid);
	}

	@Test
	public void headerClicksAndSortCallsOrderTheRows() throws Exception
	{
		DBTable grid = grid(12);
		// The sort adds ORDER BY to the select; NAME is text, so "name 9" sorts above "name 12".
		grid.sortByColumn(2, false);
		assertTrue(grid.getSelectSql().endsWith("ORDER BY 2 DESC"));
		assertEquals("name 9", grid.getValueAt(0, 1));

		// in memory: a plain click sorts descending, Shift ascending
		grid.doNotUseDatabaseSort = true;
		clickHeader(grid, 0, 0);
		assertEquals(new Integer(12), grid.getValueAt(0, 0));
		clickHeader(grid, 0, InputEvent.SHIFT_MASK);
		assertEquals(new Integer(1), grid.getValueAt(0, 0));
		assertEquals(new Integer(12), grid.getValueAt(11, 0));

		// The comparator replaces compareObject for in-memory sorts; negating it puts ID 12 first
		// in an ascending sort.
		grid.setComparator(new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				return -DBTable.compareObject(o1, o2);
			}
		});
		grid.sortByColumn(1, true);
		assertEquals(new Integer(12), grid.getValueAt(0, 0));
		grid.setComparator(null);
		grid.sortByColumn(1, true);
		assertEquals(new Integer(1), grid.getValueAt(0, 0));

		final Vector seen = new Vector();
		// A Sorter reorders the int array of rows in place, and its model counts columns from 1,
		// so column 2 is NAME; this one only swaps the ends.
		grid.setSorter(new Sorter()
		{
			public void sort(TableModel model, int[] rows, Vector sortColumns, boolean ascending)
			{
				seen.addElement(model.getValueAt(rows[0], 2));
				int first = rows[0];
				rows[0] = rows[rows.length - 1];
				rows[rows.length - 1] = first;
			}
		});
		grid.sortByColumn(3, true);
		assertEquals("name 1", seen.elementAt(0));
		assertEquals(new Integer(12), grid.getValueAt(0, 0));
		assertEquals(new Integer(1), grid.getValueAt(11, 0));
		grid.setSorter(null);

		// onSortColumn returning false vetoes the sort, so the Shift click below leaves ID 12
		// first.
		grid.addDBTableEventListener(new DBTableEventListener()
		{
			public boolean beforeRowSelectionChange(int fromRow, int toRow, int fromColumn, int toColumn)
			{
				return true;
			}

			public void afterRowSelectionChange(int fromRow, int toRow)
			{
			}

			public boolean beforeColumnSelectionChange(int fromColumn, int toColumn)
			{
				return true;
			}

			public void afterColumnSelectionChange(int fromColumn, int toColumn)
			{
			}

			public boolean onSortColumn(int column, boolean ascending)
			{
				return false;
			}
		});
		clickHeader(grid, 0, InputEvent.SHIFT_MASK);
		assertEquals(new Integer(12), grid.getValueAt(0, 0));
		close(grid);
	}

	@Test
	public void inMemorySortKeepsSelectionAndSurvivesEdits() throws Exception
	{
		DBTable grid = grid(5);
		grid.addUpdateSql("UPDATE T SET NAME = ? WHERE ID = ?", "2,1");
		grid.doNotUseDatabaseSort = true;
		grid.setRowSelectionInterval(1, 1);
		Vector columns = new Vector();
		columns.addElement(new Integer(3));
		// Column 3 is AMOUNT; descending puts ID 5 first and the selected ID 2 at row 3.
		grid.sortByColumns(columns, false);
		assertEquals(new Integer(5), grid.getValueAt(0, 0));
		// the selected row follows its data to its new place
		assertEquals(3, grid.getSelectedRow());
		// View row 0 is ID 5, so the update SQL writes there; the data change after it keeps the
		// sorted order.
		grid.update(0, 1, "changed");
		grid.fireTableDataChanged();
		assertEquals(new Integer(5), grid.getValueAt(0, 0));
		assertEquals("changed", grid.getValueAt(0, 1));
		assertEquals("changed", TestSupport.query(url, "SELECT NAME FROM T WHERE ID = 5"));

		// a second key decides between equal first keys
		Vector rows = new Vector();
		rows.addElement(row("b", "2"));
		rows.addElement(row("a", "2"));
		rows.addElement(row("c", "1"));
		// run cannot throw checked exceptions, so refresh's are wrapped.
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				try
				{
					grid.refresh(rows);
				}
				catch(Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		columns = new Vector();
		columns.addElement(new Integer(2));
		columns.addElement(new Integer(1));
		// Ascending on column 2 puts "c" with key "1" first, and between the two "2" keys column 1
		// puts "a" before "b".
		grid.sortByColumns(columns, true);
		assertEquals("c", grid.getValueAt(0, 0));
		assertEquals("a", grid.getValueAt(1, 0));
		assertEquals("b", grid.getValueAt(2, 0));
		// a row inserted at a view row of the sorted grid stands there, the others once each
		grid.insertSilent(row("n", "9"), 1);
		String shown = "";
		for(int i = 0; i < grid.getRowCount(); i++)
		{
			shown += grid.getValueAt(i, 0);
		}
		assertEquals("cnab", shown);
		close(grid);
	}

	@Test
	public void filterKeepsMatchingRowsAndWritesTheRightRows() throws Exception
	{
		DBTable grid = grid(8);
		grid.addUpdateSql("UPDATE T SET NAME = ? WHERE ID = ?", "2,1");
		grid.addInsertSql("INSERT INTO T (ID, NAME) VALUES (?, ?)", "1,2");
		grid.addDeleteSql("DELETE FROM T WHERE ID = ?", "1");
		grid.createControlPanel();

		// As with the sorter, the filter's model counts columns from 1, so column 1 is ID; IDs 2,
		// 4, 6 and 8 stay.
		grid.filter(new Filter()
		{
			public boolean accept(TableModel model, int row)
			{
				return ((Integer) model.getValueAt(row, 1)).intValue() % 2 == 0;
			}
		});
		assertEquals(4, grid.getRowCount());
		assertEquals(new Integer(4), grid.getValueAt(1, 0));

		// IDs 6, 7 and 8 remain; edits, deletes and inserts reach their own rows
		grid.filter(0, DBTable.GREATER, new Integer(5));
		assertEquals("of 3", countLabel(grid));
		grid.update(1, 1, "seven");
		assertEquals("seven", TestSupport.query(url, "SELECT NAME FROM T WHERE ID = 7"));
		grid.delete(new int[] {0});
		assertEquals(new Long(0), TestSupport.query(url, "SELECT COUNT(*) FROM T WHERE ID = 6"));
		assertEquals(new Integer(7), grid.getValueAt(0, 0));
		Vector data = row("20", "twenty");
		data.addElement(null);
		data.addElement(null);
		// on the event thread, as a program inserts, so no repaint reads the row maps half updated
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				grid.insert(data, 1);
			}
		});
		grid.save();
		// Rows are now IDs 7, 20 and 8, the new row standing at view row 1 where it was inserted.
		assertEquals(3, grid.getRowCount());
		assertEquals("twenty", grid.getValueAt(1, 1));
		assertEquals(new Integer(8), grid.getValueAt(2, 0));
		assertEquals("twenty", TestSupport.query(url, "SELECT NAME FROM T WHERE ID = 20"));

		// a reload filters the new rows again
		Connection connection = DriverManager.getConnection(url, "sa", "");
		connection.createStatement().execute("UPDATE T SET ID = 30 WHERE ID = 1");
		connection.close();
		grid.refresh();
		// After the reload IDs 7, 8, 20 and 30 pass ID > 5.
		assertEquals(4, grid.getRowCount());
		assertEquals(new Integer(30), grid.getValueAt(3, 0));
		close(grid);
	}

	@Test
	public void copyAndPasteGoThroughTheClipboard() throws Exception
	{
		DBTable grid = grid(4);
		grid.addUpdateSql("UPDATE T SET NAME = ? WHERE ID = ?", "2,1");
		grid.copyColumnHeaderNames = true;
		// With header names on, two copied rows give three lines: names, then IDs 1 and 3.
		grid.copyToClipboard(new int[] {0, 2});
		String[] lines = clipboard().split("\n");
		assertEquals(3, lines.length);
		assertEquals("ID\tNAME\tAMOUNT\tBORN", lines[0]);
		assertTrue(lines[2].startsWith("3\tname 3\t30.50\t"));

		// Two lines paste down NAME from the selected cell into rows 1 and 2, each written through
		// the update SQL.
		setClipboard("p1\nq1\n");
		select(grid, 1, 1);
		grid.pasteFromClipboard();
		assertEquals("p1", grid.getValueAt(1, 1));
		assertEquals("q1", grid.getValueAt(2, 1));
		assertEquals("q1", TestSupport.query(url, "SELECT NAME FROM T WHERE ID = 3"));

		grid.copyColumnHeaderNames = false;
		// Binds Ctrl+C and Ctrl+V on the table; with header names off, the copy starts at the
		// selected row's ID.
		grid.enableExcelCopyPaste();
		grid.setRowSelectionInterval(3, 3);
		press(grid.getTable(), KeyEvent.VK_C, InputEvent.CTRL_MASK);
		assertTrue(clipboard().startsWith("4\tname 4\t"));
		setClipboard("r1");
		select(grid, 0, 1);
		press(grid.getTable(), KeyEvent.VK_V, InputEvent.CTRL_MASK);
		assertEquals("r1", grid.getValueAt(0, 1));
		close(grid);
	}

	@Test
	public void fixedColumnStaysLeftWhileTheGridScrolls() throws Exception
	{
		DBTable grid = grid(5);
		// A wide NAME makes the grid wider than the window so it scrolls sideways.
		grid.getColumn(1).setPreferredWidth(900);
		// Column 1 is ID: the fixed table shows it and the grid hides it at width 0.
		grid.setFixedColumns(new int[] {1});
		TestSupport.settle();
		final JTable fixed = grid.getFixedTable();
		assertEquals("ID", fixed.getColumnModel().getColumn(0).getHeaderValue());
		assertEquals(new Integer(3), fixed.getValueAt(2, 0));
		assertFalse(grid.getColumn(0).isVisible());
		assertEquals(0, grid.getTable().getColumnModel().getColumn(0).getWidth());
		int x = fixed.getLocationOnScreen().x;
		final JTable table = grid.getTable();
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Scrolling to column 3 moves the grid's view but not the fixed table, whose
				// screen x and visible x stay put.
				table.scrollRectToVisible(table.getCellRect(0, 3, true));
			}
		});
		TestSupport.settle();
		assertTrue(table.getVisibleRect().x > 0);
		assertTrue(fixed.isShowing());
		assertEquals(x, fixed.getLocationOnScreen().x);
		assertEquals(0, fixed.getVisibleRect().x);

		// the fixed column follows an in-memory sort of the grid, and is told to repaint
		final Vector events = new Vector();
		fixed.getModel().addTableModelListener(new TableModelListener()
		{
			public void tableChanged(TableModelEvent e)
			{
				events.addElement(e);
			}
		});
		grid.doNotUseDatabaseSort = true;
		grid.sortByColumn(1, false);
		assertEquals(new Integer(5), fixed.getValueAt(0, 0));
		assertFalse(events.isEmpty());

		// fixing again with the same column keeps it hidden in the grid and wide in the fixed table
		grid.setFixedColumns(new int[] {1, 2});
		assertEquals(0, table.getColumnModel().getColumn(0).getWidth());
		assertTrue(grid.getFixedTable().getColumnModel().getColumn(0).getPreferredWidth() > 0);
		// null takes the fixed columns away and shows them in the grid again
		grid.setFixedColumns(null);
		TestSupport.settle();
		assertTrue(grid.getColumn(0).isVisible());
		assertTrue(grid.getColumn(1).isVisible());
		assertFalse(grid.getFixedTable().isShowing());
		close(grid);
	}

	/**
	 * Builds T with the given row count, shows a grid connected to it, loads all four columns and
	 * keeps the URL for later queries.
	 */
	private DBTable grid(int rows) throws Exception
	{
		url = TestSupport.database(rows);
		DBTable grid = TestSupport.showGrid();
		grid.connectDatabase("org.h2.Driver", url, "sa", "");
		grid.setSelectSql("select ID, NAME, AMOUNT, BORN from T");
		grid.refresh();
		TestSupport.settle();
		return grid;
	}

	private static Vector row(String first, String second)
	{
		Vector row = new Vector();
		row.addElement(first);
		row.addElement(second);
		return row;
	}

	/**
	 * Disposes a find dialog still showing, so a later test's dialog() cannot pick it up, then
	 * closes the grid.
	 */
	private static void close(DBTable grid)
	{
		FindReplaceDialog dialog = dialog();
		if(dialog != null)
		{
			dialog.dispose();
		}
		TestSupport.close(grid);
	}

	/**
	 * Settles first so a message raised by the last action is in the list before the newest is
	 * read.
	 */
	private static String last()
	{
		TestSupport.settle();
		return (String) TestSupport.messages.lastElement();
	}

	private static FindReplaceDialog dialog()
	{
		return (FindReplaceDialog) TestSupport.showing(FindReplaceDialog.class);
	}

	/**
	 * Index counts text fields depth first: in the find dialog 0 is the search text and 1 the
	 * replacement.
	 */
	private static void setText(Container container, int index, final String text)
	{
		Vector fields = new Vector();
		collect(container, JTextField.class, fields);
		final JTextField field = (JTextField) fields.elementAt(index);
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				field.setText(text);
			}
		});
	}

	/**
	 * Walks depth first, adding a match before its children, so indexes follow container order;
	 * every Swing component is a Container, so all levels are visited.
	 */
	private static void collect(Container container, Class type, Vector found)
	{
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++)
		{
			if(type.isInstance(children[i]))
			{
				found.addElement(children[i]);
			}
			if(children[i] instanceof Container)
			{
				collect((Container) children[i], type, found);
			}
		}
	}

	/**
	 * Clicks on the event thread without settling; callers that check a message settle through
	 * last().
	 */
	private static void click(Container container, String text)
	{
		final AbstractButton button = (AbstractButton) TestSupport.find(container, AbstractButton.class, text);
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				button.doClick();
			}
		});
	}

	/**
	 * Returns the first label starting with "of ", the count the control panel shows, or null if
	 * none.
	 */
	private static String countLabel(DBTable grid)
	{
		Vector labels = new Vector();
		collect(grid, JLabel.class, labels);
		for(int i = 0; i < labels.size(); i++)
		{
			String text = ((JLabel) labels.elementAt(i)).getText();
			if(text != null && text.startsWith("of "))
			{
				return text;
			}
		}
		return null;
	}

	/**
	 * The find leaves the match selected in the cell editor, which must be a JTextField here.
	 */
	private static String selectedText(DBTable grid)
	{
		return ((JTextField) grid.getTable().getEditorComponent()).getSelectedText();
	}

	/**
	 * Dispatches straight to the component, so no focus is needed, then settles before the checks.
	 */
	private static void press(final Component component, final int key, final int modifiers)
	{
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, key, KeyEvent.CHAR_UNDEFINED));
			}
		});
		TestSupport.settle();
	}

	/**
	 * Only a release is sent, 5 pixels inside the header cell; that is enough to sort, with the
	 * modifiers choosing the order.
	 */
	private static void clickHeader(DBTable grid, final int column, final int modifiers)
	{
		final JTableHeader header = grid.getTableHeader();
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				Rectangle r = header.getHeaderRect(column);
				header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), modifiers | InputEvent.BUTTON1_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		TestSupport.settle();
	}

	private static void select(DBTable grid, final int row, final int column)
	{
		final JTable table = grid.getTable();
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				table.setRowSelectionInterval(row, row);
				table.setColumnSelectionInterval(column, column);
			}
		});
	}

	private static String clipboard() throws Exception
	{
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	private static void setClipboard(String text)
	{
		StringSelection selection = new StringSelection(text);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}
}
