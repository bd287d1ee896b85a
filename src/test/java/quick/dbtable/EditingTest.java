/*
 * Exercises DBTable as a user and as calling code would. Each test loads H2 table T into a shown
 * grid, acts on the event thread with simulated keys, mouse presses and button clicks, then reads
 * the database back to see what was written. The grid and url fields are set by load or
 * loadWithSeen and released by closeGrid after each test. The calls field collects listener
 * callbacks in order, so a whole sequence is compared as one string. Every edt call is followed by
 * TestSupport.settle, so queued Swing events and the writes they trigger finish before the next
 * assertion.
 */
package quick.dbtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Editing and writing back: navigation, cell edits, inserts and deletes, cell components, skins
 * and listeners, each tried on an H2 table through a shown grid.
 */
public class EditingTest
{
	private DBTable grid;
	private String url;
	/**
	 * Listener callbacks in arrival order; Vector.toString gives the bracketed list the tests
	 * compare.
	 */
	private final Vector calls = new Vector();

	@Before
	public void forgetMessages()
	{
		// The recorded messages are shared by all tests, so each test starts with none.
		TestSupport.messages.clear();
	}

	@After
	public void closeGrid()
	{
		// Resets the answer TestSupport gives to the grid's questions, which the delete test sets
		// to Yes.
		TestSupport.answer = "OK";
		if(grid != null)
		{
			TestSupport.close(grid);
		}
	}

	/** Shows the rows of table T in a new grid */
	private DBTable load(int rows, String columns) throws Exception
	{
		url = TestSupport.database(rows);
		grid = TestSupport.showGrid();
		grid.connectDatabase("org.h2.Driver", url, "sa", "");
		grid.setSelectSql("select " + columns + " from T");
		grid.refresh();
		// Lets the events queued by the load run first, such as the editor it opens.
		TestSupport.settle();
		return grid;
	}

	private Object db(String sql) throws Exception
	{
		return TestSupport.query(url, sql);
	}

	/** Runs code on the event thread */
	private void edt(Runnable code)
	{
		TestSupport.onEdt(code);
		// Each step ends settled, so writes caused by queued events have happened before the next
		// check.
		TestSupport.settle();
	}

	/** Types a text into cell (row, col) as a user does and presses Enter */
	private void type(final int row, final int col, final String text)
	{
		edt(new Runnable()
		{
			public void run()
			{
				// Selecting the cell starts its editor, here a text field. postActionEvent then
				// ends the edit as Enter would.
				grid.selectCell(row, col);
				JTextField field = (JTextField) grid.getTable().getEditorComponent();
				field.setText(text);
				field.postActionEvent();
			}
		});
	}

	/** Presses a key that DBTable registered on its grid */
	private void press(final int keyCode)
	{
		edt(new Runnable()
		{
			public void run()
			{
				JTable table = grid.getTable();
				// Looks the key up in both input maps and calls the bound action directly, so it
				// works without focus or a real keyboard.
				KeyEvent key = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
				KeyStroke stroke = KeyStroke.getKeyStrokeForEvent(key);
				int[] conditions = {JComponent.WHEN_IN_FOCUSED_WINDOW, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT};
				for(int i = 0; i < conditions.length; i++)
				{
					Object name = table.getInputMap(conditions[i]).get(stroke);
					if(name != null)
					{
						SwingUtilities.notifyAction(table.getActionMap().get(name), stroke, key, table, 0);
					}
				}
			}
		});
	}

	/** Clicks the control panel button with the given tooltip */
	private void click(String tooltip)
	{
		// The button is found off the event thread and clicked on it.
		final AbstractButton button = button(grid.getControlPanel(), tooltip);
		edt(new Runnable()
		{
			public void run()
			{
				button.doClick();
			}
		});
	}

	private static AbstractButton button(java.awt.Container panel, String tooltip)
	{
		for(int i = 0; i < panel.getComponentCount(); i++)
		{
			if(panel.getComponent(i) instanceof AbstractButton && tooltip.equals(((AbstractButton) panel.getComponent(i)).getToolTipText()))
			{
				return (AbstractButton) panel.getComponent(i);
			}
		}
		// Null marks a button the panel does not have.
		return null;
	}

	private JTextField rowField()
	{
		return (JTextField) TestSupport.find(grid.getControlPanel(), JTextField.class, null);
	}

	private String countText()
	{
		// The panel's last label shows the row count, such as of 5.
		JLabel last = (JLabel) grid.getControlPanel().getComponent(grid.getControlPanel().getComponentCount() - 1);
		return last.getText();
	}

	@Test
	public void controlPanelAndCallsNavigateTheRows() throws Exception
	{
		load(5, "ID, NAME");
		grid.createControlPanel();
		TestSupport.settle();
		assertEquals("of 5", countText());
		click("Next row");
		assertEquals(1, grid.getSelectedRow());
		// The field shows rows one-based: index 1 reads 2.
		assertEquals("2", rowField().getText());
		click("Last row");
		assertEquals(4, grid.getSelectedRow());
		click("Previous row");
		assertEquals(3, grid.getSelectedRow());
		click("First row");
		assertEquals(0, grid.getSelectedRow());
		// the user types a row number, with a letter the field keeps out, and presses Enter
		edt(new Runnable()
		{
			public void run()
			{
				JTextField field = rowField();
				field.setText("");
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '4'));
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		// The x was kept out, so Enter on 4 selects index 3.
		assertEquals(3, grid.getSelectedRow());
		grid.selectCell(2, 1);
		assertEquals(2, grid.getSelectedRow());
		assertEquals(1, grid.getSelectedColumn());
		// a panel without insert and delete
		grid.createControlPanel(DBTable.READ_NAVIGATION);
		// This panel leaves the Add row button out.
		assertNull(button(grid.getControlPanel(), "Add row"));
	}

	@Test
	public void editedCellsAreWrittenWithTheUpdateSql() throws Exception
	{
		load(3, "ID, NAME, AMOUNT");
		// ID, NAME and AMOUNT come from select columns 1 to 3, and the where clause uses column 1
		// again, the row's old ID.
		grid.addUpdateSql("update T set ID = ?, NAME = ?, AMOUNT = ? where ID = ?", "1,2,3,1");
		type(0, 1, "renamed");
		// Nothing is written while the row stays selected. next() leaves the row and the update
		// runs.
		assertEquals("name 1", db("select NAME from T where ID = 1"));
		grid.next();
		assertEquals("renamed", db("select NAME from T where ID = 1"));
		// the key column itself is edited: the row is still found by its old key
		type(1, 0, "20");
		// ID 2 becomes 20: the row now sits under the new key and none is left under 2.
		grid.save();
		assertEquals("name 2", db("select NAME from T where ID = 20"));
		assertEquals(0L, ((Number) db("select count(*) from T where ID = 2")).longValue());
		// In this mode each cell change is written at once, without leaving the row.
		grid.setDatabaseUpdateMode(DBTable.UPDATE_DATABASE_ON_CELL_EXIT);
		grid.setValueAt("cell exit", 2, 1);
		assertEquals("cell exit", db("select NAME from T where ID = 3"));
		grid.update(2, 2, "7.25");
		assertEquals("7.25", db("select AMOUNT from T where ID = 3").toString());
		// typing stops at the column's length, 40 for NAME
		edt(new Runnable()
		{
			public void run()
			{
				grid.selectCell(2, 1);
				JTextField field = (JTextField) grid.getTable().getEditorComponent();
				// 45 characters are typed, and only 40 reach the database.
				for(int i = 0; i < 45; i++)
				{
					field.replaceSelection("n");
				}
				field.postActionEvent();
			}
		});
		assertEquals(40, db("select NAME from T where ID = 3").toString().length());
	}

	@Test
	public void emptyValueInNotNullColumnIsRefusedAndOfferedAgain() throws Exception
	{
		load(5, "ID, NAME");
		// Only NAME is written, keyed on ID.
		grid.addUpdateSql("update T set NAME = ? where ID = ?", "2,1");
		// An empty NAME is refused with a message, and the grid returns to the cell.
		type(3, 1, "");
		assertTrue(TestSupport.messages.contains("This cell cannot be empty."));
		grid.next();
		// the selection returns to the error row alone
		assertEquals(1, grid.getSelectedRowCount());
		assertEquals(3, grid.getSelectedRow());
		assertEquals(3, grid.getEditingRow());
		assertEquals(1, grid.getEditingColumn());
		// a press on another row of the column shows the message too, and ends in the error row
		edt(new Runnable()
		{
			public void run()
			{
				((JTextField) grid.getTable().getEditorComponent()).setText("");
			}
		});
		// Pressed without release, because the message box the press raises would keep the release
		// from the grid.
		clickCell(1, 1, 1, false);
		assertEquals(3, grid.getSelectedRow());
		assertEquals(3, grid.getEditingRow());
		grid.save();
		// The refused empty value was never written.
		assertEquals("name 4", db("select NAME from T where ID = 4"));
	}

	@Test
	public void rowsAreInsertedAndDeletedWithTheirSql() throws Exception
	{
		load(4, "ID, NAME");
		grid.createControlPanel();
		grid.addInsertSql("insert into T (ID, NAME) values (?, ?)", "1,2");
		grid.addDeleteSql("delete from T where ID = ?", "1");
		// Appends row 4 and opens its editor.
		click("Add row");
		assertEquals(5, grid.getRowCount());
		assertEquals(4, grid.getEditingRow());
		grid.setValueAt("5", 4, 0);
		grid.setValueAt("five", 4, 1);
		grid.save();
		assertEquals("five", db("select NAME from T where ID = 5"));
		// The Insert key adds row 5 the same way.
		press(KeyEvent.VK_INSERT);
		assertEquals(5, grid.getEditingRow());
		grid.setValueAt("7", 5, 0);
		grid.setValueAt("seven", 5, 1);
		Vector row = new Vector();
		row.add("6");
		row.add("six");
		// Put at the top, so the pending row moves to index 6. The save after it writes both
		// inserts.
		grid.insert(row, 0);
		assertEquals("six", grid.getValueAt(0, 1));
		grid.save();
		assertEquals("six", db("select NAME from T where ID = 6"));
		assertEquals("seven", db("select NAME from T where ID = 7"));
		// a silent insert writes the pending edit first and leaves the selection where it was
		grid.addUpdateSql("update T set NAME = ? where ID = ?", "2,1");
		// goTo takes the zero-based row: index 3, shown as 4. After the top insert, row 2 holds ID
		// 2.
		grid.goTo(3);
		grid.setValueAt("edited", 2, 1);
		row.set(0, "8");
		// Inserted with ID 8, which brings the grid to 8 rows.
		grid.insertSilent(row, -1);
		assertEquals("edited", db("select NAME from T where ID = 2"));
		assertEquals(3, grid.getSelectedRow());
		assertEquals("4", rowField().getText());
		assertEquals("of 8", countText());
		// the delete button asks first; the Delete key and delete() follow
		TestSupport.answer = "Yes";
		// TestSupport answers Yes to the confirmation, so the button deletes row 1, ID 1.
		grid.goTo(1);
		click("Delete row");
		assertTrue(TestSupport.messages.contains("Delete the selected rows?"));
		assertNull(db("select NAME from T where ID = 1"));
		grid.goTo(1);
		// Row 1 now holds ID 2.
		press(KeyEvent.VK_DELETE);
		assertNull(db("select NAME from T where ID = 2"));
		// Row 0 is ID 6. The three deletes take 8 rows down to 5.
		grid.delete(new int[] {0});
		assertNull(db("select NAME from T where ID = 6"));
		assertEquals(5L, ((Number) db("select count(*) from T")).longValue());
		assertEquals("of 5", countText());
	}

	@Test
	public void statementFormsAutoCommitAndClosing() throws Exception
	{
		load(5, "ID, NAME");
		Connection connection = grid.getConnection();
		// Statements can be given ready-made, here a prepared one and a callable one, each with
		// its column list.
		grid.addDeleteSql(connection.prepareStatement("delete from T where ID = ?"), "1");
		grid.addUpdateSql(connection.prepareCall("update T set NAME = ? where ID = ?"), "2,1");
		// without autoCommit the grid leaves the transaction to the caller
		grid.autoCommit = false;
		// The grid's connection keeps the delete uncommitted, so the count read below is still 5.
		connection.setAutoCommit(false);
		grid.delete(new int[] {0});
		assertEquals(5L, ((Number) db("select count(*) from T")).longValue());
		connection.commit();
		connection.setAutoCommit(true);
		assertEquals(4L, ((Number) db("select count(*) from T")).longValue());
		grid.autoCommit = true;
		// Row 0 is ID 2 now. clearAllUpdateSql writes this pending edit before dropping the
		// statements, as the next check shows.
		grid.setValueAt("called", 0, 1);
		grid.clearAllUpdateSql();
		assertEquals("called", db("select NAME from T where ID = 2"));
		// With no update SQL left, save writes nothing, so ID 3 keeps its name.
		grid.setValueAt("not written", 1, 1);
		grid.save();
		assertEquals("name 3", db("select NAME from T where ID = 3"));
		// close() writes a pending edit before it closes the statements
		grid.addUpdateSql("update T set NAME = ? where ID = ?", "2,1");
		grid.setValueAt("at close", 2, 1);
		grid.close();
		assertEquals("at close", db("select NAME from T where ID = 4"));
		// a refresh after close() connects again
		grid.refresh();
		// 4 rows remain after the earlier delete.
		assertEquals(4, grid.getRowCount());
	}

	@Test
	public void choiceAndDateCellsShowTextAndStoreValues() throws Exception
	{
		loadWithSeen(true);
		// NAME, SEEN and ID by select column.
		grid.addUpdateSql("update T set NAME = ?, SEEN = ? where ID = ?", "2,3,1");
		Hashtable shown = new Hashtable();
		shown.put("name 1", "First");
		shown.put("name 2", "Second");
		shown.put("x", "Other");
		// shown maps stored values to displayed text, and the array lists the choices by stored
		// value. The editor made from it is a JComboBox, as the cast below shows.
		grid.setCellComponent(grid.getColumn(1), 5, shown, new Object[] {"x", "name 1", "name 2"}, true);
		// Gives SEEN, view column 2, the date chooser opened below.
		grid.setCellComponent(grid.getColumn(2), 4, new Hashtable());
		TestSupport.settle();
		assertEquals("First", grid.getDisplayText(0, 1));
		edt(new Runnable()
		{
			public void run()
			{
				grid.selectCell(0, 1);
				JComboBox box = (JComboBox) grid.getTable().getEditorComponent();
				// The choices start with an empty item; stored x appears as Other and name 1 as
				// First.
				assertEquals("", box.getItemAt(0));
				assertEquals("Other", box.getItemAt(1));
				assertEquals("First", box.getSelectedItem());
				box.setSelectedItem("Other");
			}
		});
		// The combo box stores the value behind the text: Other gives x.
		assertEquals("x", grid.getValueAt(0, 1));
		grid.save();
		// a click on the date cell opens the date chooser, modal in a dialog
		clickCell(1, 2, 1, false);
		final DateChooserDialog chooser = chooser();
		edt(new Runnable()
		{
			public void run()
			{
				// Year 1999, 12:45 with the second ampmBox entry, month index 5 and day button 16.
				// Together these give June 17, as the display check shows.
				chooser.yearField.setText("1999");
				chooser.hourField.setText("12");
				chooser.minuteField.setText("45");
				chooser.ampmBox.setSelectedIndex(1);
				chooser.monthBox.setSelectedIndex(5);
				chooser.dayButtons[16].doClick();
				chooser.okButton.doClick();
			}
		});
		TestSupport.settle();
		assertFalse(grid.getTable().isEditing());
		assertEquals("1999-06-17 12:45", grid.getDisplayText(1, 2));
		// a click back on the first row writes the date
		clickCell(0, 0, 1, true);
		// The click leaves row 1, so its update writes the chosen time; the earlier save wrote x.
		assertEquals(Timestamp.valueOf("1999-06-17 12:45:00"), db("select SEEN from T where ID = 2"));
		assertEquals("x", db("select NAME from T where ID = 1"));
		// a cell properties model makes one cell read-only
		grid.setCellPropertiesModel(new CellPropertiesModel()
		{
			public int getCellEditable(int row, int column)
			{
				// The asserts show that 0 makes cell (0, 0) read-only while -1 keeps cell (1, 0)
				// editable.
				return row == 0 && column == 0 ? 0 : -1;
			}
		});
		assertFalse(grid.getTable().isCellEditable(0, 0));
		assertTrue(grid.getTable().isCellEditable(1, 0));
		// the read-only cell stays with its row when the rows are sorted
		grid.doNotUseDatabaseSort = true;
		// After this in-memory sort the former row 0 is row 1, and its read-only cell moves with
		// it.
		grid.sortByColumn(1, false);
		assertTrue(grid.getTable().isCellEditable(0, 0));
		assertFalse(grid.getTable().isCellEditable(1, 0));
	}

	/** Table T with a TIMESTAMP column SEEN, set in row 1, shown in a frame or a dialog */
	private void loadWithSeen(boolean inDialog) throws Exception
	{
		url = TestSupport.database(2);
		Connection connection = DriverManager.getConnection(url, "sa", "");
		// Added before the grid loads so the select sees SEEN. Only ID 1 gets a value.
		connection.createStatement().execute("alter table T add column SEEN TIMESTAMP");
		connection.createStatement().execute("update T set SEEN = TIMESTAMP '2001-02-03 04:05:00' where ID = 1");
		connection.close();
		// true shows the grid in a dialog, where the date chooser is modal.
		grid = TestSupport.showGrid(inDialog);
		grid.connectDatabase("org.h2.Driver", url, "sa", "");
		grid.setSelectSql("select ID, NAME, SEEN from T");
		grid.refresh();
		TestSupport.settle();
	}

	/**
	 * Presses the mouse on a cell, the count-th click in a row, and releases it unless a message
	 * box or a modal chooser opened by the press keeps the release from the grid
	 */
	private void clickCell(final int row, final int col, final int count, final boolean release)
	{
		edt(new Runnable()
		{
			public void run()
			{
				JTable table = grid.getTable();
				Rectangle cell = table.getCellRect(row, col, true);
				// count becomes the event's click count, checked against the clicks the grid needs
				// to start an editor.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, count, false, MouseEvent.BUTTON1));
				if(release)
				{
					table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, cell.x + 5, cell.y + 5, count, false, MouseEvent.BUTTON1));
				}
			}
		});
		TestSupport.settle();
	}

	@Test
	public void editorsStartByTheGridSettingsAndCloseWithTheChooser() throws Exception
	{
		loadWithSeen(false);
		// SEEN is written from select column 3, keyed on ID.
		grid.addUpdateSql("update T set SEEN = ? where ID = ?", "3,1");
		grid.setCellComponent(grid.getColumn(2), 4, new Hashtable());
		final JTable table = grid.getTable();
		final KeyEvent key = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a');
		edt(new Runnable()
		{
			public void run()
			{
				// a key starting the editing keeps the text, unless overwrite is enabled
				table.editCellAt(0, 1, key);
				// Starting the edit with a key keeps the old text.
				assertEquals("name 1", ((JTextField) table.getEditorComponent()).getText());
				grid.enableTextOverwriteOnCellEdit = true;
				table.editCellAt(1, 1, key);
				// With overwrite on, the same key starts from an empty field.
				assertEquals("", ((JTextField) table.getEditorComponent()).getText());
				table.getCellEditor().cancelCellEditing();
			}
		});
		// Now a single press leaves the cell alone, and a double press opens its editor.
		grid.defaultClickCountToStartEditor = 2;
		clickCell(1, 1, 1, false);
		assertFalse(table.isEditing());
		clickCell(1, 1, 2, false);
		assertEquals(1, grid.getEditingRow());
		// Cancel keeps the date, Clear empties the cell
		clickCell(0, 2, 2, false);
		final DateChooserDialog chooser = chooser();
		assertEquals("2001", chooser.yearField.getText());
		// An insert after the fourth digit is refused, so the year stays 2001.
		chooser.yearField.getDocument().insertString(4, "9", null);
		assertEquals("2001", chooser.yearField.getText());
		edt(new Runnable()
		{
			public void run()
			{
				chooser.cancelButton.doClick();
			}
		});
		TestSupport.settle();
		assertFalse(table.isEditing());
		// Cancel left the date unchanged.
		assertEquals("2001-02-03 04:05", grid.getDisplayText(0, 2));
		clickCell(0, 2, 2, false);
		edt(new Runnable()
		{
			public void run()
			{
				chooser().clearButton.doClick();
			}
		});
		TestSupport.settle();
		assertEquals("", grid.getDisplayText(0, 2));
		grid.save();
		// The cleared cell is written as NULL.
		assertNull(db("select SEEN from T where ID = 1"));
	}

	@Test
	public void dateChooserOfAGridInADialogFollowsTheTypedYearAndKeepsTheChoice() throws Exception
	{
		grid = TestSupport.showGrid(true);
		// An editor built directly over a text field and bound to the grid shown in a dialog.
		final DateEditor editor = new DateEditor(new SimpleDateFormat("yyyy-MM-dd"), new JTextField(), grid);
		grid.refresh(new Object[][] {{"x"}});
		// in a dialog the chooser is modal, so showDialog returns only once the user has chosen
		Thread user = new Thread()
		{
			public void run()
			{
				// Runs on its own thread because showDialog blocks until the modal chooser closes.
				editor.showDialog(null, Timestamp.valueOf("2011-02-03 00:00:00"), 0, 0, 0, 0);
			}
		};
		user.start();
		// Polls every 50 ms, at most 100 times, for the dialog to show.
		for(int i = 0; i < 100 && !(editor.getDialog() != null && editor.getDialog().isShowing()); i++)
		{
			Thread.sleep(50);
		}
		final DateChooserDialog chooser = chooser();
		assertTrue(chooser.isModal());
		edt(new Runnable()
		{
			public void run()
			{
				// the user completes the year 201 to 2012, a leap year, and picks February 5
				chooser.yearField.setText("201");
				// The press, typed and release events of one key, sent to the field as real typing
				// would be. The field then holds 2012 and the chooser shows 29 day buttons.
				KeyEvent[] keys = {new KeyEvent(chooser.yearField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_2, '2'),
					new KeyEvent(chooser.yearField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '2'),
					new KeyEvent(chooser.yearField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_2, '2')};
				for(int i = 0; i < keys.length; i++)
				{
					chooser.yearField.dispatchEvent(keys[i]);
				}
				assertEquals("2012", chooser.yearField.getText());
				assertEquals(29, chooser.dayButtons.length);
				// Day button 4 is the 5th.
				chooser.dayButtons[4].doClick();
				chooser.okButton.doClick();
			}
		});
		// OK lets showDialog return; join waits up to 5 seconds for that before the chosen date is
		// read.
		user.join(5000);
		assertEquals("2012-02-05", new SimpleDateFormat("yyyy-MM-dd").format(editor.getDate()));
	}

	private static DateChooserDialog chooser()
	{
		return (DateChooserDialog) TestSupport.showing(DateChooserDialog.class);
	}

	@Test
	public void skinAndLocaleChangeTheLook() throws Exception
	{
		load(2, "ID, NAME");
		grid.createControlPanel();
		Skin skin = new Skin();
		Font font = new Font("Dialog", Font.BOLD, 17);
		skin.put("Quicktable.tableFont", font);
		skin.put("Quicktable.rowHeigth", new Integer(40));
		skin.put("Quicktable.focusCellBackground", Color.yellow);
		grid.setSkin(skin);
		JTable table = grid.getTable();
		assertEquals(font, table.getFont());
		assertEquals(40, table.getRowHeight());
		// Rendered as the selected, focused cell, the label takes the focus background and the
		// skin's font.
		JLabel focused = (JLabel) table.getCellRenderer(0, 1).getTableCellRendererComponent(table, "name 1", true, true, 0, 1);
		assertEquals(Color.yellow, focused.getBackground());
		assertEquals(font, focused.getFont());
		skin.put("Quicktable.selectionBackground", Color.green);
		// A key added after setSkin takes effect through refreshSkin.
		grid.refreshSkin();
		assertEquals(Color.green, table.getSelectionBackground());
		Font other = new Font("Serif", Font.ITALIC, 15);
		// The locale sets the panel's texts and the font sets their labels. The first panel label
		// reads Record with a trailing space.
		grid.setDBTableLocale(Locale.ENGLISH, other);
		JLabel record = (JLabel) grid.getControlPanel().getComponent(0);
		assertEquals(other, record.getFont());
		assertEquals("Record ", record.getText());
		assertEquals("Next row", button(grid.getControlPanel(), "Next row").getToolTipText());
	}

	@Test
	public void eventAndErrorListenersAreAskedAndObeyed() throws Exception
	{
		load(4, "ID, NAME");
		grid.addDBTableEventListener(new DBTableEventListener()
		{
			public boolean beforeRowSelectionChange(int fromRow, int toRow, int fromColumn, int toColumn)
			{
				calls.add("row " + fromRow + ">" + toRow + " col " + fromColumn + ">" + toColumn);
				// Refuses moves to row 3.
				return toRow != 3;
			}

			public void afterRowSelectionChange(int fromRow, int toRow)
			{
				calls.add("after row " + fromRow + ">" + toRow);
			}

			public boolean beforeColumnSelectionChange(int fromColumn, int toColumn)
			{
				calls.add("col " + fromColumn + ">" + toColumn);
				// Refuses moves to column 0.
				return toColumn != 0;
			}

			public void afterColumnSelectionChange(int fromColumn, int toColumn)
			{
			}

			public boolean onSortColumn(int column, boolean ascending)
			{
				return true;
			}
		});
		grid.addDBTableErrorListener(new DBTableErrorListener()
		{
			public boolean errorOccured(int errorCode, String message, Exception e)
			{
				calls.add("error " + errorCode);
				// Returning true keeps the grid's own message from showing, as the last check
				// confirms.
				return true;
			}
		});
		grid.selectCell(1, 1);
		grid.selectCell(1, 0);
		grid.selectCell(3, 1);
		grid.goTo(3);
		// The refusals leave the selection on (1, 1).
		assertEquals(1, grid.getSelectedRow());
		assertEquals(1, grid.getSelectedColumn());
		type(1, 1, "");
		// Going from (0, 0) to (1, 1) changes row and column, asked once through the row callback,
		// then reported as after row 0>1. Going to (1, 0) is a column move to 0 and is refused.
		// Going to (3, 1) and goTo(3) both ask row 1>3 and are refused. Typing into (1, 1) moves
		// nothing, and its empty NAME reports error 1.
		assertEquals("[row 0>1 col 0>1, after row 0>1, col 1>0, row 1>3 col 1>1, row 1>3 col 1>1, error 1]", calls.toString());
		assertFalse(TestSupport.messages.contains("This cell cannot be empty."));
	}

	@Test
	public void cellAndDatabaseChangeListenersAreCalledAndObeyed() throws Exception
	{
		load(4, "ID, NAME, AMOUNT");
		grid.addUpdateSql("update T set NAME = ?, AMOUNT = ? where ID = ?", "2,3,1");
		grid.addInsertSql("insert into T (ID, NAME) values (?, ?)", "1,2");
		grid.addDeleteSql("delete from T where ID = ?", "1");
		// closes the editor the load opened in cell (0, 0)
		grid.save();
		// Columns reach this listener by one-based select number: 2 is NAME and 3 is AMOUNT.
		grid.addTableCellListener(new DBTableCellListener()
		{
			public Object cellValueChanged(int row, int column, Object oldValue, Object newValue)
			{
				calls.add("cell " + row + "," + column + " " + oldValue + ">" + newValue);
				// A null result refuses the new value and the cell keeps its old one, as the later
				// check on name 3 shows.
				if("no".equals(newValue))
				{
					return null;
				}
				// For NAME it sets view column 2, AMOUNT, which calls this listener again as
				// column 3 with 99.
				if(column == 2)
				{
					// set while the user's editor is still open
					grid.setValueAt("99", row, 2);
				}
				// The returned value is the one stored, so edited names are stored upper-case.
				return newValue.toString().toUpperCase();
			}
		});
		grid.addDatabaseChangeListener(new DatabaseChangeListener()
		{
			public boolean onNewButtonClick()
			{
				calls.add("new");
				return false;
			}

			public boolean onDeleteButtonClick()
			{
				calls.add("delete");
				return false;
			}

			public boolean beforeInsert(int row)
			{
				calls.add("beforeInsert " + row);
				return true;
			}

			public void afterInsert(int row)
			{
				calls.add("afterInsert " + row);
			}

			public boolean beforeUpdate(int row)
			{
				calls.add("beforeUpdate " + row);
				// Refuses the update of row 2.
				return row != 2;
			}

			public void afterUpdate(int row)
			{
				calls.add("afterUpdate " + row);
			}

			public boolean beforeDelete(int row)
			{
				calls.add("beforeDelete " + row);
				// Refuses to delete the row whose stored NAME is the upper-cased edit made to row
				// 1.
				return !"BOB".equals(grid.getValueAt(row, 1));
			}

			public void afterDelete(int row)
			{
				calls.add("afterDelete " + row);
			}
		});
		type(1, 1, "bob");
		type(2, 1, "no");
		grid.save();
		assertEquals("BOB", db("select NAME from T where ID = 2"));
		assertEquals("99.00", db("select AMOUNT from T where ID = 2").toString());
		// Refused with null, the cell keeps its value.
		assertEquals("name 3", grid.getValueAt(2, 1));
		// This calls the cell listener, but beforeUpdate refuses row 2, so AMOUNT stays 30.50.
		grid.update(2, 2, "5");
		assertEquals("30.50", db("select AMOUNT from T where ID = 3").toString());
		// The Insert and Delete keys ask onNewButtonClick and onDeleteButtonClick, whose false
		// leaves the rows as they are.
		press(KeyEvent.VK_INSERT);
		press(KeyEvent.VK_DELETE);
		assertEquals(4, grid.getRowCount());
		Vector row = new Vector();
		row.add("8");
		row.add("eight");
		row.add("");
		grid.insert(row);
		grid.save();
		// Deletes row 0, ID 1; the rest move up, so the next asks are rows 0 and 1 of the shorter
		// grid. ID 2 is refused and ID 3 deleted, leaving IDs 2, 4 and 8.
		grid.delete(new int[] {0, 1, 2});
		assertEquals("[cell 1,2 name 2>bob, cell 1,3 20.50>99, beforeUpdate 1, afterUpdate 1, cell 2,2 name 3>no, "
			+ "cell 2,3 30.50>5, beforeUpdate 2, new, delete, beforeInsert 4, afterInsert 4, "
			+ "beforeDelete 0, afterDelete 0, beforeDelete 0, beforeDelete 1, afterDelete 1]", calls.toString());
		assertEquals("2 4 8", db("select listagg(ID, ' ') within group (order by ID) from T"));
		// columns are told by their number in the query, also after the user moved them
		calls.clear();
		// The view order becomes NAME, ID, AMOUNT, and row 1 is now ID 4.
		grid.moveColumn(1, 0);
		type(1, 0, "moved");
		// NAME is still reported as 2, and the listener's setValueAt on view column 2 still
		// reaches AMOUNT.
		assertEquals("[cell 1,2 name 4>moved, cell 1,3 40.50>99]", calls.toString());
	}
}
