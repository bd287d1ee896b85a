package quick.dbtable;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RootPaneContainer;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.DefaultCaret;

/**
 * QuickTable data grid component. Displays data coming from a database, delimited text,
 * arrays, vectors or data objects in a JTable inside a scroll pane and offers navigation,
 * find / replace, sorting, printing and database update functionality.
 *
 * @see DBTableCellListener
 * @see DBTableEventListener
 * @see DBTableErrorListener
 * @see PrintProperties
 * @see Column
 * @see Skin
 */
public class DBTable extends JPanel implements Serializable
{
	/** Data and data manipulation functionality class. */
	transient DBTableModel controller;
	/** The grid */
	transient JTable table;
	/** Column model */
	ColumnModel columnModel;
	/** The jdbcUrl */
	protected String jdbcUrl;
	/** The databaseDriver */
	protected String databaseDriver;
	/** User Name */
	protected String user;
	/** Password */
	protected String password;
	/** Select SQL to return the data from database */
	protected String selectSql;
	/** sql text */
	protected String sqlText;
	/** SQL to get row count */
	protected String rowCountSql;
	/** Control Panel*/
	private transient JPanel controlPanel;
	/** Row number field of the control panel */
	transient JTextField rowNumberField;
	/** Row count label of the control panel */
	private transient JLabel countLabel;
	/** True while a row is being inserted */
	private transient boolean insertingRow = false;
	/** Vector of event listeners to handle error messages. */
	protected transient Vector errorListeners;
	/** Vector of event listeners to handle various events. */
	protected transient Vector eventListeners;
	/** Last selected row */
	private transient int lastSelectedRow;
	/** Last selected column */
	private transient int lastSelectedColumn;
	/** Frame that owns this JTable */
	private transient Frame ownerFrame;
	/** FindReplace dialog for this QuickTable. Created on first find/replace/find-replace */
	private transient FindReplaceDialog findDialog;
	/** Print preview frame, kept to destroy old one and create new print preview on every print preview */
	private transient PreviewFrame previewFrame;
	/** The model which holds various cell properties. Cell properties
	 *	control how cells are presented and how they can be used. */
	protected CellPropertiesModel cellPropertiesModel;
	/**	Default Cell properties model */
	private CellPropertiesModel defaultCellPropertiesModel;
	/** Skin for quicktable */
	private Skin skin;
	/** Defaults */
	private transient static Hashtable defaults;
	/** First, previous, next, last buttons in the navigation panel */
	private JButton firstButton, previousButton, nextButton, lastButton;
	/** Add and delete buttons in the navigation panel */
	private JButton addButton, deleteButton;
	/** Record label in the navigation panel */
	private JLabel recordLabel;
	/** free version label*/
	private JLabel evaluationLabel;
	/** Used to check whether to display free version message or not */
	private boolean showFreeVersionMessage = true;
	/** The clipboardHandler */
	private ClipboardHandler clipboardHandler;
	/** ResourceBundle to hold localization objects */
	private ResourceBundle resourceBundle;
	/**	MessageFormat object used in the retrieving of
	 *resource values using getFormattedMessage method */
	private MessageFormat messageFormat;

	/** For debug display */
	public boolean debug = false;

	/** Enables(default) or disables critical warnings */
	public boolean showCriticalWarnings = true;

	/** Enables(Default) or disables messages while finding or finding and replacing  */
	public boolean showFindReplaceMessages = true;

	/** True if sorting by clicking on the column header is disabled */
	boolean sortDisabled = false;

	/** sql types as String cache */
	private Hashtable sqlTypeNames;
	public boolean retainConnection = false;

	/** All navigation - full navigation */
	public static final int ALL_NAVIGATION = 0;
	/** Navigation without delete*/
	public static final int READ_INSERT_NAVIGATION = 1;
	/** Navigation with delete only */
	public static final int READ_DELETE_NAVIGATION = 2;
	/** No delete , no insert*/
	public static final int READ_NAVIGATION = 3;

	/** Update the modified cell data to database on exit from row */
	public static final int UPDATE_DATABASE_ON_ROW_EXIT = 0;
	/** Update the modified cell data to database on exit from cell */
	public static final int UPDATE_DATABASE_ON_CELL_EXIT = 1;

	/**	Auto commit true( default). when set true changes are committed into database immediately */
	public boolean autoCommit = true;

	/** column names are copied to clipboard if set to true */
	public boolean copyColumnHeaderNames = false;

	/** whether to remove the previous text from cell where text overwrite is enabled */
	public boolean enableTextOverwriteOnCellEdit = false;

	/** Whether to listen key press events ( default true) throughout the window or only in the focused JTable */
	public boolean listenKeyPressEventsWholeWindow = true;

	/** Used for postponing database insert */
	public boolean postponeDBInsert = false;

	/** Default number of clicks to start the cell editor */
	public int defaultClickCountToStartEditor = 1;

	/** control Panel mode*/
	private int controlPanelMode = ALL_NAVIGATION;

	/** Database update mode, UPDATE_DATABASE_ON_ROW_EXIT or UPDATE_DATABASE_ON_CELL_EXIT */
	private int databaseUpdateMode = UPDATE_DATABASE_ON_ROW_EXIT;

	/** Header renderer */
	protected transient HeaderRenderer headerRenderer;
	/** Whether old column properties are used */
	protected boolean oldColumnProperties = false;

	/** private fixed column model to manage fixed columns */
	private FixedColumnModel fixedColumnModel;

	/** A table to show fixed columns if any.*/
	private JTable fixedTable;

	/** This is the scroll pane that scrolls QuickTable */
	private JScrollPane scrollPane;
	/** The font object if one is set. */
	protected Font font = null;
	/** The font included to override */
	protected FontUIResource fontOverride = null;

	/** The last findIndex in the cell when find was called. */
	protected int lastFindIndex = -1;

	/** When true, setValueAt does not stop the cell editing */
	protected boolean skipEditingStop = false;

	/** default frame used as owner frame of dialogs if parent container is not found */
	private transient Frame defaultFrame;

	/** Vector that holds sort columns  */
	private Vector sortColumns;

	private boolean sortAscending;

	/** Use this variable to set, not to use database sort */
	public boolean doNotUseDatabaseSort = false;

	/** underlying table row data model */
	private DBTableContext rowModel;

	public static final int EQUAL = 0, GREATER = 1, LESS = -1;

	FontUIResource savedOptionPaneFont = null;
	FontUIResource savedLabelFont = null;
	private RootPaneContainer rootPaneContainer = null;

	/**
	 *  Default constructor
	 */
	public DBTable()
	{
		try
		{
			// create resource bundle and message format objects
			try
			{
				resourceBundle = ResourceBundle.getBundle("QuickTable");
				messageFormat = new MessageFormat("");
			}
			catch(Exception e)
			{
				System.out.println("Error 1: Unable to load message bundle. " +
						"Please make sure QuickTable.properties file is located in classpath. If you have extracted the class files from jar and " +
						"put in classpath, make sure you put the QuickTable.properties from the jar in classpath");
				e.printStackTrace();
			}
			// The default model is kept apart, so setCellPropertiesModel(null) can return to it.
			defaultCellPropertiesModel = new CellPropertiesModel();
			if(cellPropertiesModel == null)
			{
				cellPropertiesModel = defaultCellPropertiesModel;
			}
			// Creating our own models
			if(columnModel == null)
			{
				// The three objects reference each other: the controller holds the column model,
				// rowModel wraps the controller, and setContext links the controller back to
				// rowModel. All must exist before the grid is built from them.
				columnModel = new ColumnModel();
				controller = new DBTableModel(columnModel, this);
				rowModel = new DBTableContext(controller);
				controller.setContext(rowModel);
			}

			// Setting layout of this Panel
			setLayout(new BorderLayout());
			System.out.println(getVersion() + " (Free Version). Buy at http://vendor.example/purchase.htm");
			evaluationLabel = new JLabel(getVersion() + " Buy at http://vendor.example/purchase.htm");
			evaluationLabel.setFont(new Font("Arial", Font.BOLD, 14));
			evaluationLabel.setOpaque(true);
			evaluationLabel.setBackground(Color.black);
			evaluationLabel.setForeground(Color.red);
			add(evaluationLabel, BorderLayout.NORTH);

			try
			{
				// Must run before getSkinValue reads the row height below. A failure is printed,
				// and construction continues.
				initDefaults();
			}
			catch(Exception e)
			{
				System.out.println("Error 2: Unable to create default skin");
				e.printStackTrace();
			}
			String osName = "os";
			try
			{
				osName = System.getProperty("os.name");
			}
			catch(Exception e)
			{
				System.out.println("Error 2: Unable to find os property");
				e.printStackTrace();
			}

			// On Mac OS headerRenderer stays null, so every later use must check for null.
			if(osName != null && osName.startsWith("Mac"))
			{
				// MAC OS multiline column headings not supported
				if(debug)
				{
					System.out.println(osName +", multiline column header not supported");
				}
			}
			else
			{
				headerRenderer = new HeaderRenderer(this);
			}
			table = new ExtendedJTable(this, rowModel, columnModel);
			// Adding to a scroll pane and then to our panel.
			scrollPane = new JScrollPane(table);
			// String columns get renderer and editor type 3; setFixedColumns gives the fixed table
			// the same pair.
			table.setDefaultRenderer(String.class, new DBTableCellRenderer(3, null, this));

			table.setDefaultEditor(String.class, new DBTableCellEditor(3, null, this));

			// With auto resize off, columns keep their preferred widths and the scroll pane
			// scrolls horizontally.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.setRowHeight( ( (Integer) getSkinValue("Quicktable.rowHeigth")).intValue());

			add(scrollPane, BorderLayout.CENTER);
			columnModel.addColumnModelListener(new TableColumnModelListener()
			{
				public void columnAdded(TableColumnModelEvent e)
				{
				}
				public void columnMarginChanged(ChangeEvent e)
				{
				}
				public void columnMoved(TableColumnModelEvent e)
				{
				}
				public void columnRemoved(TableColumnModelEvent e)
				{
				}
				public void columnSelectionChanged( ListSelectionEvent e)
				{
					// Returning to the cell that is in error
					if(controller.errorCell != null)
					{
						// errorCell holds a model row and model column. getViewColumn gives a
						// number one above the JTable column index, hence the -1. It is cleared
						// afterwards so the return to the failing cell happens once.
						table.editCellAt(
						rowModel.getViewRow(controller.errorCell[0]),
						rowModel.getViewColumn(controller.errorCell[1]) -1);
						controller.errorCell = null;
					}

					if (e.getValueIsAdjusting())
						return;

					// Negative indexes mean no selection and are passed on unchanged, because
					// getOriginalColumnIndex expects a valid view index. Listeners receive
					// original column numbers; lastSelectedColumn itself stores the view index.
					int oldSelectedCol = lastSelectedColumn >= 0 ? getOriginalColumnIndex(lastSelectedColumn) : lastSelectedColumn;
					int newSelectedCol = table.getSelectedColumn() >= 0 ? getOriginalColumnIndex(table.getSelectedColumn()) : table.getSelectedColumn();

					try
					{
						for (int i = 0; eventListeners != null && i < eventListeners.size(); i++)
						{
							((DBTableEventListener)eventListeners.elementAt(i)).afterColumnSelectionChange(oldSelectedCol, newSelectedCol);
						}
					}
					catch (Throwable t) { t.printStackTrace(); }
					lastSelectedColumn = table.getSelectedColumn();
				}});

			table.getSelectionModel().addListSelectionListener(

				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						if (e.getValueIsAdjusting())
						{
							// A message box opened by a mouse press on a cell in error swallows
							// the release that ends the adjusting, so it is ended here and the
							// move is handled as a key move is.
							if(controller.errorCell != null)
							{
								((ListSelectionModel)e.getSource()).setValueIsAdjusting(false);
							}
							return;
						}

						int oldSelectedRow = lastSelectedRow;
						ListSelectionModel selectionModel = (ListSelectionModel)e.getSource();
						if(selectionModel.isSelectionEmpty())
						{
							if(controlPanel != null)
							{
								rowNumberField.setText("");
							}
						}
						else
						{
							// events are fired only when anchor selection index differs from the last selected row
							if(selectionModel.getAnchorSelectionIndex() != lastSelectedRow && selectionModel.getAnchorSelectionIndex() != -1)
							{
								lastSelectedRow =  selectionModel.getAnchorSelectionIndex();
								try
								{
									for (int i = 0; eventListeners != null && i < eventListeners.size(); i++)
									{
										((DBTableEventListener)eventListeners.elementAt(i)).afterRowSelectionChange(oldSelectedRow, selectionModel.getAnchorSelectionIndex());
									}
								}
								catch (Throwable t) { t.printStackTrace(); }

								// When a cell is in error, the selection goes back to it and the
								// method returns. The pending edit is not committed and the row
								// field and find dialog are not updated.
								if(controller.errorCell != null)
								{
									table.editCellAt(rowModel.getViewRow(controller.errorCell[0]),
													  rowModel.getViewColumn(controller.errorCell[1])-1);
									table.setRowSelectionInterval(rowModel.getViewRow(controller.errorCell[0]),
													  rowModel.getViewRow(controller.errorCell[0]));
									controller.errorCell = null;
									return;
								}
								// The insert methods set insertingRow while they select the new
								// row. Without this check, that selection would commit an edit on
								// a row that is still being built. A row change made by the user
								// commits the pending edit here.
								if(!insertingRow)
								{
									// when row is inserted it calls valueChanged method on row selection,
									// so we do not want to process it at that time
									controller.commitPendingEdit();
								}

								if(controlPanel != null)
								{
									// The row field is one-based: selection index 0 shows "1".
									rowNumberField.setText(Integer.toString(selectionModel.getMinSelectionIndex() + 1));
								}
								if(findDialog != null)
								{
									findDialog.setCurrentRow(
										selectionModel.getMinSelectionIndex());
								}
							}
						}
					}
				});

			setSortEnabled(true);

			registerKeyboardActions();
			// mouse events over column headers
			addHeaderMouseListener();
			// The panel has no parent yet, so this creates the hidden default frame; the real
			// owner is looked up on later calls.
			getOwnerFrame();
		}
		catch (Exception e)
		{
			// Error code 4 marks a constructor failure. If no listener returns true, the stack
			// trace is printed.
			for(int i = 0; errorListeners != null && i < errorListeners.size(); i++)
			{
				if (((DBTableErrorListener)errorListeners.elementAt(i)).errorOccured(4, e.getMessage(), e))
				{
					return;
				}
			}

			// There are no listeners handling the error, so print it
			e.printStackTrace();
		}
	}

	/**
	 * Adds new column of 25 characters length with the given name as header and column name.
	 * @param columnName The name of the column
	 * @return the created Column
	 * @see Column
	 */
	public Column addColumn(String columnName)
	{
		// Column numbers are one-based: with 3 columns the new one is number 4.
		Column column = new Column(getColumnCount() + 1);
		column.setHeaderValue(columnName);
		column.setColumnName(columnName);
		column.setLength(25);
		column.setPreferredWidth(100);
		addColumn(column);

		return column;
	}

	/** Adds new column to QuickTable.
	 * @param column  The new column to be added to QuickTable
	 * @see Column
	 */
	public void addColumn(Column column)
	{
		if(!isNotNull(column,"addColumn(Column aColumn)","aColumn"))
		{
			return;
		}

		// recreateColumns is set by useOldColumnProperties(false), which setSelectSql and non-SQL
		// loads call. Once it is set, columns built in code are refused.
		if(columnModel.recreateColumns)
		{
			(new Exception("addColumn() method cannot be called before calling refresh(...) type methods or createColumnModelFromQuery() method")).printStackTrace();
			return;
		}
		controller.addBlankColumn();
		if(headerRenderer != null)
		{
			column.setHeaderRenderer(headerRenderer);
		}
		// A length of 0 becomes 255; addColumn(String) sets 25 before calling here.
		if(column.getLength() == 0)
		{
			column.setLength(255);
		}

		// mark column as programmatically created
		column.setCreatedByCode(true);
		columnModel.appendColumn(column);
	}

	/** Selects the columns from index1 to index2, inclusive.
	 * @param index1 - columnIndex
	 * @param index2 - columnIndex
	 */
	public void addColumnSelectionInterval(int index1, int index2)
	{
		table.addColumnSelectionInterval(index1, index2);
	}

	/** Adds the DBTable error listener
	 *@param yourListener to be added
	 *@see DBTableErrorListener
	 */
	public void addDBTableErrorListener(DBTableErrorListener yourListener)
	{
		if(!isNotNull(yourListener,"addDBTableErrorListener(DBTableErrorListener yourListener)","yourListener"))
		{
			return;
		}
		// The listener list is created on first use and stays null until then.
		if(errorListeners == null)
		{
			errorListeners = new Vector();
		}
		errorListeners.addElement(yourListener);
	}

	/** Adds the DBTable event listener
	 *@param yourListener to be added
	 *@see DBTableEventListener
	 */
	public void addDBTableEventListener(DBTableEventListener yourListener)
	{
		if(!isNotNull(yourListener,"addDBTableEventListener(DBTableEventListener yourListener)","yourListener"))
		{
			return;
		}
		try
		{
			// verifying that the JDK is 1.3 or above
			int jdkVersion = System.getProperty("java.version").charAt(2);
			if(jdkVersion  < '3')
			{
				System.out.println("beforeColumnSelectionChange() and beforeRowSelectionChange() methods in "
								   + yourListener.getClass().getName() +
								   " will work only with JDK 1.3 or above");
			}
		}
		catch(Exception e)
		{
		}
		if(eventListeners == null)
		{
			eventListeners = new Vector();
		}
		eventListeners.addElement(yourListener);
	}

	/** Adds a listener of insert and delete button clicks
	 *@param databaseChangeListener  The listener to be added
	 */
	public void addDatabaseChangeListener(DatabaseChangeListener databaseChangeListener)
	{
		if(!isNotNull(databaseChangeListener,"addDatabaseChangeListener(DatabaseChangeListener tc)","tc"))
		{
			return;
		}
		controller.addDatabaseChangeListener(databaseChangeListener);
	}

	/** Adds a delete SQL.
	 *@param deleteSql  The delete SQL
	 *@param colPointer  The Column pointer
	 */
	public void addDeleteSql(String deleteSql, String colPointer)
	{
		String methodSignature = "addDeleteSql(String deleteStatement, String columnPointer)";
		if(!isNonEmptyString(deleteSql, methodSignature,"deleteStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setDeleteSql(deleteSql, colPointer);
	}

	/** Adds a delete statement.
	 *@param deleteStatement Delete statement
	 *@param colPointer  The Column pointer
	 */
	public void addDeleteSql(CallableStatement deleteStatement, String colPointer)
	{
		String methodSignature = "addDeleteSql(CallableStatement deleteStatement, String columnPointer)";

		if(!isNotNull(deleteStatement, methodSignature,"deleteStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setDeleteStatement( deleteStatement, colPointer);
	}

	/** Adds a delete statement.
	 *@param deleteStatement Delete statement
	 *@param colPointer  The Column pointer
	 */
	public void addDeleteSql(PreparedStatement deleteStatement, String colPointer)
	{
		String methodSignature = "addDeleteSql(PreparedStatement deleteStatement, String columnPointer)";

		if(!isNotNull(deleteStatement, methodSignature,"deleteStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setDeleteStatement( deleteStatement, colPointer);
	}

	/**
	 *  Adds a focus listener to the grid, or to this panel if the grid is not created yet
	 *@param fl  The listener to be added
	 */
	public void addFocusListener(FocusListener fl)
	{
		// Before the grid exists, the listener goes to the panel itself.
		if(table != null)
		{
			table.addFocusListener(fl);
		}
		else
		{
			super.addFocusListener(fl);
		}
	}

	protected final void addImpl(Component component, Object constraints, int index)
	{
		// The area north of the panel is reserved for the evaluation label
		if(BorderLayout.NORTH.equals(constraints) && component != evaluationLabel)
		{
			showEvaluationWarning();
			System.out.println("Error: 4. In evaluation version you cannot add any component to QuickTable");
			controller.readOnlyMode = true;
			return;
		}
		super.addImpl(component, constraints, index);
	}

	/** Adds an insert SQL.
		@param insertSql  The insert Sql
		@param colPointer  The column pointer
	 */
	public void addInsertSql(String insertSql, String colPointer)
	{
		String methodSignature = "addInsertSql(String insertStatement, String columnPointer)";
		if(!isNonEmptyString(insertSql, methodSignature,"insertStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setInsertSql(insertSql, colPointer);
	}

	/** Adds an insert statement.
		@param insertStatement  The insert statement
		@param colPointer  The column pointer
	 */
	public void addInsertSql(CallableStatement insertStatement, String colPointer)
	{
		String methodSignature = "addInsertSql(CallableStatement insertStatement, String columnPointer)";
		if(!isNotNull(insertStatement, methodSignature,"insertStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}

		controller.setInsertStatement( insertStatement, colPointer);
	}

	/** Adds an insert statement.
		@param insertStatement  The insert statement
		@param colPointer  The column pointer
	 */
	public void addInsertSql(PreparedStatement insertStatement, String colPointer)
	{
		String methodSignature = "addInsertSql(PreparedStatement insertStatement, String columnPointer)";
		if(!isNotNull(insertStatement, methodSignature,"insertStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setInsertStatement( insertStatement, colPointer);
	}

	/**
	 *  Adds a key listener to the grid, or to this panel if the grid is not created yet
	 *@param kl  The listener to be added
	 */
	public void addKeyListener(KeyListener kl)
	{
		if(table != null)
		{
			table.addKeyListener(kl);
		}
		else
		{
			super.addKeyListener(kl);
		}
	}

	/**
	 *  Adds a mouse listener to the grid, or to this panel if the grid is not created yet
	 *@param ml  The mouse listener to be added
	 */
	public void addMouseListener(MouseListener ml)
	{
		if(table != null)
		{
			table.addMouseListener(ml);
		}
		else
		{
			super.addMouseListener(ml);
		}
	}

	/** Selects the rows from index0 to index1, inclusive.
	 *@param index0  The row index
	 *@param index1  The row index
	 */
	public void addRowSelectionInterval(int index0, int index1)
	{
		table.addRowSelectionInterval(index0, index1);
	}

	/** Puts the look and feel color into the defaults */
	private void putColor(String colorName, String uiName, boolean isBackground)
	{
		Color c = UIManager.getColor(uiName);
		if(c == null)
		{
			System.out.println("Property " + uiName + " is undefined by your Look & Feel. To fix this problem, fix Look & Feel or call UIManager.put(\"" + uiName + "\", Color.black); with appropriate color before creating instance of DBTable object.");
			defaults.put(colorName, isBackground ? Color.gray : Color.black);
		}
		else
		{
			defaults.put(colorName, c);
		}
	}

	/** Puts the look and feel font into the defaults */
	private void putFont(String fontName, String uiName)
	{
		Font f = UIManager.getFont(uiName);
		if(f == null)
		{
			System.out.println("Property " + uiName + " is undefined by your Look & Feel. To fix this problem, fix Look & Feel or call UIManager.put(\"" + uiName + "\", Font.getFont(\"\")); with appropriate font before creating instance of DBTable object.");
			defaults.put(fontName, new Font(Font.DIALOG, Font.PLAIN, 12));
		}
		else
		{
			defaults.put(fontName, f);
		}
	}

	/** Adds a table cell listener */
	public void addTableCellListener(DBTableCellListener listener)
	{
		String methodSignature = "addTableCellListener(DBTableCellListener tc)";
		if(!isNotNull(listener,methodSignature,"tc"))
		{
			return;
		}
		controller.addCellListener(listener);
	}

	/** Adds an update SQL.
		@param updateSql The update SQL
		@param colPointer  The column pointer
	 */
	public void addUpdateSql(String updateSql, String colPointer)
	{
		String methodSignature = "addUpdateSql(String updateStatement, String columnPointer)";
		if(!isNonEmptyString(updateSql,methodSignature,"updateStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setUpdateSql(updateSql, colPointer, null);
	}

	/** Adds an update SQL.
		@param updateSql The update string
		@param colPointer  The column pointer
		@param positions  The positions of columns that form the primary key
	 */
	public void addUpdateSql(String updateSql, String colPointer, int[] positions)
	{
		String methodSignature = "addUpdateSql(String updateStatement, String columnPointer, int[] primaryColumns)";
		if(!isNonEmptyString(updateSql,methodSignature,"updateStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		if(!isNonEmptyArray(positions, methodSignature,"primaryColumns"))
		{
			return;
		}
		controller.setUpdateSql(updateSql, colPointer, positions);
	}

	/** Adds an update statement.
		@param updateStatement The update statement
		@param colPointer the column pointer
	 */
	public void addUpdateSql(CallableStatement updateStatement, String colPointer)
	{
		String methodSignature = "addUpdateSql(CallableStatement updateStatement, String columnPointer)";
		if(!isNotNull(updateStatement,methodSignature,"updateStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setUpdateStatement( updateStatement, colPointer, null);
	}

	/** Adds an update statement.
		@param updateStatement The update statement
		@param colPointer the column pointer
		@param primaryColumns PK Columns
	 */
	public void addUpdateSql(CallableStatement updateStatement, String colPointer, int[] primaryColumns)
	{
		String methodSignature = "addUpdateSql(CallableStatement updateStatement, String columnPointer, int[] primaryColumns)";
		if(!isNotNull( updateStatement,methodSignature,"updateStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		if(!isNonEmptyArray(primaryColumns, methodSignature,"primaryColumns"))
		{
			return;
		}
		controller.setUpdateStatement( updateStatement, colPointer, primaryColumns);
	}

	/** Adds an update statement.
		@param updateStatement the update statement
		@param colPointer  The column pointer
	 */
	public void addUpdateSql(PreparedStatement updateStatement, String colPointer)
	{
		String methodSignature = "addUpdateSql(PreparedStatement updateStatement, String columnPointer)";
		if(!isNotNull(updateStatement,methodSignature,"updateStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		controller.setUpdateStatement( updateStatement, colPointer, null);
	}

	/** Adds an update statement.
		 @param updateStatement the update statement
		 @param colPointer  The column pointer
		 @param primaryColumns PK Columns
	 */
	public void addUpdateSql(PreparedStatement updateStatement, String colPointer, int[] primaryColumns)
	{
		String methodSignature = "addUpdateSql(PreparedStatement updateStatement, String columnPointer, int[] primaryColumns)";
		if(!isNotNull(updateStatement,methodSignature,"updateStatement"))
		{
			return;
		}
		if(!isNonEmptyString(colPointer, methodSignature,"columnPointer"))
		{
			return;
		}
		if(!isNonEmptyArray(primaryColumns, methodSignature,"primaryColumns"))
		{
			return;
		}
		controller.setUpdateStatement( updateStatement, colPointer, primaryColumns);
	}

	/** Checks that the evaluation label is visible and unchanged
	 *@return false if the label was found changed or hidden */
	private boolean verifyEvaluationLabel()
	{
		try
		{
			// The grid must stay inside a viewport whose scroll pane is a direct child of this
			// panel (table, viewport, scroll pane, this). Moving the scroll pane elsewhere fails
			// the check.
			if(table.getParent().getParent().getParent() != this)
			{
				showEvaluationWarning();
				System.out.println("Error: 3. Evaluation label should be always visible with the grid");
				return false;
			}
			// Each of these must hold: the text is exactly the version plus the fixed purchase
			// text; the label is opaque, red on black, a direct child of this panel, and at least
			// 14 points in size.
			if(  evaluationLabel.getText() == null ||
			     (!(getVersion() + " Buy at http://vendor.example/purchase.htm").equals(evaluationLabel.getText())) ||
				 (!evaluationLabel.isOpaque()) ||  (!Color.black.equals(evaluationLabel.getBackground())) ||
				 (!Color.red.equals(evaluationLabel.getForeground())) ||
				 evaluationLabel.getParent() != this ||
			     (evaluationLabel.getFont().getSize() < 14)
			   )
			{
				showEvaluationWarning();
				System.out.println("Error: 1. Evaluation label properties should not be changed");
				return false;
			}
			RootPaneContainer rpc = getRootPaneContainer();
			if(rpc != null)
			{
				Component glassPane = rpc.getGlassPane();
				if(glassPane.isShowing() && glassPane instanceof JFrame)
				{
					showEvaluationWarning();
					System.out.println("Error: 5. In evaluation version, there should be no component hiding the evaluation label");
					return false;
				}
				JLayeredPane lp = rpc.getLayeredPane();
				Component[] c = lp.getComponentsInLayer(lp.highestLayer());
				if(c.length > 0)
				{
					Component component = c[0];
					if(component != null
					   && !component.equals(rpc.getContentPane())
					   && component.isShowing()
					   && SwingUtilities.computeDifference(SwingUtilities.convertRectangle(component,
					   component.getBounds(), evaluationLabel),
					   evaluationLabel.getBounds()).length != 0)
					{
						boolean allowPopupOver = false;
						try
						{
							allowPopupOver = component.getClass().getName().indexOf("JPopupMenu$") >= 0;
						}
						catch(Exception e)
						{
							allowPopupOver = true;
						}
					}
				}
			}
		}
		catch(Exception e)
		{
		}
		// Also reached when any check above throws, so an exception counts as passing.
		return true;
	}

	/** Verifies the evaluation label; switches to read only mode if the check fails */
	protected final boolean checkEvaluation()
	{
		boolean verified = verifyEvaluationLabel();
		if(!verified)
		{
			// Read-only mode is switched on here and never switched off by this class.
			controller.readOnlyMode = true;
		}
		return verified;
	}

	protected final void showEvaluationWarning()
	{
		System.out.println(getVersion() + " (Free Version). Buy at http://vendor.example");
		System.out.println("Evaluation label should be visible");
	}

	/** Releases dialogs and frames created by this component */
	public void cleanup()
	{
		// Frees the dialogs and frames, which are recreated lazily on next use; the controller's
		// parent is reset to this panel.
		if(findDialog != null)
		{
			findDialog.dispose();
			findDialog = null;
		}
		if(defaultFrame != null)
		{
			defaultFrame.dispose();
			defaultFrame = null;
		}
		if(ownerFrame != null)
		{
			ownerFrame= null;
		}

		if(previewFrame != null)
		{
			previewFrame.dispose();
			previewFrame = null;
		}
		controller.setParentComponent(this);
	}

	/** Clears all delete sql */
	public void clearAllDeleteSql()
	{
		controller.closeDeleteStatements();
	}

	/** Clears all insert sql */
	public void clearAllInsertSql()
	{
		controller.closeInsertStatements();
	}

	/** Clears the following:
		1) all update sql
		2) all insert sql
		3) all delete sql
		4) all error listeners
		5) all cell listeners
		6) all database change listeners
		7) cell properties model
		8) Comparator used to sort
	 */
	public void clearAllSettings()
	{
		clearAllUpdateSql();
		clearAllInsertSql();
		clearAllDeleteSql();
		errorListeners = null;
		// rowListeners holds the database change listeners.
		controller.cellListeners = null;
		controller.rowListeners = null;
		setCellPropertiesModel(null);
		setComparator(null);
	}

	/** Clears all update sql */
	public void clearAllUpdateSql()
	{
		controller.closeUpdateStatements();
	}

	/** Unselects all of the rows and columns */
	public void clearSelection()
	{
		table.clearSelection();
	}

	/** Closes the database statements and connection */
	public void close() throws SQLException
	{
		controller.closeStatements();
	}

	/**
	 * Compares two objects. It uses data type of first object and then compares them.
	 *@param o1 The data object
	 *@param o2 data object
	 *@return int. 0 if both objects are equal or -1 if o1 < o2 or +1 if o1 > o2.
	 */
	public static int compareObject(Object o1, Object o2)
	{
		// Nulls sort first; two nulls are equal.
		if(o1 == null && o2 == null)
		{
			return EQUAL;
		}
		if(o1 == null)
		{
			return LESS;
		}
		if(o2 == null)
		{
			return GREATER;
		}

		Class c = o1.getClass();
		try
		{
			// Only a class whose direct superclass is Number, such as Integer or BigDecimal, is
			// compared numerically through doubles. Example: Integer 5 and Double 5.0 are EQUAL.
			// If o2 is not a Number, the cast throws and the string comparison below is used.
			if(c.getSuperclass() == Number.class)
			{
				double d1 = ( (Number) o1).doubleValue();
				double d2 = ( (Number) o2).doubleValue();

				if (d1 < d2)
					return LESS;
				else if (d1 > d2)
					return GREATER;
				else
					return EQUAL;
			}
			else if ( c == Date.class || (c.getSuperclass() == Date.class))
			{
				long d1 = ( (Date) o1).getTime();
				long d2 = ( (Date) o2).getTime();

				if (d1 < d2)
					return LESS;
				else if (d1 > d2)
					return GREATER;
				else
					return EQUAL;
			}
			else if ( c == String.class)
			{
				String s1 = (String) o1;
				String s2 = (String) o2;
				int result = s1.compareTo(s2);
				if (result < 0)
					return LESS;
				else if (result > 0)
					return GREATER;
				else
					return EQUAL;
			}
			else if ( c == Boolean.class)
			{
				boolean bo1 = ( (Boolean) o1).booleanValue();
				boolean bo2 = ( (Boolean) o2).booleanValue();
				// false sorts before true.
				if (bo1 == bo2)
					return EQUAL;
				else if (bo1)
					return GREATER;
				else
					return LESS;
			}
			else if (o1 instanceof Comparable)
			{
				int i = ( (Comparable) o1).compareTo(o2);
				if (i < 0)
					return LESS;
				else if (i > 0)
					return GREATER;
				else
					return EQUAL;
			}
		}
		catch(Throwable th)
		{
		}

		// Not same data type, so comparing string values
		int result = o1.toString().compareTo(o2.toString());

		if (result < 0)
			return LESS;
		else if (result > 0)
			return GREATER;
		else
			return EQUAL;
	}

	/**	Connects to database using databaseDriver, jdbcUrl, user and password.
		@see DBTable#setDatabaseDriver
		@see DBTable#setJdbcUrl
		@see DBTable#setUser
		@see DBTable#setPassword
		@see DBTable#refresh
	 */
	public void connectDatabase() throws SQLException, ClassNotFoundException
	{
		controller.connect();
	}

	/**	Connects to database using passed connection params
	 *@param databaseDriver The <b>databaseDriver</b> property
	 *@param url The <b>jdbcUrl</b> property
	 *@param user The <b>user</b> property
	 *@param password The <b>password</b> property
	 */
	public void connectDatabase(String databaseDriver, String url, String user, String password) throws SQLException, ClassNotFoundException
	{
		setDatabaseDriver(databaseDriver);
		setJdbcUrl(url);
		setUser(user);
		setPassword(password);
		controller.connect();
	}

	/** Copies the given rows to clipboard.
	 * @param rows integer array with the rows
	 */
	public void copyToClipboard(int[] rows)
	{
		if(clipboardHandler == null)
		{
			clipboardHandler = new ClipboardHandler(this);
		}
		clipboardHandler.copy(rows);
	}

	/** Executes the select query and generates the column model from it. */
	public void createColumnModelFromQuery() throws SQLException
	{
		controller.executeSelect();
	}

	/** Creates a control panel with full navigation
	 *@see DBTable#getControlPanel
	 */
	public void createControlPanel()
	{
		createControlPanel(ALL_NAVIGATION);
	}

	/**
	 * Creates a control panel
	 *@param mode ALL_NAVIGATION, READ_INSERT_NAVIGATION, READ_DELETE_NAVIGATION, READ_NAVIGATION
	 */
	public void createControlPanel(int mode)
	{
		if(controlPanel != null)
		{
			// Asking again for the mode already built only shows the panel. A different mode
			// removes the old panel and builds a new one, reassigning the button fields.
			if(mode == controlPanelMode)
			{
				controlPanel.setVisible(true);
				return;
			}

			remove(controlPanel);
			controlPanel = null;
		}
		controlPanelMode = mode;
		controlPanel = new JPanel();
		( (FlowLayout) controlPanel.getLayout()).setAlignment(FlowLayout.LEFT);
		( (FlowLayout) controlPanel.getLayout()).setVgap(0);
		Insets insets = new Insets(0, 0, 0, 0);

		controlPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		recordLabel = new JLabel(getMessage("Record") + " ");
		controlPanel.add(recordLabel);
		applyFont(recordLabel);
		// |< button
		firstButton = createNavButton("first.gif", "|<", insets, "FirstRow",controlPanel);

		// < button
		previousButton = createNavButton("prev.gif", "<", insets, "PreviousRow", controlPanel);

		rowNumberField = new JTextField();
		rowNumberField.setPreferredSize(new Dimension(60, 20));
		rowNumberField.setDocument(new LimitedDocument(Integer.MAX_VALUE, -1, this));
		controlPanel.add(rowNumberField);
		// > button
		nextButton = createNavButton("next.gif", ">", insets, "NextRow", controlPanel);

		// >| button
		lastButton = createNavButton("last.gif", ">|", insets, "LastRow", controlPanel);

		if(controlPanelMode == ALL_NAVIGATION || controlPanelMode == READ_INSERT_NAVIGATION)
		{
			addButton = createNavButton("new.gif", ">*", insets, "AddRow", controlPanel);
		}

		if(controlPanelMode == ALL_NAVIGATION || controlPanelMode == READ_DELETE_NAVIGATION)
		{
			deleteButton = createNavButton("delete.gif", "X", insets, "DeleteRow", controlPanel);
		}
		// Adding controlPanel at the bottom
		add(controlPanel, BorderLayout.SOUTH);
		controlPanel.setVisible(true);

		// of _rows label
		countLabel = new JLabel(getMessage("of" ) + " 0");
		applyFont(countLabel);

		controlPanel.add(countLabel);
		int rows = rowModel.getRowCount();
		countLabel.setText(getMessage("of") + " " + rows);
		// The row field starts at "1" when there are rows and "0" when there are none; the same
		// rule is applied after every load.
		if (rows > 0)
		{
			rowNumberField.setText("1");
		}
		else
		{
			rowNumberField.setText("0");
		}
		ActionListener listener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (e.getSource() == firstButton)
				{
					first();
				}
				else if (e.getSource() == previousButton)
				{
					previous();
				}
				else if (e.getSource() == nextButton)
				{
					next();
				}
				else if (e.getSource() == lastButton)
				{
					last();
				}
				else if (e.getSource() == addButton)
				{
					// Check for editing and stop it
					if (table.isEditing() )
					{
						table.editingStopped(new ChangeEvent(table));
					}

					// When database change listeners exist, they alone decide and the editable
					// flag is not checked; the first listener returning false cancels. Without
					// listeners, inserting requires controller.editable.
					if(controller.rowListeners != null)
					{
						for(int i=0;i<controller.rowListeners.size();i++)
						{
							if(!((DatabaseChangeListener)controller.rowListeners.get(i)).onNewButtonClick())
							{
								return;
							}
						}
					}
					else if(!controller.editable)
					{
						System.out.println("Non editable mode: You cannot insert data");
						return;
					}
					insertEmptyRecord();
				}
				else if ( e.getSource() == deleteButton)
				{
					// Check for editing and stop it
					if (table.isEditing())
					{
						table.editingStopped(new ChangeEvent(table));
					}
					// Same rule as for insert: listeners decide when present; otherwise the grid
					// must be editable and the user must confirm.
					if(controller.rowListeners != null)
					{
						for(int i=0;i<controller.rowListeners.size();i++)
						{
							if(!((DatabaseChangeListener)controller.rowListeners.get(i)).onDeleteButtonClick())
							{
								return;
							}
						}
					}
					else
					{
						if(!controller.editable)
						{
							System.out.println("Non editable mode: You cannot delete data");
							return;
						}
						int returnVal;
						// Brackets the dialog so the global OptionPane and Label fonts are put
						// back afterwards. Both calls do nothing when no font is set.
						saveUIDefaults();
						returnVal =
						 JOptionPane.showConfirmDialog(null, getMessage("DeleteConfirm"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						restoreUIDefaults();
						if (returnVal == JOptionPane.NO_OPTION)
						{
							return;
						}
					}
					delete();
				}
			}
		};

		firstButton.addActionListener(listener);
		previousButton.addActionListener(listener);
		nextButton.addActionListener(listener);
		lastButton.addActionListener(listener);
		if(mode == ALL_NAVIGATION ||mode ==  READ_INSERT_NAVIGATION)
		{
			addButton.addActionListener(listener);
		}
		if(mode == ALL_NAVIGATION ||mode ==  READ_DELETE_NAVIGATION)
		{
			deleteButton.addActionListener(listener);
		}

		// Adding keyListener to allow editing and navigation in row number text field
		rowNumberField.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent ke)
			{
				int code =  ke.getKeyCode();
				// Checking and allowing only numbers in text field
				if( (! (code == KeyEvent.VK_BACK_SPACE || code == KeyEvent.VK_ENTER
						|| code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_LEFT ||
						code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN)) &&
					 (  code < KeyEvent.VK_0 || code > KeyEvent.VK_9)
				  )
				{
					if (debug)
					{
						System.out.println("DBTable: Number Format Error "+ke);
					}
					ke.consume();
				}
				else if (code == KeyEvent.VK_ENTER || code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN )
				{
					try
					{
						// Moving to  the entered row number
						String text = rowNumberField.getText();
						if(text == null)
						{
							text = "";
						}
						text = text.trim();
						// The typed number is one-based and an empty field means row 1. Example:
						// "12" moves to row index 11; "0" becomes -1, which isValidRow rejects
						// with a printed message.
						if(text.length() == 0)
						{
							text = "1";
						}
						goToRow(Integer.parseInt(text) - 1);
					}
					catch(Exception ie)
					{
						if (debug)
						{
							System.out.println("DBTable: Goto row Error "+ie);
						}
					}
					rowNumberField.selectAll();
				}
			}

			public void keyReleased(KeyEvent ke)
			{
			}

			public void keyTyped(KeyEvent ke)
			{
				// A typed character arrives here and not in keyPressed, so only digits are let in
				if(ke.getKeyChar() < '0' || ke.getKeyChar() > '9')
				{
					ke.consume();
				}
			}
		});
	}

	/** Creates the default skin values. Called in constructor */
	private void initDefaults()
	{
		// defaults is static, so it is shared by every grid. It is filled once, by the first
		// instance, and later instances reuse it. applyFontToComponents writes fonts into this
		// same table, so a font set on one grid becomes the default for grids created afterwards.
		if( defaults != null)
		{
			return;
		}
		defaults	= new Hashtable();
		if(font != null)
		{
			defaults.put("Quicktable.tableFont", font);
			defaults.put("Quicktable.headerFont", font);
			defaults.put("Quicktable.navigationFont", font);
		}
		else
		{
			defaults.put("Quicktable.tableFont", UIManager.getFont("Table.font"));
			defaults.put("Quicktable.headerFont", UIManager.getFont("TableHeader.font"));
			defaults.put("Quicktable.navigationFont", UIManager.getFont("TableHeader.font"));
		}

		putColor("Quicktable.tableBackground", "Button.background", true);
		putColor("Quicktable.tableForeground", "Table.foreground", false);
		putColor("Quicktable.selectionBackground", "Table.selectionBackground", true);
		putColor("Quicktable.selectionForeground", "Table.selectionForeground", false);
		putColor("Quicktable.headerForeground", "TableHeader.foreground", false);
		putColor("Quicktable.headerBackground", "TableHeader.background", true);
		putColor("Quicktable.navigationForeground", "TableHeader.foreground", false);
		putColor("Quicktable.navigationBackground", "TableHeader.background", true);
		putColor("Quicktable.focusCellBackground", "Table.focusCellBackground", true);
		putColor("Quicktable.focusCellForeground", "Table.focusCellForeground", false);

		defaults.put("Quicktable.focusCellHighlightBorder", new MatteBorder(3, 3, 3, 3,
		Color.black));

		defaults.put("Quicktable.CellBorder", new EmptyBorder(1, 2, 1, 2));

		putColor("Quicktable.gridColor", "Table.gridColor", false);
		defaults.put("Quicktable.showHorizontalLines", Boolean.TRUE);
		defaults.put("Quicktable.showVerticalLines", Boolean.TRUE);
		defaults.put("Quicktable.rowHeigth", new Integer(23));
		defaults.put("Quicktable.intercellSpacing", new Dimension(1, 1));
		defaults.put("Quicktable.cellPropertiesModel", defaultCellPropertiesModel);
		try
		{
			defaults.put("Quicktable.nextIcon", loadIcon("next.gif"));
			defaults.put("Quicktable.previousIcon", loadIcon("prev.gif"));
			defaults.put("Quicktable.firstIcon", loadIcon("first.gif"));
			defaults.put("Quicktable.lastIcon", loadIcon("last.gif"));
			defaults.put("Quicktable.deleteIcon", loadIcon( "delete.gif"));
			defaults.put("Quicktable.addIcon", loadIcon("new.gif"));
		}
		catch (Exception e)
		{
		}

		putColor("Quicktable.buttonColor", "Button.background", true);
	}

	/** Prepares Properties from passed delimiter
		@param delimiter delimiter that is used to separate column data
	 */
	private Properties createDelimiterProperties(String delimiter)
	{
		Properties properties = new Properties();
		properties.put("delimiter", delimiter);
		return properties;
	}

	/**	Deletes the currently selected rows. Errors are passed to the error listeners
	 *  or shown in a message dialog.
		@see DBTable#addDeleteSql
	 */
	public void delete()
	{
		try
		{
			delete(table.getSelectedRows());
		}
		catch(Exception e)
		{
			for(int i = 0; errorListeners != null && i < errorListeners.size(); i++)
			{
				// Error code 6 marks a delete failure. Without a listener returning true, the
				// message is shown in a dialog.
				if (((DBTableErrorListener)errorListeners.elementAt(i)).errorOccured(6,  getMessage("UnableToDelete") + "\n" + e.getMessage(), e))
				{
					return;
				}
			}
			saveUIDefaults();
			JOptionPane.showMessageDialog(getOwnerFrame(),
										  e.getMessage(),
										  getMessage("UnableToDelete"), JOptionPane.ERROR_MESSAGE);
			restoreUIDefaults();
		}
	}

	/**	Deletes the rows passed as parameter.
		@param rows rows of QuickTable that have to be deleted
		@exception Exception when errors occur while deleting
	*/
	public void delete(int[] rows) throws Exception
	{
		// Null or empty arrays are rejected with a printed message, and nothing is deleted.
		if(!isNonEmptyArray( rows, "delete(int[] rows)","rows"))
		{
			return;
		}
		controller.deleteRows(rows);
		if(controlPanel != null)
		{
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
		}
	}

	/**
	 *  Shows the find dialog.
	 */
	public void doFind()
	{
		// The find dialog is owned by the hidden default frame and reused for find, replace and
		// find-next.
		if(findDialog == null)
		{
			findDialog = new FindReplaceDialog(getDefaultFrame(), this);
		}
		findDialog.initFind();
		findDialog.setVisible(true);
	}

	/**
	 *  Shows the find and replace dialog.
	 */
	public void doFindAndReplace()
	{
		if(findDialog == null)
		{
			findDialog = new FindReplaceDialog(getDefaultFrame(), this);
		}
		findDialog.initFindAndReplace();
		findDialog.setVisible(true);
	}

	private void applySort()
	{
		if (table.isEditing())
		{
			table.editingStopped(new ChangeEvent(table));
		}
		// An empty string leaves the direction to the database default, ascending.
		String sortStr = "DESC";
		if(sortAscending)
		{
			sortStr = "";
		}

		if(headerRenderer != null)
		{
			headerRenderer.setSort( ((Integer)sortColumns.elementAt(0)).intValue(),
			                        sortAscending);
			headerRenderer.validate();
			headerRenderer.repaint();
		}

		// The database sorts only when the query contains SELECT in any case and
		// doNotUseDatabaseSort is false; otherwise rows are sorted in memory.
		if( selectSql != null &&
			selectSql.toUpperCase().indexOf("SELECT") >= 0 &&
			!doNotUseDatabaseSort
		  )
		{
			// executing the query with new sort parameters
			String sortedSql = selectSql;
			// remove order by if present
			int index = 0;
			// Everything from the first ORDER BY, in any case, is dropped. Example: "select a, b
			// from t order by a" with sortColumns [2, 1], descending, becomes "select a, b from t
			// ORDER BY 2 DESC, 1 DESC".
			if( (index = sortedSql.toUpperCase().indexOf("ORDER BY")) > -1 )
			{
				sortedSql = sortedSql.substring(0, index);
			}

			sortedSql = sortedSql + " ORDER BY ";
			for(int i = 0; i < sortColumns.size() - 1; i++)
			{
				sortedSql = sortedSql + sortColumns.elementAt(i) + " " + sortStr + ", ";
			}
			sortedSql = sortedSql + sortColumns.elementAt(sortColumns.size() -
			 1) + " " + sortStr;

			String oldSelectSql = selectSql;
			// The rewritten query stays in selectSql, so the next sort strips this ORDER BY again.
			// Only a failed refresh puts the previous text back.
			selectSql = sortedSql;

			try
			{
				refresh();
			}
			catch(SQLException e)
			{
				// if query fails, restoring old selectSql and doing an internal sort
				selectSql = oldSelectSql;
				// A failed database sort falls back to the in-memory sort with the same columns
				// and direction.
				sortKeepingSelection();
			}
		}
		else
		{
			sortKeepingSelection();
		}
		repaint();
	}

	/**	Programmatically starts editing the cell at row and column, if the cell is editable.
			@param row the row index
			@param column the column index
			@return false if for any reason the cell cannot be edited, or if the indices are invalid
	 */
	public boolean editCellAt(int row, int column)
	{
		return table.editCellAt(row, column);
	}

	/**	Enables copy and paste between Excel and QuickTable. */
	public void enableExcelCopyPaste()
	{
		try
		{
			clipboardHandler = new ClipboardHandler(this);
		}
		catch(Exception e)
		{
			System.out.println(
			 "Error while accessing clipboard " + e.getMessage());
		}
	}

	/**
	 * Filters the table rows by comparing the values of a column with the given value
	 @param columnIndex index of the column to filter
	 @param operator comparison operator
	 @param value value to compare with
	 */
	public void filter(int columnIndex, int operator, Object value)
	{
		// ColumnFilter takes a one-based column, hence the + 1.
		filter(new ColumnFilter(columnIndex + 1, operator, value));
	}

	/**
	 @param f Filter implementation that filters displayed rows
	 @see Filter
	 */
	public void filter(Filter f)
	{
		FilteredTableModel ftm;
		// As in applySort, an open editor is stopped before the rows change under it.
		if (table.isEditing())
		{
			table.editingStopped(new ChangeEvent(table));
		}
		// The model is wrapped once; later filters are set on the same wrapper instead of stacking
		// wrappers.
		if(rowModel.getModel() instanceof FilteredTableModel)
		{
			ftm = (FilteredTableModel)rowModel.getModel();
		}
		else
		{
			ftm = new FilteredTableModel(rowModel.getModel());
			rowModel.setModel(ftm);
		}
		ftm.setFilter(f);
		// Moves to the first remaining row. With none left, isValidRow prints a message.
		first();
		if(controlPanel != null)
		{
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
		}
	}

	protected void finalize() throws Throwable
	{
		try
		{
			// Closes the statements when the object is collected; a SQLException is printed, not
			// thrown.
			close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}

		super.finalize();
	}

	/**
	 *  Finds the text.
	 *@param row The first row where the search will start
	 *@param columnIndex The starting index in searchCols where the search will start
	 *@param searchString The string to be searched
	 *@param searchCols column numbers to search in
	 *@param next true if the search should be done downward from the row otherwise search will be done upwards from the row
	 *@return The location of the match or where the search finished
	 */
	public Point find(int row, int columnIndex, String searchString, Vector searchCols, boolean next)
	{
		if( !isNonEmptyString(searchString,
							  "find(int r, int colIndex,String findString1,Vector searchCol, boolean next)",
							  "findString1") )
		{
			return null;
		}
		int colIndex = columnIndex;
		boolean foundMatch = false;
		boolean continuedSearch = true;
		int i = row;
		// A search starting at row 0 or at the selected row is a fresh search. If it finishes
		// without a match it reports the text as not found; otherwise "finished searching" is
		// shown. A match returns before this point, so reaching the end always means no match in
		// this call.
		if (row == 0 || row == table.getSelectedRow())
		{
			continuedSearch = false;
		}

		// Columns with editor type 4 or 5 are searched by their displayed text rather than the
		// stored value.
		boolean[] isSpecialEditing = getSpecialEditorFlags();

		Object cellData;
		String upperCellText;
		int pos;

		// Setting string to upper case
		String findString = searchString.toUpperCase();

		// Iterating over rows
		while (i < rowModel.getRowCount() && i >= 0)
		{
			while (colIndex < searchCols.size() && colIndex >= 0)
			{
				int columnNumber = ( (Integer) searchCols.elementAt(colIndex)).intValue();

				// searchCols holds one-based numbers. Example: [1, 3] searches view columns 0 and
				// 2.
				if(isSpecialEditing[columnNumber - 1])
				{
					cellData = getDisplayText(i, columnNumber -1);
				}
				else
				{
					cellData = table.getValueAt(i, columnNumber - 1);
				}

				if (cellData != null)
				{
					upperCellText = cellData.toString();
					upperCellText = upperCellText.toUpperCase();
					if(next)
					{
						// Searching forward
						pos = upperCellText.indexOf(findString, lastFindIndex != -1 ? lastFindIndex : 0);
					}
					else
					{
						// searching backward
						pos = upperCellText.lastIndexOf(findString, lastFindIndex != -1 ? lastFindIndex : upperCellText.length() - 1);
					}

					if (pos != -1)
					{
						// found string in the cell
						table.scrollRectToVisible(table.getCellRect(i,
						 columnNumber - 1, true));
						table.editCellAt(i, columnNumber - 1);
						if(next)
						{
							// next search in this cell starts after the found text
							lastFindIndex = pos + findString.length();
						}
						else
						{
							// next backward search in this cell starts before the found text;
							// -2 leaves nothing to search, as -1 would start at the cell's end
							lastFindIndex = pos > 0 ? pos - 1 : -2;
						}
						// With a text editor, the match is selected inside it. focusGained on a
						// DefaultCaret makes the selection visible without moving focus.
						if(table.getEditorComponent() instanceof JTextField)
						{
							JTextField textField = (JTextField)table.getEditorComponent();
							textField.setEditable(true);
							textField.setEnabled(true);
							if(textField.getCaret() instanceof DefaultCaret)
							{
								((DefaultCaret)textField.getCaret()).focusGained(null);
							}
							else
							{
								textField.requestFocus();
							}
							textField.setCaretPosition(pos);
							textField.moveCaretPosition(pos + findString.length());
							// The Point holds the row and the index into searchCols, not the
							// column number. A caller can pass both straight back to continue the
							// search.
							return new Point(i, colIndex);
						}
						// Other editors simply start editing; cells that cannot be edited are only
						// selected.
						if(table.isCellEditable(i, columnNumber - 1))
						{
							table.editCellAt(i, columnNumber - 1);
							return new Point(i, colIndex);
						}
						table.setRowSelectionInterval(i, i);
						table.setColumnSelectionInterval(columnNumber - 1, columnNumber - 1);
						return new Point(i, colIndex);
					}
					// string not found in this cell
					lastFindIndex = -1;
				}
				if(next)
				{
					// goto next column
					colIndex++;
				}
				else
				{
					colIndex--;
				}
			}

			if(next)
			{
				// goto next row and start from first column
				i++;
				colIndex = 0;
			}
			else
			{
				// goto previous row and start from last column of that row
				i--;
				colIndex = searchCols.size() - 1;
			}
		}

		// The loop leaves i one step past the searched range, so it is moved back. Example: a
		// forward search over 10 rows ends with i = 10 and returns row 9, index 0.
		if(!next)
		{
			i++;
			colIndex = searchCols.size() - 1;
		}
		else
		{
			i--;
			colIndex = 0;
		}
		lastFindIndex = -1;
		if(showFindReplaceMessages)
		{
			if(!continuedSearch && !foundMatch)
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getFormattedMessage("SearchTextNotFound",
				 new Object[] {searchString}));
			else
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getMessage("FinishedSearching"));
		}
		return new Point(i, colIndex);
	}

	/**
	 *  Finds the text within the given rows
	 *@param row The first row where the search will start
	 *@param columnIndex The starting index in searchCols where the search will start
	 *@param searchString The string to be searched
	 *@param searchCols column numbers to search in
	 *@param next true if the search should be done downward
	 *@param searchRows  The row indices to search
	 *@return The location of the match or where the search finished
	 */
	public Point find(int row, int columnIndex, String searchString, Vector searchCols, boolean next, int[] searchRows)
	{
		String methodSignature = "find(int r, int colIndex,String findString1,Vector searchCol, boolean next, int[] row )";
		if( !isNonEmptyString(searchString,methodSignature, "findString1"))
		{
			return null;
		}
		if( !isNonEmptyArray(searchRows, methodSignature,"row"))
		{
			return null;
		}

		int colIndex = columnIndex;
		boolean foundMatch = false;
		boolean continuedSearch = true;
		int i = row;

		if (row == 0 || row == table.getSelectedRow())
			continuedSearch = false;

		boolean[] isSpecialEditing = getSpecialEditorFlags();

		Object cellData;
		String upperCellText;
		int pos;
		String findString = searchString.toUpperCase();

		// The first and last entries of searchRows bound an inclusive range of view rows, and
		// every row in that range is searched.
		while (i <= searchRows[searchRows.length -1] && i >= searchRows[0])
		{
			while (colIndex < searchCols.size() && colIndex >= 0)
			{
				int columnNumber = ( (Integer) searchCols.elementAt(colIndex)).intValue();
				if(isSpecialEditing[columnNumber - 1])
				{
					cellData = getDisplayText(i, columnNumber -1);
				}
				else
				{
					cellData = table.getValueAt(i, columnNumber - 1);
				}
				if (cellData != null)
				{
					upperCellText = cellData.toString();
					upperCellText = upperCellText.toUpperCase();
					// Each cell is searched from its start; there is no resume position inside a
					// cell.
					pos = upperCellText.indexOf(findString);
					if (pos != -1)
					{
						// found string in the cell
						table.scrollRectToVisible(table.getCellRect(i,
						 columnNumber - 1, true));
						table.editCellAt(i, columnNumber - 1);

						if(table.getEditorComponent() instanceof JTextField)
						{
							JTextField textField = (JTextField)table.getEditorComponent();
							textField.setEditable(true);
							textField.setEnabled(true);
							if(textField.getCaret() instanceof DefaultCaret)
							{
								((DefaultCaret)textField.getCaret()).focusGained(null);
							}
							else
							{
								textField.requestFocus();
							}
							textField.setCaretPosition(pos);
							textField.moveCaretPosition(pos + findString.length());
							return new Point(i, colIndex);
						}
						if(table.isCellEditable(i, columnNumber - 1))
						{
							table.editCellAt(i, columnNumber - 1);
							return new Point(i, colIndex);
						}
						table.setRowSelectionInterval(i, i);
						table.setColumnSelectionInterval(columnNumber - 1, columnNumber - 1);
						return new Point(i, colIndex);
					}
				}
				if(next)
				{
					// goto next column
					colIndex++;
				}
				else
				{
					colIndex--;
				}
			}

			if(next)
			{
				// goto next row and start from first column
				i++;
				colIndex = 0;
			}
			else
			{
				// goto previous row and start from last column of that row
				i--;
				colIndex = searchCols.size() - 1;
			}
		}

		if(!next)
		{
			i++;
			colIndex = searchCols.size() - 1;
		}
		else
		{
			i--;
			colIndex = 0;
		}

		if(showFindReplaceMessages)
		{
			if(!continuedSearch && !foundMatch)
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getFormattedMessage("SearchTextNotFound",
				 new Object[] {searchString}));
			else
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getMessage("FinishedSearching"));
		}
		return new Point(i, colIndex);
	}

	/**
	 * Returns a font that can display the passed text, searching through local graphics environment.
	 *@param sampleText Any text that should be displayable using the found font.
	 *@return Font that can display sample text. Font("Dialog", Font.PLAIN, 12) if suitable font is not found
	 */
	public Font findFont(String sampleText)
	{
		if(!isNonEmptyString(sampleText, "findFont(String sampleText)","sampleText"))
		{
			return null;
		}
		System.out.println("Searching fonts for " + sampleText);
		Font fontFound = null;

		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Font fonts[] = graphicsEnvironment.getAllFonts();
		for(int i=0; i < fonts.length; i++)
		{
			if(fonts[i].canDisplayUpTo(sampleText)== sampleText.length() && (!fonts[i].getFontName().startsWith("dialog")) &&(!fonts[i].getFontName().startsWith("monospaced")) &&(!fonts[i].getFontName().startsWith("sansserif")) &&(!fonts[i].getFontName().startsWith("serif")))
			{
				// The matching face is returned at plain 12 points, whatever size the listed font
				// had.
				fontFound = new Font(fonts[i].getFontName(), Font.PLAIN, 12);
				break;
			}
		}
		if(fontFound == null)
		{
			System.out.println("Unable to find font");
			return new Font(Font.DIALOG, Font.PLAIN, 12);
		}
		return fontFound;
	}

	/**
	 *  Generate a TableChangeEvent for the cell specified
	 *@param row The cell row
	 *@param column The cell column
	 */
	public void fireTableCellUpdated(int row, int column)
	{
		controller.fireTableCellUpdated(row, column);
	}

	/**
	 *  Generate a TableChangeEvent.
	 */
	public void fireTableDataChanged()
	{
		controller.fireTableDataChanged();
	}

	/**	Goes to the first row. */
	public void first()
	{
		goToRow(0);
	}

	/**
	 * Tooltip text comes from the resource bundle, and the set font, if any, is applied.
	 */
	private JButton createNavButton(String navIconName, String alternateLabel, Insets insets, String tooltipKey, JPanel panelToAdd)
	{
		ImageIcon icon = loadIcon(navIconName);
		JButton theButton = null;
		// Without the icon, the button shows the text label instead.
		if (icon != null)
			theButton = new JButton(icon);
		else
			theButton = new JButton(alternateLabel);
		theButton.setMargin(insets);
		theButton.setToolTipText(getMessage(tooltipKey));
		applyFont(theButton);
		panelToAdd.add(theButton);
		return theButton;
	}

	/** Returns model that contains attributes pertaining to cell editors and cell renderers. */
	public CellPropertiesModel getCellPropertiesModel()
	{
		return cellPropertiesModel;
	}

	/**
	 *  Returns the column at a particular index
	 *@param columnIndex The column index value
	 *@return The column
	 */
	public Column getColumn(int columnIndex)
	{
		return (Column)columnModel.getColumn(columnIndex);
	}

	/**
	 *  Returns the column at a particular index in the order the columns were created
	 *@param columnIndex The column index value
	 *@return The column
	 */
	public Column getColumnAsCreated(int columnIndex)
	{
		return (Column)columnModel.getCreatedColumn(columnIndex);
	}

	/**	Gets the column by the column name in the database.
	 *@param colName The column name
	 *@return The column
	 */
	public Column getColumnByDatabaseName(String colName)
	{
		if(!isNonEmptyString(colName,"getColumnByDatabaseName(String colName)","colName"))
		{
			return null;
		}
		return columnModel.getColumnByDatabaseName(colName);
	}

	/**	Gets the column by its header name.
	 *@param headerName The header name
	 *@return The column
	 */
	public Column getColumnByHeaderName(String headerName)
	{
		if(!isNonEmptyString(headerName,"getColumnByHeaderName(String colName)","colName"))
		{
			return null;
		}
		return columnModel.getColumnByHeaderName(headerName);
	}

	/**
	 * @return The number of columns in the grid
	 */
	public int getColumnCount()
	{
		return table.getColumnCount();
	}

	/**
	 * @return the Connection
	 * @see DBTable#connectDatabase connectDatabase()
	 */
	public Connection getConnection()
	{
		return controller.getConnection();
	}

	public JPanel getControlPanel()
	{
		if (debug)
			System.out.println("Default QuickTable control panel Modified");
		return controlPanel;
	}

	/**
	 *@param originalColumnNumber original column number
	 *@return current column index */
	public int getCurrentIndexForOriginalColumn(int originalColumnNumber)
	{
		return columnModel.getCurrentIndex(originalColumnNumber);
	}

	/**
	 * Returns 2-dimensional array with data from QuickTable.
	 * @return Object[][] Array with all the data.
	 */
	public Object[][] getDataArray()
	{
		// Stops editing and commits first, so a value still in an editor is included.
		save();
		int size = table.getRowCount();
		Object[][] result = new Object[size][table.getColumnCount()];

		int rowNum = 0;

		for(rowNum = 0; rowNum < size ; rowNum++)
		{
			// Reading the cell first makes sure the row is loaded, the same way loadAllRows loads
			// by touching the last row. The row is then copied from the controller in view order,
			// so sorting and filtering decide the order of the result.
			table.getValueAt(rowNum,0);
			( (DataVector) controller.dataRows.
			  get(rowModel.getModelRow(rowNum))).copyInto(result[rowNum]);
		}
		return result;
	}

	/**
	 * Gets data from the QuickTable as a vector.
	 * @return Vector with all the data from QuickTable
	 */
	public Vector getDataVector()
	{
		// Commits any open edit first, so the result includes it.
		save();
		int size = table.getRowCount();
		Vector result = new Vector(size);
		int rowNum = 0;

		for(rowNum = 0; rowNum < size ; rowNum++)
		{
			// Touching the row loads it before its data is read by model row.
			table.getValueAt(rowNum,0);
			result.addElement(
			( (DataVector) controller.dataRows.get(rowModel.getModelRow(rowNum))).
			  toVector());
		}
		return result;
	}

	/**
	 * @return databaseDriver to be used to connect to database
	 */
	public String getDatabaseDriver()
	{
		return databaseDriver;
	}

	/**
	 * @return UPDATE_DATABASE_ON_ROW_EXIT or UPDATE_DATABASE_ON_CELL_EXIT
	 */
	public int getDatabaseUpdateMode()
	{
		return databaseUpdateMode;
	}

	/**	 @return editing column index, -1 if nothing is being edited */
	public int getEditingColumn()
	{
		return table.getEditingColumn();
	}

	/**	 @return editing row index, -1 if nothing is being edited */
	public int getEditingRow()
	{
		return table.getEditingRow();
	}

	Object convertValue(int row, int col, String value)
	{
		// Display text is turned back into the stored value only for DBTableCellEditor columns;
		// other strings are returned as they are, and null stays null.
		if(value == null)
		{
			return null;
		}
		TableCellEditor tce = table.getCellEditor(row, col);
		if(tce == null)
		{
			return value;
		}
		if(tce instanceof DBTableCellEditor)
		{
			return ((DBTableCellEditor)tce).convertDisplayToActual(value);
		}
		return value;
	}

	/**
	 * gets the fixed table on the left. Make sure to call setFixedColumns before calling this method.
	 */
	public JTable getFixedTable()
	{
		return fixedTable;
	}

	static ImageIcon loadIcon(String icon)
	{
		try
		{
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			// The image is first looked up relative to this class. If that throws, the class
			// loader is tried with the package path; null is returned when both fail.
			return new ImageIcon(toolkit.getImage(DBTable.class.getResource( icon)));
		}
		catch(Exception e)
		{
			try
			{
				ClassLoader cl = DBTable.class.getClassLoader();
				return new ImageIcon(cl.getResource( "quick/dbtable/" + icon));
			}
			catch(Exception e1)
			{
				System.out.println("File " + icon + " not found in classpath. Error=" + e1.getMessage() +
								"," + e.getMessage() + ". This file will be available under quick/dbtable directory in quicktable jar file. If you have extracted files " +
								"from Quicktable jar , make sure the images in jar are available in classpath");
			}
		}
		return null;
	}

	/**	@return The jdbcUrl */
	public String getJdbcUrl()
	{
		return jdbcUrl;
	}

	/**	@return The maximum number of rows retrieved */
	public int getMaximumRowCount()
	{
		return controller.getMaxRows();
	}

	/**
	 * Get original column index from the visual column index
	 *@param visualColumnIndex The visual column number
	 *@return The original column number
	 */
	public int getOriginalColumnIndex(int visualColumnIndex)
	{
		return columnModel.getOriginalIndex(visualColumnIndex);
	}

	protected Component getRootComponent()
	{
		getOwnerFrame();
		return controller.getParentComponent();
	}

	/**
	 *  Returns frame that contains this QuickTable, or a default frame.
	 *@return Frame
	 */
	protected Frame getOwnerFrame()
	{
		if(ownerFrame != null)
		{
			return ownerFrame;
		}
		boolean foundParent = false;
		Component iterator = this;
		// Walks up to the first Frame, Applet or Dialog. Only a Frame is cached in ownerFrame. For
		// an Applet or Dialog, the controller gets that container as parent, but dialogs are owned
		// by the hidden default frame.
		while (!(  (iterator instanceof Frame) || (iterator instanceof Applet)|| (iterator instanceof Dialog)))
		{
			if (iterator.getParent() == null)
			{
				foundParent = false;
				break;
			}

			iterator = iterator.getParent();
			foundParent = true;
		}

		// Without such an ancestor (for example before the panel is added anywhere), the hidden
		// default frame is returned and nothing is cached, so later calls search again.
		if (foundParent)
		{
			controller.setParentComponent( iterator);
			if(iterator instanceof Frame)
			{
				ownerFrame =  (Frame) iterator;
				return ownerFrame;
			}
			return getDefaultFrame();
		}
		else
		{
			return getDefaultFrame();
		}
	}

	private RootPaneContainer getRootPaneContainer()
	{
		if(rootPaneContainer != null)
		{
			return rootPaneContainer;
		}
		Component iterator = this;
		// The first RootPaneContainer found is cached. Null is returned, and not cached, while the
		// panel is not inside a window.
		while (!(iterator instanceof RootPaneContainer))
		{
			if (iterator == null)
			{
				return null;
			}
			iterator = iterator.getParent();
		}

		rootPaneContainer = (RootPaneContainer)iterator;

		return rootPaneContainer;
	}

	/** @return The password */
	public String getPassword()
	{
		return password;
	}

	/**
	 *@return The print preview panel
	 */
	public PreviewPanel getPrintPreviewCanvas()
	{
		PrintableTable pt = new PrintableTable(table);
		return new PreviewPanel(pt);
	}

	/**
	 *@param pageWidth Width of the page in pixels
	 *@param pageHeight Height of the page in pixels
	 *@return The print preview panel
	 */
	public PreviewPanel getPrintPreviewCanvas(int pageWidth, int pageHeight)
	{
		PrintableTable pt = new PrintableTable(table, new PrintProperties(pageWidth, pageHeight));
		return new PreviewPanel(pt);
	}

	/**
	 *@param prop PrintProperties object
	 *@return The print preview panel
	 */
	public PreviewPanel getPrintPreviewCanvas(PrintProperties prop)
	{
		PrintableTable pt = new PrintableTable(table, prop);
		return new PreviewPanel(pt);
	}

	/**
	 *  Returns a java.awt.print.Printable for printing the table
	 * @param prop  PrintProperties
	 */
	public Printable getPrintable(PrintProperties prop)
	{
		return new TablePrintable(new PrintableTable(table, prop));
	}

	/** @return for each column, true if its cell editor is of type 4 or 5, whose display text differs from the value */
	boolean[] getSpecialEditorFlags()
	{
		int colCount = table.getColumnCount();
		boolean[] result = new boolean[colCount];
		for(int i = 0; i < colCount; i++)
		{
			TableCellEditor tce = getColumn(i).getCellEditor();
			int editorType = -1;
			if(tce instanceof DBTableCellEditor)
			{
				editorType = ((DBTableCellEditor)tce).editorType;
			}
			// Types 4 and 5 show text that differs from the stored value.
			if( editorType == 5 || editorType == 4)
			{
				result[i] = true;
			}
			else
			{
				result[i] = false;
			}
		}
		return result;
	}

	String getDisplayText(int row, int col)
	{
		Object cellData = table.getValueAt(row, col);
		if(cellData == null)
		{
			return null;
		}
		TableCellRenderer tcr = table.getCellRenderer(row, col);
		if(tcr == null)
		{
			return cellData.toString();
		}
		Component com = tcr.getTableCellRendererComponent(table, cellData, false, false, row, col);
		if(com == null)
		{
			return cellData.toString();
		}
		// The renderer's label text is what the user sees; other renderer components fall back to
		// toString().
		if(com instanceof JLabel)
		{
			return ((JLabel)com).getText();
		}
		return  cellData.toString();
	}

	/**
	 * @return The number of rows in the grid
	 */
	public int getRowCount()
	{
		return table.getRowCount();
	}

	/**
	 *  Returns the row object at a particular index.
	 *@param rowIndex The row index value
	 *@return The row object
	 */
	public Object getRowObject(int rowIndex)
	{
		return controller.getRowObject(rowModel.getModelRow(rowIndex));
	}

	/**
	 * @return the select sql
	 */
	public String getSelectSql()
	{
		return selectSql;
	}

	/**
	* Returns the index of the first selected column, -1 if no column is selected.
	*/
	public int getSelectedColumn()
	{
		return table.getSelectedColumn();
	}

	/**
	* Returns the number of selected columns in QuickTable
	*/
	public int getSelectedColumnCount()
	{
		return table.getSelectedColumnCount();
	}

	/**
	* Returns the indices of the selected columns in QuickTable
	*/
	public int[] getSelectedColumns()
	{
		return table.getSelectedColumns();
	}

	/**
	* Returns the index of the first selected row, -1 if no row is selected.
	*/
	public int getSelectedRow()
	{
		return table.getSelectedRow();
	}

	/**
	* Returns the number of selected rows in QuickTable
	*/
	public int getSelectedRowCount()
	{
		return table.getSelectedRowCount();
	}

	/**
	* Returns the int array with row positions that are selected.
	*/
	public int[] getSelectedRows()
	{
		return table.getSelectedRows();
	}

	/** @return the skin object, if any assigned */
	public Skin getSkin()
	{
		return skin;
	}

	/** Returns the value assigned to key either in skin or in defaults.
	 *@param key The key value
	 *@return Value for the specified key
	 */
	protected Object getSkinValue(String key)
	{
		// A value from the skin wins; a missing or null skin value falls back to the shared
		// defaults. The key strings must match those used in initDefaults exactly.
		Object result = null;
		if(skin != null)
		{
			result = skin.get(key);
			if(result != null)
			{
				return result;
			}
		}
		result = defaults.get(key);
		return result;
	}

	/**
	 * Returns Vector with model indices of the sort columns used in the last sort.
	 *@return The sortColumns
	 */
	public Vector getSortColumns()
	{
		return sortColumns;
	}

	/**
	 *  Gets the resource value for this component
	 *@param key The message key name
	 *@return The message
	 */
	String getMessage(String key)
	{
		try
		{
			// Returns "" both when the key is missing and when the bundle failed to load in the
			// constructor (resourceBundle is then null). The problem is printed, not thrown.
			return resourceBundle.getString(key);
		}
		catch(Exception e)
		{
			System.out.println(key + " not found in the default properties. Please make sure QuickTable.properties file is " +
							"located in classpath. If you have extracted the class files from jar and " +
							"put in classpath, make sure you put the QuickTable.properties from the jar in classpath.");
		}
		return "";
	}

	/**
	 *  gets the formatted message with the given arguments
	 *@param key The message key name
	 *@param argument The argument array
	 *@return The formatted message
	 */
	String getFormattedMessage(String key, Object[] argument)
	{
		try
		{
			// One MessageFormat is reused: its pattern is replaced on every call before
			// formatting. Any failure gives "".
			messageFormat.applyPattern(resourceBundle.getString(key));
			return messageFormat.format( argument);
		}
		catch(Exception e)
		{
			System.out.println(key + " not found in default properties file or formatting problem. Please make sure QuickTable.properties file is " +
								"located in classpath. If you have extracted the class files from jar and " +
								"put in classpath, make sure you put the QuickTable.properties from the jar in classpath.");
		}
		return "";
	}

	/**
	 * @return The table
	 */
	public JTable getTable()
	{
		return table;
	}

	/**
	 * @return The table header */
	public JTableHeader getTableHeader()
	{
		return table.getTableHeader();
	}

	/**
	 *  gets the default frame used as owner of dialogs
	 *@return The default frame
	 */
	protected Frame getDefaultFrame()
	{
		if(defaultFrame == null)
		{
			// The hidden frame only owns dialogs; cleanup disposes it.
			defaultFrame = new Frame();
		}
		return defaultFrame;
	}

	String getSqlTypeName(int sqlType)
	{
		String result = null;
		try
		{
			if(sqlTypeNames == null)
			{
				sqlTypeNames = new Hashtable();
				// Built once per instance by reflection over the public int constants of
				// java.sql.Types. Example: 12 maps to "VARCHAR". A code that has no constant, such
				// as 9999, returns "9999".
				Field f[] = Types.class.getFields();

				for(int i =0; i< f.length; i++)
				{
					try
					{
						sqlTypeNames.put(new Integer(f[i].getInt(null)), f[i].getName());
					}
					catch(Exception e)
					{
					}
				}
			}
			result = (String)sqlTypeNames.get(new Integer(sqlType));
		}
		catch(Exception e)
		{
		}
		if(result == null)
		{
			return Integer.toString(sqlType);
		}
		else
		{
			return result;
		}
	}

	/** @return The user */
	public String getUser()
	{
		return user;
	}

	/**
	 *  Gets the Object value at the row and column specified.
	 *@param row The row of the required cell
	 *@param column The column of the required cell
	 *@return The cell value
	 */
	public Object getValueAt(int row, int column)
	{
		return table.getValueAt(row, column);
	}

	/** Returns quick table version */
	public String getVersion()
	{
		return "QuickTable 2.0.5.31";
	}

	/** Moves to specified zero-based row
	 *@param row The row to move to
	 */
	public void goTo(int row)
	{
		goToRow(row);
	}

	/** Moves to specified zero-based row, if the event listeners allow it
	 *@param r The row to move to
	 */
	private void goToRow(int r)
	{
		if(!isValidRow(r, "goToRow(int row)", "row"))
		{
			return;
		}
		boolean allowed = true;
		// The lead index is used, since it can differ from the first selected row.
		int oldSelectedRow = table.getSelectionModel().getLeadSelectionIndex();
		int oldSelectedColumn = table.getSelectedColumn();
		try
		{
			// Every listener is asked, even after one has refused; any false blocks the move. The
			// old column is passed as both the old and the new column. If a listener throws, the
			// trace is printed and the listeners after it are not asked.
			if(oldSelectedRow != r && r != -1)
			{
				for (int i = 0;
					 eventListeners != null && i < eventListeners.size(); i++)
				{
					if (!  ( (DBTableEventListener) eventListeners.elementAt(i)).
						beforeRowSelectionChange(
						oldSelectedRow,
						r,
						oldSelectedColumn,
						oldSelectedColumn))
					{
						allowed = false;
					}
				}
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}

		if (!allowed)
		{
			if (debug)
			{
				System.out.println(
				"Selection change not allowed by DBTableEventListener");
			}
			return;
		}
		// scrollToCellVisible reads the target row first and stops editing before the selection
		// moves.
		scrollToCellVisible(r, 0);
		table.setRowSelectionInterval(r, r);
	}

	/**
	 * inserts row at the end and moves to the row to be edited.
	 * @param data the vector of data to be inserted
	 */
	public void insert(Vector data)
	{
		insert(data, -1);
	}

	public void insert(Vector data, int index)
	{
		// The Vector must have exactly one element per column, otherwise nothing is inserted and a
		// message is printed.
		if(!isVectorOfSize(data, "insert(Vector insertElements, int row)", "insertElements", columnModel.getColumnCount()))
		{
			return;
		}
		// Check for editing and stop it
		if (table.isEditing() )
		{
			table.editingStopped(new ChangeEvent(table));
		}
		controller.commitPendingEdit();

		boolean append = true;

		// An index inside the current row range inserts there; -1 or any index at or past the end
		// appends. Example: with 5 rows, index 2 inserts at view row 2, while 5 or 7 append.
		if(index >= 0 && index < rowModel.getRowCount())
		{
			append = false;
		}

		// The flag must be set before insertRecord and cleared only after the selection calls
		// below. The row selection listener reads it to skip commitPendingEdit while the new row
		// is being selected.
		insertingRow = true;
		int r = controller.insertRecord( data, index);
		int visibleRowNumber = 0;
		if(append)
		{
			visibleRowNumber = rowModel.addRow(r);
			table.setRowSelectionInterval(visibleRowNumber, visibleRowNumber);
			selectFirstVisibleColumnCell(visibleRowNumber, true);
		}
		else
		{
			rowModel.insertRow(index, r);
			table.setRowSelectionInterval(index, index);
			selectFirstVisibleColumnCell(index, true);
		}
		insertingRow = false;
		if(controlPanel != null)
		{
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
		}
	}

	/**	Inserts empty record and moves to the inserted record, so that it can be edited.
		Call {@link DBTable#save save()} to update database.
	 */
	public void insertEmptyRecord()
	{
		// Check for editing and stop it
		if (table.isEditing() )
		{
			table.editingStopped(new ChangeEvent(table));
		}
		controller.commitPendingEdit();

		// One empty string per column makes a blank row for the user to fill in; save() writes it
		// to the database.
		Vector insertElements = new Vector();

		for(int i=0;i<controller.getColumnCount();i++)
		{
			insertElements.addElement("");
		}

		insertingRow = true;
		int r = controller.insertRecord( insertElements, -1);
		int visibleRowNumber = rowModel.addRow(r);
		table.scrollRectToVisible(table.getCellRect(visibleRowNumber, 0, true));
		table.setRowSelectionInterval(visibleRowNumber, visibleRowNumber);
		selectFirstVisibleColumnCell(visibleRowNumber, true);

		if(controlPanel != null)
		{
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
		}
		insertingRow = false;
	}

	/**
	 * inserts row without selecting it.
	 * @param data the vector of data to be inserted
	 * @param index row index, or -1 to append
	 */
	public void insertSilent(Vector data, int index)
	{
		if(!isVectorOfSize(data, "insertSilent(Vector insertElements, int row)", "insertElements", columnModel.getColumnCount()))
		{
			return;
		}

		controller.commitPendingEdit();
		boolean append = true;

		// Same placement rule as insert(Vector, int), but the selection and focus are left alone.
		if(index >= 0 && index < rowModel.getRowCount())
		{
			append = false;
		}

		insertingRow = true;
		// The data change clears the selection, so the selected row is selected again after it
		int selectedRow = table.getSelectedRow();
		int r = controller.insertRecord( data, index);
		if(append)
		{
			rowModel.addRow(r);
		}
		else
		{
			rowModel.insertRow(index, r);
		}
		if(selectedRow >= 0)
		{
			selectedRow += !append && index <= selectedRow ? 1 : 0;
			table.setRowSelectionInterval(selectedRow, selectedRow);
		}
		insertingRow = false;
		if(controlPanel != null)
		{
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
			// The row field was emptied with the selection.
			rowNumberField.setText(selectedRow >= 0 ? Integer.toString(selectedRow + 1) : "");
		}
	}

	/** Registers the navigation, insert, delete and find key strokes on the grid */
	private void registerKeyboardActions()
	{
		ActionListener listener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (e.getActionCommand().compareTo("home") == 0)
				{
					int r = table.getSelectedRow();
					int c = 0;
					table.scrollRectToVisible(table.getCellRect(r, c, true));
					table.editCellAt(r, c);
				}
				else if (e.getActionCommand().compareTo("end") == 0)
				{
					int r = table.getSelectedRow();
					int c = table.getColumnCount() - 1;
					table.scrollRectToVisible(table.getCellRect(r, c, true));
					table.editCellAt(r, c);
				}
				else if (e.getActionCommand().compareTo("home1") == 0)
				{
					int r = 0;
					int c = 0;
					table.scrollRectToVisible(table.getCellRect(r,
			  c, true));
					// a grid without rows has no row to select
					if(table.getRowCount() > 0)
					{
						table.setRowSelectionInterval(r, r);
					}
				}
				else if (e.getActionCommand().compareTo("end1") == 0)
				{
					// With no rows, r is -1 and no row is selected.
					int r = table.getRowCount() - 1;
					int c = 0;
					table.scrollRectToVisible(table.getCellRect(r,
			  c, true));
					if(r >= 0)
					{
						table.setRowSelectionInterval(r, r);
					}
				}
				else if (e.getActionCommand().compareTo("pageUp") == 0)
				{
					int oldRow = table.getSelectedRow();
					int oldCol = table.getSelectedColumn();
					Rectangle curVis = table.getVisibleRect();
					Rectangle nextVis = table.getCellRect(oldRow, oldCol, true);
					// The current cell is moved up by one visible height less the header height.
					// Example: visible height 400, header 23, cell at y 1000 gives y 623, which
					// with 23-pixel rows is row 27.
					nextVis.translate(0, - (curVis.height - table.getTableHeader().
										  getHeight())
									  );
					if (nextVis.y < 0)
					{
						nextVis.y = 0;
					}

					int row = table.rowAtPoint(new Point(nextVis.x, nextVis.y));
					if (row >= 0)
					{
						table.setRowSelectionInterval(row, row);
					}
					table.scrollRectToVisible(table.getCellRect(row, oldCol, true));
				}
				else if (e.getActionCommand().compareTo("pageDown") == 0)
				{
					int oldRow = table.getSelectedRow();
					int oldCol = table.getSelectedColumn();
					Rectangle curVis = table.getVisibleRect();
					Rectangle nextVis = table.getCellRect(oldRow, oldCol, true);
					nextVis.translate(0, curVis.height - table.getTableHeader().
									  getHeight());
					if (nextVis.y < 0)
					{
						nextVis.y = 0;
					}
					// Past the last row, rowAtPoint returns -1 and the selection stays where it
					// was.
					int row = table.rowAtPoint(new Point(nextVis.x, nextVis.y));
					if (row >= 0)
					{
						table.setRowSelectionInterval(row, row);
						table.scrollRectToVisible(table.getCellRect(row,
						 oldCol, true));
					}
				}
				else if (e.getActionCommand().compareTo("insert") == 0)
				{
					// Check for editing and stop it
					if (table.isEditing() )
					{
						table.editingStopped(new ChangeEvent(table));
					}

					if(controller.rowListeners != null)
					{
						for(int i=0;i<controller.rowListeners.size();i++)
						{
							if(!((DatabaseChangeListener)controller.rowListeners.get(i)).onNewButtonClick())
							{
								return;
							}
						}
					}
					else if(!controller.editable)
					{
						System.out.println("Non editable mode: You cannot insert data");
						return;
					}
					insertEmptyRecord();
				}
				else if (e.getActionCommand().compareTo("find") == 0)
				{
					doFind();
				}
				else if (e.getActionCommand().compareTo("replace") == 0)
				{
					doFindAndReplace();
				}
				else if (e.getActionCommand().compareTo("findNext") == 0)
				{
					if(findDialog == null)
					{
						doFind();
					}
					else
					{
						// A dialog that already exists is shown again and searches from where it
						// left off.
						findDialog.show();
						findDialog.findNext();
					}
				}
				else if (e.getActionCommand().compareTo("del") == 0)
				{
					// Delete key while editing belongs to the editor
					if (table.isEditing() )
					{
						return;
					}
					if(controller.rowListeners != null)
					{
						for(int i=0;i<controller.rowListeners.size();i++)
						{
							if(!((DatabaseChangeListener)controller.rowListeners.get(i)).onDeleteButtonClick())
							{
								return;
							}
						}
					}
					else
					{
						if(!controller.editable)
						{
							System.out.println("Non editable mode: You cannot delete data");
							return;
						}
						int returnVal;
						saveUIDefaults();
						returnVal =
						 JOptionPane.showConfirmDialog(null, getMessage("DeleteConfirm"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						restoreUIDefaults();
						if (returnVal == JOptionPane.NO_OPTION)
						{
							return;
						}
					}
					delete();
				}
			}
		};
		// Read only once, during construction; changing listenKeyPressEventsWholeWindow later does
		// not re-register the keys. WHEN_IN_FOCUSED_WINDOW makes the keys act even when another
		// component in the window has focus.
		int keyCondition = JComponent.WHEN_IN_FOCUSED_WINDOW;

		if(!listenKeyPressEventsWholeWindow)
		{
			keyCondition = JComponent.WHEN_FOCUSED;
		}
		KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0);
		table.registerKeyboardAction(listener, "home",
			  keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_END, 0);
		table.registerKeyboardAction(listener, "end", keystroke,
			  keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_HOME, KeyEvent.CTRL_MASK);
		table.registerKeyboardAction(listener, "home1",
			  keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_END, KeyEvent.CTRL_MASK);
		table.registerKeyboardAction(listener, "end1", keystroke,
			  keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
		table.registerKeyboardAction(listener, "pageUp", keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
		table.registerKeyboardAction(listener, "pageDown", keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
		table.registerKeyboardAction(listener, "insert", keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK, false);
		table.registerKeyboardAction(listener, "find", keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK, false);
		table.registerKeyboardAction(listener, "replace", keystroke, keyCondition);

		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);
		table.registerKeyboardAction(listener, "findNext", keystroke, keyCondition);

		// The Delete key works only while focus is inside the grid, whatever
		// listenKeyPressEventsWholeWindow says.
		keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		table.registerKeyboardAction(listener, "del", keystroke,
			  JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	/** Adds the column header listener that sorts on click */
	private void addHeaderMouseListener()
	{
		table.getTableHeader().addMouseListener(
			new MouseListener()
			{
				public void mouseClicked(MouseEvent e)
				{}
				public void mousePressed(MouseEvent e)
				{}
				public void mouseReleased(MouseEvent e)
				{
					if(sortDisabled)
					{
						return;
					}

					// With dragging enabled on the table, header clicks never sort.
					if (!table.getDragEnabled())
					{
						int column = table.columnAtPoint(e.getPoint());
						// The view index is converted to a model index, so sortColumns keeps
						// naming the same data after the user reorders columns.
						column = table.convertColumnIndexToModel(column);
						if (e.getButton() == MouseEvent.BUTTON1)
						{
							// Shift-click requests ascending, a plain click descending. Example:
							// repeated plain clicks on one column give descending, then ascending,
							// then descending again, because toggleSort flips the order when the
							// same request repeats on the first sort column.
							toggleSort(column, (e.getModifiers() &
							  InputEvent.SHIFT_MASK) ==
								InputEvent.SHIFT_MASK);
						}
					}
				}
				public void mouseEntered(MouseEvent e)
				{}
				public void mouseExited(MouseEvent e)
				{}
			});
	}

	/**
	 * @return true while a row is being inserted
	 */
	protected boolean isInsertPending()
	{
		return insertingRow;
	}

	/**
	 * Data is ready once the first row is stored, whether it was loaded or inserted.
	 * @return true when the grid holds stored rows
	 */
	boolean isDataReady()
	{
		return controller.dataRows.size() > 0;
	}

	/**
	 *  Is inserting row at a particular index
	 *@param rowIndex The row index value
	 *@return True if it is
	 */
	public boolean isInsertingRow(int rowIndex)
	{
		return controller.isRowPostponed(rowModel.getModelRow(rowIndex));
	}

	/**
	 *  Is a particular row selected
	 *@param row The row index value
	 *@return True if selected
	 */
	public boolean isRowSelected(int row)
	{
		return table.isRowSelected(row);
	}

	/**
	 *@return True if the sort order is ascending
	 */
	public boolean isSortAscending()
	{
		return sortAscending;
	}

	/** Moves to the last row. */
	public void last()
	{
		goToRow(rowModel.getRowCount() -1);
	}

	/**
	 * Loads all rows by accessing the last row.
	 */
	public void loadAllRows()
	{
		table.getValueAt(rowModel.getRowCount() -1,0);
	}

	/**
	 * Moves column in the view
	 *@param columnIndex The index of column to be moved
	 *@param targetColumnIndex The index of column to be moved to
	 */
	public void moveColumn(int columnIndex, int targetColumnIndex)
	{
		table.moveColumn(columnIndex, targetColumnIndex);
	}

	/** Moves to the next row. */
	public void next()
	{
		// With no selection, getSelectedRow() returns -1, so next() goes to row 0.
		int row = table.getSelectedRow() + 1;
		if (row >= rowModel.getRowCount())
		{
			return;
		}
		goToRow(row);
	}

	/** Pastes the clipboard data into this table. */
	public void pasteFromClipboard()
	{
		if(clipboardHandler == null)
		{
			clipboardHandler = new ClipboardHandler(this);
		}
		clipboardHandler.paste();
	}

	/** Moves to the previous row. */
	public void previous()
	{
		int row = table.getSelectedRow() - 1;
		// With no selection the result is -2 and nothing happens.
		if (row < 0 || rowModel.getRowCount() == 0)
		{
			return;
		}
		goToRow(row);
	}

	/**	Prints the table. */
	public void print()
	{
		printWithOptions(new PrintableTable(table), false, null);
	}

	public void print(int pageWidth, int pageHeight)
	{
		printWithOptions(new PrintableTable(table, new PrintProperties(pageWidth, pageHeight)), false, null);
	}

	public void print(PrintProperties prop)
	{
		if(!isNotNull(prop,"print(PrintProperties prop)", "prop"))
		{
			return;
		}

		printWithOptions(new PrintableTable(table, prop), false, null);
	}

	private void printWithOptions(PrintableTable pt,boolean printOnlySelectedPages, int[] selectedPages)
	{
		if(pt == null)
		{
			return;
		}
		// Double buffering is switched off while printing and switched back on in finally, and
		// only if it was on before.
		boolean doubleBuffered = table.isDoubleBuffered();
		if(doubleBuffered)
		{
			table.setDoubleBuffered(false);
		}

		try
		{
			if(!printOnlySelectedPages)
			{
				try
				{
					// If the java.awt.print path throws anything other than the PrinterException
					// handled inside printDirect, the older AWT PrintJob path is tried. Printing
					// selected pages always uses the AWT path.
					printDirect(pt);
				}
				catch (Throwable t)
				{
					startPrintJob(pt, printOnlySelectedPages, selectedPages);
				}
			}
			else
			{
				startPrintJob(pt, printOnlySelectedPages, selectedPages);
			}
		}
		finally
		{
			if (doubleBuffered)
			{
				table.setDoubleBuffered(true);
			}
		}
	}

	/** Specify an array of pages to print
	 * @param pages array of pages to print
	 */
	public void print(int[] pages)
	{
		if(!isNonEmptyArray(pages, "print(int[] pages)","pages"))
		{
			return;
		}

		printWithOptions(new PrintableTable(table),  true, pages);
	}

	/** Specify an array of pages to print and dimensions of the page to print
	 * @param pages array of pages to print
	 * @param pageWidth width of page to print
	 * @param pageHeight height of page to print
	 */
	public void print(int[] pages, int pageWidth, int pageHeight)
	{
		if(!isNonEmptyArray(pages, "print(int[] pages, int pageWidth, int pageHeight)","pages"))
		{
			return;
		}
		printWithOptions(new PrintableTable(table, new PrintProperties(pageWidth, pageHeight)), true, pages);
	}

	/** Specify an array of pages to print and print properties
	 * @param pages array of pages to print
	 * @param prop {@link PrintProperties} object
	 */
	public void print(int[] pages, PrintProperties prop)
	{
		if(!isNonEmptyArray(pages, "print(int[] pages, PrintProperties prop)","pages"))
		{
			return;
		}
		if(!isNotNull(prop,"print(int[] pages, PrintProperties prop)", "prop"))
		{
			return;
		}
		printWithOptions(new PrintableTable(table, prop), true, pages);
	}

	/**
	 *  Prints using java.awt.print.PrinterJob
	 */
	private void printDirect(PrintableTable pt)
	{
		PrinterJob prnjob	= PrinterJob.getPrinterJob();
		prnjob.setPrintable(getPrintable(pt.getPrintProperties()));
		// A cancelled dialog prints a message and nothing is printed.
		boolean doPrint = prnjob.printDialog();
		if(doPrint)
		{
			try
			{
				prnjob.print();
			}
			catch(PrinterException prnExp)
			{
				prnExp.printStackTrace();
			}
		}
		else
		{
			System.out.println("Unable to find the Printer or print cancelled");
		}
	}

	/**
	 *  Prints using java.awt.PrintJob in a separate thread
	 */
	private void startPrintJob(PrintableTable pt, boolean printOnlySelectedPages, int[] selectedPages)
	{
		PrintJob pjob = null;
		try
		{
			Frame printJobOwner = getOwnerFrame();
			if(printJobOwner != null)
			{
				pjob = printJobOwner.getToolkit().getPrintJob(printJobOwner, "Table",
				 null);
			}
			else
			{
				Frame printJobfrm = new Frame();
				pjob = printJobfrm.getToolkit().getPrintJob(printJobfrm, "Table", null);
			}
		}
		catch(InternalError error)
		{
			System.out.println("Cannot print due to a printer misconfiguration or lack"
							   + "of memory. Error:" + error.getMessage());
			return;
		}
		if(pjob != null)
		{
			// Pages are rendered on a separate thread, so this method returns before printing
			// ends.
			new PrintThread(pjob, selectedPages, pt, printOnlySelectedPages).start();
		}
		else
		{
			System.out.println("Unable to find the Printer or print cancelled");
		}
	}

	/**
	 *  Shows print preview.
	 */
	public void printPreview()
	{
		showPreview(new PrintableTable(table));
	}

	/**
	 *  Shows print preview.
	 *@param pageWidth Width of the page in pixels
	 *@param pageHeight Height of the page in pixels
	 */
	public void printPreview(int pageWidth, int pageHeight)
	{
		showPreview(new PrintableTable(table, new PrintProperties(pageWidth, pageHeight)));
	}

	/**
	 *  Shows print preview.
	 *@param p PrintProperties object
	 */
	public void printPreview(PrintProperties p)
	{
		showPreview(new PrintableTable(table, p));
	}

	/**
	 * Executes the select sql to refresh data. A connection and a select sql
	 * have to be set before calling this method.
	 * @see DBTable#connectDatabase
	 * @see DBTable#setConnection
	 * @see DBTable#setSelectSql
	 */
	public void refresh() throws SQLException
	{
		controller.setDataType(DBTableModel.TYPE_SQL);
		// The row count SQL is prepared before the data is loaded.
		controller.buildRowCountSql();
		try
		{
			loadData(null, null);
		}
		catch(Exception e)
		{
			if(debug)
			{
				e.printStackTrace();
			}
			// SQLExceptions pass through unchanged. Any other exception is wrapped, with its stack
			// trace text appended to the message.
			if(e instanceof SQLException)
			{
				throw (SQLException)e;
			}
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			throw new SQLException(e.getMessage() +
			 ":" + errors.toString());
		}
	}

	/**
	 * Loads delimited data.
	 */
	public void refresh(BufferedReader input, String delimiter) throws Exception
	{
		if(!isNonEmptyString(delimiter, "refresh(BufferedReader input, String delimiter)", "delimiter"))
		{
			return;
		}
		refresh(input, createDelimiterProperties(delimiter));
	}

	/**
	 * Loads delimited or fixed length column data using the supplied properties.
	 * Either "delimiter" or "isfixedLengthColumns" has to be present; with
	 * "isfixedLengthColumns", "columnLengthArray" has to be an int array.
	 */
	public void refresh(BufferedReader input, Properties properties) throws Exception
	{
		if (input == null)
		{
			System.out.println("Input is null");
			return;
		}
		if (properties == null)
		{
			System.out.println("Properties is null");
			return;
		}
		Object isFixedWidthColumns = properties.get("isfixedLengthColumns");

		if(properties.get("delimiter") == null && isFixedWidthColumns == null)
		{
			System.out.println("delimiter or isfixedLengthColumns should be present");
			return;
		}
		if(isFixedWidthColumns!=null)
		{
			if(!(properties.get("columnLengthArray") instanceof int[]))
			{
				System.out.println("columnLengthArray should be a int array");
				return;
			}
		}
		// Fixed-width input needs "columnLengthArray" as an int array; this is checked above,
		// before loading.
		controller.setDataType(DBTableModel.TYPE_STREAM);

		loadData(input, properties);
	}

	/** Loads the delimited data in a file. */
	public void refresh(File file, String delimiter)
	throws Exception
	{
		if(!isNonEmptyString(delimiter, "refresh(File f, String delimiter)", "delimiter"))
		{
			return;
		}
		refresh(file, createDelimiterProperties(delimiter));
	}

	/** Loads the data in a file using the supplied properties. */
	public void refresh(File file, Properties properties)
	throws Exception
	{
		if (file == null)
		{
			System.out.println("Input is null");
			return;
		}

		if(!file.exists())
		{
			System.out.println(file.getName() + " does not exists.");
			return;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
		try
		{
			refresh(reader, properties);
		}
		finally
		{
			reader.close();
		}
	}

	/** Loads the delimited data from an input stream. */
	public void refresh(InputStream in, String delimiter)
	throws Exception
	{
		if(!isNonEmptyString(delimiter, "refresh(InputStream input, String delimiter)", "delimiter"))
		{
			return;
		}
		refresh(in, createDelimiterProperties(delimiter));
	}

	/** Loads the data from an input stream using the supplied properties. */
	public void refresh(InputStream input, Properties properties)
	throws Exception
	{
		if (input == null)
		{
			System.out.println("Input is null");
			return;
		}
		refresh(new BufferedReader(new InputStreamReader(input)),
					  properties);
	}

	/**	Loads the data after the evaluation check and updates the control panel */
	private void loadData(Object data, Properties properties)
	throws Exception
	{
		// A failed label check returns without loading and without an error; checkEvaluation has
		// already made the model read-only.
		if(!checkEvaluation())
		{
			return;
		}
		// The notice appears once per instance, on the first load that passes the check.
		if(showFreeVersionMessage)
		{
			JOptionPane.showMessageDialog(getOwnerFrame(), getVersion() + " (Free Version)");
			showFreeVersionMessage = false;
		}
		// For every source except SQL and ResultSet, the columns are rebuilt from the data
		// unless useOldColumnProperties(true) was called.
		if(controller.getDataType() != DBTableModel.TYPE_SQL &&
		   controller.getDataType() != DBTableModel.TYPE_RESULTSET
		  )
		{
			if(!oldColumnProperties)
			{
				useOldColumnProperties(false);
			}
		}

		try
		{
			controller.refreshData(data, properties);
		}
		finally
		{
			// Runs in finally, so the count and row field match the model even when refreshData
			// throws part way.
			if(controlPanel != null)
			{
				int rows = rowModel.getRowCount();
				countLabel.setText(getMessage("of") + " " +rows);
				// Setting Default Row Number to First Row
				if (rows > 0)
				{
					rowNumberField.setText("1");
				}
				else
				{
					rowNumberField.setText("0");
				}
			}
		}

		// Row 0, first visible column, without taking focus.
		selectFirstVisibleColumnCell(0, false);

		// clear previous sorting
		if(controller.getDataType() != DBTableModel.TYPE_SQL)
		{
			sortColumns = null;
			if(headerRenderer != null)
			{
				headerRenderer.clearSort();
			}
		}
	}

	/**
	 * Loads the delimited data from the given url.
	 *@param url The url to read the data from
	 *@param delimiter The delimiter for cells in each row
	 */
	public void refresh(URL url, String delimiter)
	throws Exception
	{
		if(!isNonEmptyString(delimiter, "refresh(java.net.URL url, String delimiter)", "delimiter"))
		{
			return;
		}
		if(!isNotNull(url, "refresh(java.net.URL url, String delimiter)", "url"))
		{
			return;
		}

		refresh(url, createDelimiterProperties(delimiter));
	}

	/**
	 * Loads the data from the given url. When "username" and "password" properties
	 * are present, they are sent using basic http authentication.
	 * @param input The url from which to refresh the QuickTable
	 * @param properties The Properties describing the data
	 */
	public void refresh(URL input, Properties properties)
	throws Exception
	{
		if (input == null)
		{
			System.out.println("Input is null");
			return;
		}
		BufferedReader reader = null;
		try
		{
			getRootComponent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			URLConnection con = input.openConnection();
			// When both "username" and "password" are present, they are joined with a colon,
			// encoded and sent as a Basic Authorization header.
			if(properties.get("username") != null && properties.get("password") != null)
			{
				String credentials = String.valueOf(properties.get("username")) + ":" + properties.get("password");
				Base64Encoder encoder  = new Base64Encoder(credentials);
				String encodedCredentials = encoder.encode();
				con.setRequestProperty("Authorization", "Basic " + encodedCredentials);
			}
			reader = new BufferedReader(new InputStreamReader(con.
				getInputStream()));
		}
		finally
		{
			// The wait cursor covers only opening the connection; the data is read by
			// refresh(reader, properties) after the cursor is reset.
			getRootComponent().setCursor(Cursor.getDefaultCursor());
		}
		refresh(reader, properties);
	}

	/** Loads a java.sql.ResultSet to QuickTable component
	 * @param rs resultset from which rows are read
	 */
	public void refresh(ResultSet rs) throws SQLException
	{
		if(!isNotNull(rs, "refresh(ResultSet rs)", "rs"))
		{
			return;
		}

		// A ResultSet load keeps the current column setup, like a SQL load.
		controller.setDataType(DBTableModel.TYPE_RESULTSET);
		try
		{
			loadData(rs, null);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
			{
				throw (SQLException)e;
			}
			if(debug)
			{
				e.printStackTrace();
			}
			throw new SQLException(e.getMessage());
		}
	}

	/** Loads data from a Vector of row Vectors */
	public void refresh(Vector data)
	throws Exception
	{
		if(data == null)
		{
			System.out.println("Data Vector is null");
			return;
		}
		if(data.size() <= 0)
		{
			System.out.println("Data Vector is empty");
			return;
		}
		// Only the first row is checked: it must be a non-empty Vector.
		Object rowData = data.elementAt(0);
		if(rowData instanceof Vector)
		{
			if( ((Vector)rowData).size() == 0)
			{
				System.out.println("No colums found within data Vector");
				return;
			}
		}
		else
		{
			System.out.println("Rocord vector within the Data Vector is not of type Vector");
			return;
		}

		controller.setDataType(DBTableModel.TYPE_VECTOR);
		loadData(data, null);
	}

	/**
	 * Loads data from a 2-dimensional array.
	 */
	public void refresh(Object[][] input)
	throws Exception
	{
		if(input == null)
		{
			System.out.println("Data Array passed to refresh(Object[][] input) is null");
			return;
		}

		// An empty array, or an empty first row, is only reported in debug mode and is still
		// loaded.
		if(debug)
		{
			if(input.length <= 0)
			{
				System.out.println("Data Array passed to refresh(Object[][] input) is empty");
			}
			else if(input[0].length == 0)
			{
				System.out.println("No colums found within data Array passed to refresh(Object[][] input)");
			}
		}

		controller.setDataType(DBTableModel.TYPE_ARRAY);
		loadData(input, null);
	}

	/** Loads data from the objects of the collection.
	 * @param input Collection of objects from which data has to be generated.
	 * @param orderedMethodNames names of the methods that return the column values
	 */
	public void refreshDataObject(Collection input, String[] orderedMethodNames)
			throws Exception
	{
		isNotNull(input, "refreshDataObject(java.util.Collection input, String[] methodNames)", "input");
		// A null collection prints a message and loads an empty Vector, which empties the grid.
		if(input == null)
		{
			this.refreshDataObject(new Vector(), orderedMethodNames);
		}
		else
		{
			if(input.size() == 0)
			{
				System.out.println("empty collection passed for parameter input for refreshDataObject(java.util.Collection input, String[] methodNames)");
			}
			refreshDataObject(new Vector(input), orderedMethodNames);
		}
	}

	/** Loads data from the objects of the enumeration.
	 * @param input Enumeration of objects from which data has to be generated.
	 * @param orderedMethodNames names of the methods that return the column values
	 */
	public void refreshDataObject(Enumeration input, String[] orderedMethodNames)
			throws Exception
	{
		isNotNull(input, "refreshDataObject(Enumeration input, String[] methodNames)", "input");
		Vector v = new Vector();
		if(input != null)
		{
			while(input.hasMoreElements())
			{
				v.addElement(input.nextElement());
			}
		}
		this.refreshDataObject(v, orderedMethodNames);
	}

	/** Loads data from the objects of the Vector.
	 *@param input Vector of objects
	 *@param orderedMethodNames names of the methods that return the column values
	 */
	public void refreshDataObject(Vector input, String[] orderedMethodNames) throws Exception
	{
		// Problems are only printed. A null or empty Vector is still loaded, leaving the grid with
		// no rows.
		isValidVector( input, "refreshDataObject(Vector input, String[] methodNames)", "input");
		if(input == null)
		{
			input = new Vector();
		}
		controller.setDataType(DBTableModel.TYPE_BEAN);
		Properties p = new Properties();

		if(orderedMethodNames != null)
		{
			// Without method names, no "methodNames" entry is passed to the controller.
			p.put("methodNames", orderedMethodNames);
		}
		loadData(input, p);
	}

	/**
	 * Applies the skin values to quicktable. Call after updating the values in the skin object.
	 */
	public void refreshSkin()
	{
		try
		{
			// A missing skin value or one of the wrong type stops the remaining settings. The
			// error is printed, and validate and repaint still run.
			table.setFont( (Font) getSkinValue("Quicktable.tableFont"));
			this.setBackground( (Color) getSkinValue(
				"Quicktable.tableBackground"));
			table.setForeground( (Color) getSkinValue(
				"Quicktable.tableForeground"));
			table.setSelectionBackground( (Color) getSkinValue(
				"Quicktable.selectionBackground"));
			table.setSelectionForeground( (Color) getSkinValue(
				"Quicktable.selectionForeground"));
			table.setGridColor( (Color) getSkinValue("Quicktable.gridColor"));
			table.
				getTableHeader().setForeground( (Color) getSkinValue(
				"Quicktable.headerForeground"));
			table.
				getTableHeader().setBackground( (Color) getSkinValue(
				"Quicktable.headerBackground"));
			table.
				getTableHeader().setFont( (Font) getSkinValue(
				"Quicktable.headerFont"));
			table.
				setShowHorizontalLines( ( (Boolean) getSkinValue(
				"Quicktable.showHorizontalLines")).booleanValue());
			table.
				setShowVerticalLines( ( (Boolean) getSkinValue(
				"Quicktable.showVerticalLines")).booleanValue());
			table.setRowHeight( ( (Integer) getSkinValue("Quicktable.rowHeigth")).
							   intValue());
			table.
				setIntercellSpacing( (Dimension) getSkinValue(
				"Quicktable.intercellSpacing"));
			// A null cellPropertiesModel from the skin restores the default model.
			setCellPropertiesModel( (CellPropertiesModel) getSkinValue("Quicktable.cellPropertiesModel"));
			if (controlPanel != null)
			{
				controlPanel.setForeground( (Color) getSkinValue(
					"Quicktable.navigationForeground"));
				controlPanel.setBackground( (Color) getSkinValue(
					"Quicktable.navigationBackground"));
				controlPanel.setFont( (Font) getSkinValue(
					"Quicktable.navigationFont"));
				recordLabel.setForeground( (Color) getSkinValue(
					"Quicktable.navigationForeground"));
				recordLabel.setFont( (Font) getSkinValue(
					"Quicktable.navigationFont"));
				countLabel.setForeground( (Color) getSkinValue(
					"Quicktable.navigationForeground"));
				countLabel.setFont( (Font) getSkinValue(
					"Quicktable.navigationFont"));
				nextButton.setIcon( (Icon) getSkinValue("Quicktable.nextIcon"));
				nextButton.setBackground( (Color) getSkinValue(
					"Quicktable.buttonColor"));
				previousButton.setIcon( (Icon) getSkinValue(
					"Quicktable.previousIcon"));
				previousButton.setBackground( (Color) getSkinValue(
					"Quicktable.buttonColor"));
				firstButton.setIcon( (Icon) getSkinValue("Quicktable.firstIcon"));
				firstButton.setBackground( (Color) getSkinValue(
					"Quicktable.buttonColor"));
				lastButton.setIcon( (Icon) getSkinValue("Quicktable.lastIcon"));
				lastButton.setBackground( (Color) getSkinValue(
					"Quicktable.buttonColor"));
				if(controlPanelMode == ALL_NAVIGATION ||controlPanelMode == READ_DELETE_NAVIGATION)
				{
					deleteButton.setIcon( (Icon) getSkinValue(
						"Quicktable.deleteIcon"));
					deleteButton.setBackground( (Color) getSkinValue(
						"Quicktable.buttonColor"));
				}
				if(controlPanelMode == ALL_NAVIGATION ||controlPanelMode == READ_INSERT_NAVIGATION)
				{
					addButton.setIcon( (Icon) getSkinValue("Quicktable.addIcon"));
					addButton.setBackground( (Color) getSkinValue(
						"Quicktable.buttonColor"));
				}
			}
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
		}
		this.validate();
		this.repaint();
	}

	/**
	 *  Removes all rows from underlying table data model.
	 */
	public void removeAllRows()
	{
		controller.clearData();
		// The count in the control panel follows, as after every other change of the row count.
		if(controlPanel != null)
		{
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
		}
	}

	/**
	 *  Removes the column
	 *@param c The column to be removed
	 */
	public void removeColumn(Column c)
	{
		if(!isNotNull(c, "removeColumn(Column aColumn)", "aColumn"))
		{
			return;
		}
		// The data is removed before the view column.
		controller.removeColumnData(c);
		table.removeColumn(c);

		// Remove from sort if exists
		if(sortColumns != null)
		{
			// Sort entries are model indexes, so the removed column is dropped from the sort by
			// its model index.
			Integer orderIndex = new Integer(c.getModelIndex());
			if( sortColumns.contains(orderIndex))
			{
				sortColumns.removeElement(orderIndex);
				headerRenderer.clearSort();
			}
		}
	}

	/**	Removes the column headers. */
	public void removeColumnHeader()
	{
		table.setTableHeader(null);
	}

	/** Deselects the columns from index1 to index2, inclusive.
	 *@param index1 The first column
	 *@param index2 The last column
	 */
	public void removeColumnSelectionInterval(int index1, int index2)
	{
		table.removeColumnSelectionInterval(index1, index2);
	}

	/**	Removes the DBTable error listener.
	 *@param yourListener The listener to be removed
	 */
	public void removeDBTableErrorListener(DBTableErrorListener yourListener)
	{
		if(!isNotNull(yourListener, "removeDBTableErrorListener(DBTableErrorListener yourListener)", "yourListener"))
		{
			return;
		}
		if(errorListeners == null)
		{
			return;
		}
		errorListeners.removeElement(yourListener);
	}

	/**	Removes the DBTable event listener.
	 *@param yourListener The listener to be removed
	 */
	public void removeDBTableEventListener(DBTableEventListener yourListener)
	{
		if(!isNotNull(yourListener, "removeDBTableEventListener(DBTableEventListener yourListener)", "yourListener"))
		{
			return;
		}
		if(eventListeners == null)
		{
			return;
		}
		eventListeners.removeElement(yourListener);
	}

	/** Removes the given database change listener
	 @param databaseChangeListener  The listener to be removed
	 */
	public void removeDatabaseChangeListener(DatabaseChangeListener databaseChangeListener)
	{
		if(!isNotNull(databaseChangeListener, "removeDatabaseChangeListener(DatabaseChangeListener tc)","tc"))
		{
			return;
		}
		controller.removeDatabaseChangeListener(databaseChangeListener);
	}

	/**
	 *  removes a focus listener from the grid and from this panel
	 *@param fl  The listener to be removed
	 */
	public void removeFocusListener(FocusListener fl)
	{
		if(table != null)
		{
			table.removeFocusListener(fl);
		}
		// The listener is removed from both the grid and the panel, since adding placed it on only
		// one of them.
		super.removeFocusListener(fl);
	}

	/**
	 *  Removes a key listener from the grid and from this panel
	 *@param kl  The listener to be removed
	 */
	public void removeKeyListener(KeyListener kl)
	{
		if(table != null)
		{
			table.removeKeyListener(kl);
		}
		super.removeKeyListener(kl);
	}

	/**
	 *  removes a mouse listener from the grid and from this panel
	 *@param ml  The mouse listener to be removed
	 */
	public void removeMouseListener(MouseListener ml)
	{
		if(table != null)
		{
			table.removeMouseListener(ml);
		}
		super.removeMouseListener(ml);
	}

	/**
	 *  Releases resources of this component and removes it from its parent.
	 */
	public void removeNotify()
	{
		// Any removal from a parent, even a temporary one, disposes the dialogs; they are
		// recreated on next use.
		cleanup();
		super.removeNotify();
	}

	/** Deselects the rows from index0 to index1, inclusive.
	 *@param index0 The first row
	 *@param index1 The last row
	 */
	public void removeRowSelectionInterval(int index0, int index1)
	{
		table.removeRowSelectionInterval(index0, index1);
	}

	/** Removes the table cell listener
	 *@param listener  The listener to be removed
	 */
	public void removeTableCellListener(DBTableCellListener listener)
	{
		if(!isNotNull(listener, "removeTableCellListener(DBTableCellListener tc)","tc"))
		{
			return;
		}
		controller.removeCellListener(listener);
	}

	/**
	 * Replaces the occurrences of text, asking confirmation for each one.
	 *@param r The row where the search will start
	 *@param colIndex The index in searchCol where the search will start
	 *@param findString The text to search
	 *@param replaceString The replacement text
	 *@param searchCol The Columns to be searched, Vector of Integer column numbers
	 *@param next true for down, false for up
	 */
	public Point replace(int r, int colIndex, String findString,
	 String replaceString, Vector searchCol, boolean next)
	{
		String methodSignature = "replace(int r, int colIndex,String findString1,String replaceString, Vector searchCol, boolean next)";
		if( !isNonEmptyString(findString,
							  methodSignature,
							  "findString1"))
		{
			return null;
		}
		if( !isNotNull(replaceString,
							   methodSignature,
							   "replaceString"))
		{
			return null;
		}

		int col = colIndex;
		boolean continuedSearch = true;
		int row = r;
		int newSearchPos = -1;
		Object cellData;
		String upperCellText;
		int pos, colNum;
		String replacement;
		boolean foundMatch = false;

		if (r == 0 || r == table.getSelectedRow())
		{
			continuedSearch = false;
		}

		boolean[] isSpecialEditing = getSpecialEditorFlags();

		// Setting string to upper case
		String upperFindString = findString.toUpperCase();
		while (row < rowModel.getRowCount() && row >= 0)
		{
			while(col < searchCol.size() && col >= 0)
			{
				// searchCol holds one-based column numbers; colNum is the zero-based view column.
				colNum = ( (Integer) searchCol.elementAt(col)).intValue() - 1;

				if(isSpecialEditing[colNum])
				{
					cellData = getDisplayText(row, colNum);
				}
				else
				{
					cellData = table.getValueAt(row, colNum);
				}

				// Cells that are not editable are skipped entirely, even when they contain the
				// text.
				if (cellData != null && table.isCellEditable(row, colNum)) // If the cell is editable
				{
					upperCellText = cellData.toString();
					upperCellText = upperCellText.toUpperCase();
					if(next)
					{
						// Searching forward
						pos = upperCellText.indexOf(upperFindString, newSearchPos != -1 ? newSearchPos : 0);
					}
					else
					{
						// searching backward
						pos = upperCellText.lastIndexOf(upperFindString, newSearchPos != -1 ? newSearchPos : upperCellText.length() -1);
					}

					if (pos != -1)
					{
						// found string in the cell
						foundMatch = true;
						table.scrollRectToVisible(table.getCellRect(row, colNum,
						 true));
						table.editCellAt(row, colNum);
						if(table.getEditorComponent() instanceof JTextField)
						{
							JTextField textField = (JTextField)table.getEditorComponent();
							textField.setEditable(true);
							textField.setEnabled(true);
							if(textField.getCaret() instanceof DefaultCaret)
							{
								((DefaultCaret)textField.getCaret()).focusGained(null);
							}
							else
							{
								textField.requestFocus();
							}
							textField.setCaretPosition(pos);
							textField.moveCaretPosition(pos + upperFindString.length());
						}

						int returnVal;
						saveUIDefaults();

						returnVal =
						 JOptionPane.showConfirmDialog(null, getFormattedMessage("ReplaceFormat", new Object[] {findString}), getMessage("ConfirmReplace"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						restoreUIDefaults();
						String cellText = cellData.toString();
						if(pos == 0 )
						{
							replacement = replaceString;
						}
						else
						{
							replacement = cellText.substring(0, pos) + replaceString;
						}
						if(next)
						{
							// Forward searches resume after the prefix plus the replacement, so
							// the inserted text is not matched again, or after the match when it
							// is kept. Backward searches resume just before the match; at
							// position 0 nothing is left, which -2 says, since -1 starts again
							// from the end of the cell.
							newSearchPos = returnVal == JOptionPane.YES_OPTION ? replacement.length() : pos + upperFindString.length();
						}
						else
						{
							newSearchPos = pos > 0 ? pos - 1 : -2;
						}
						if (returnVal == JOptionPane.YES_OPTION)
						{
							// If replacement text is in the middle of the text
							if  (pos + upperFindString.length() != upperCellText.length())
							{
								// Append the last string
								replacement = replacement + cellText.substring(pos +
																				   findString.
																				   length(),
										  cellText.length());
							}

							if (table.isEditing())
							{
								// The open editor is cancelled rather than stopped. Stopping it
								// would write the editor's old text back over the replacement.
								table.editingCanceled(new ChangeEvent(table));
							}
							table.setValueAt(replacement, row, colNum);

							// rowModel columns are one-based, hence colNum + 1.
							rowModel.fireTableCellUpdated(row, colNum + 1);
							// search the same cell again from the new position
							continue;
						}
						if (returnVal == JOptionPane.NO_OPTION)
						{
							// No keeps the cell and searches it again from newSearchPos, after the
							// match.
							continue;
						}
						if(returnVal == JOptionPane.CLOSED_OPTION || returnVal == JOptionPane.CANCEL_OPTION)
						{
							// Cancel or closing the dialog returns the one-based column number.
							// The other returns give an index into searchCol.
							return new Point(row, colNum + 1);
						}
					}
					else
					{
						newSearchPos = -1;
					}
				}
				if(next)
				{
					// goto next column
					col++;
				}
				else
				{
					col--;
				}
			}
			// Committing pending edit
			controller.commitPendingEdit();

			if(next)
			{
				// goto next row and start from first column
				row++;
				col = 0;
			}
			else
			{
				// goto previous row and start from last column of that row
				row--;
				col = searchCol.size() - 1;
			}
		}

		if(!next)
		{
			row++;
			col = searchCol.size() - 1;
		}
		else
		{
			row--;
			col = 0;
		}
		if(showFindReplaceMessages)
		{
			saveUIDefaults();
			if(!continuedSearch && !foundMatch)
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getFormattedMessage("SearchTextNotFound",
				 new Object[] {findString}));
			else
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getMessage("FinishedReplacing"));
			restoreUIDefaults();
		}
		return new Point(row, col);
	}

	/**
	 * Replaces the occurrences of text within the given rows, asking confirmation for each one.
	 *@param r The row where the search will start
	 *@param colIndex The index in searchCol where the search will start
	 *@param findString The text to search
	 *@param replaceString The replacement text
	 *@param searchCol The Columns to be searched, Vector of Integer column numbers
	 *@param next true for down, false for up
	 *@param searchRows  The row indices to search
	 */
	public Point replace(int r, int colIndex, String findString,
	 String replaceString, Vector searchCol, boolean next, int[] searchRows)
	{
		String methodSignature = "replace(int r, int colIndex,String findString1,String replaceString, Vector searchCol, boolean next, int[] row)";
		if( !isNonEmptyString(findString, methodSignature, "findString1"))
		{
			return null;
		}
		if( !isNotNull(replaceString, methodSignature,"replaceString"))
		{
			return null;
		}
		int col = colIndex;
		boolean continuedSearch = true;
		int row = r;
		int newSearchPos = -1;
		Object cellData;
		String upperCellText;
		int pos, colNum;
		String replacement;
		boolean foundMatch = false;

		if (r == 0 || r == table.getSelectedRow())
		{
			continuedSearch = false;
		}

		boolean[] isSpecialEditing = getSpecialEditorFlags();

		// Setting string to upper case
		String upperFindString = findString.toUpperCase();
		while (row <= searchRows[searchRows.length -1] && row >= searchRows[0])
		{
			while(col < searchCol.size() && col >= 0)
			{
				colNum = ( (Integer) searchCol.elementAt(col)).intValue() - 1;

				if(isSpecialEditing[colNum])
				{
					cellData = getDisplayText(row, colNum);
				}
				else
				{
					cellData = table.getValueAt(row, colNum);
				}

				if (cellData != null  && table.isCellEditable(row, colNum)) // If the cell is editable
				{
					upperCellText = cellData.toString();
					upperCellText = upperCellText.toUpperCase();
					if(next)
					{
						// Searching forward
						pos = upperCellText.indexOf(upperFindString, newSearchPos != -1 ? newSearchPos : 0);
					}
					else
					{
						// searching backward
						pos = upperCellText.lastIndexOf(upperFindString, newSearchPos != -1 ? newSearchPos : upperCellText.length() -1);
					}

					if (pos != -1)
					{
						// found string in the cell
						foundMatch = true;
						table.scrollRectToVisible(table.getCellRect(row, colNum,
							 true));
						table.editCellAt(row, colNum);
						if(table.getEditorComponent() instanceof JTextField)
						{
							JTextField textField = (JTextField)table.getEditorComponent();
							textField.setEditable(true);
							textField.setEnabled(true);
							if(textField.getCaret() instanceof DefaultCaret)
							{
								((DefaultCaret)textField.getCaret()).focusGained(null);
							}
							else
							{
								textField.requestFocus();
							}
							textField.setCaretPosition(pos);
							textField.moveCaretPosition(pos + upperFindString.length());
						}
						int returnVal;
						saveUIDefaults();

						returnVal =
						 JOptionPane.showConfirmDialog(getOwnerFrame(), getFormattedMessage("ReplaceFormat", new Object[] {findString}), getMessage("ConfirmReplace"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						restoreUIDefaults();
						String cellText = cellData.toString();
						if(pos == 0 )
						{
							replacement = replaceString;
						}
						else
						{
							replacement = cellText.substring(0, pos) + replaceString;
						}
						if(next)
						{
							newSearchPos = returnVal == JOptionPane.YES_OPTION ? replacement.length() : pos + upperFindString.length();
						}
						else
						{
							newSearchPos = pos > 0 ? pos - 1 : -2;
						}
						if (returnVal == JOptionPane.YES_OPTION)
						{
							// If replacement text is in the middle of the text
							if  (pos + upperFindString.length() != cellText.length())
							{
								// Append the last string
								replacement = replacement + cellText.substring(pos +
									  findString.
									  length(),
									  cellText.length());
							}

							if (table.isEditing())
							{
								// Cancelled first so the editor's text cannot overwrite the
								// replacement.
								table.editingCanceled(new ChangeEvent(table));
							}
							table.setValueAt(replacement, row, colNum);
							// search the same cell again from the new position
							continue;
						}
						if (returnVal == JOptionPane.NO_OPTION)
						{
							continue;
						}
						if(returnVal == JOptionPane.CLOSED_OPTION || returnVal == JOptionPane.CANCEL_OPTION)
						{
							return new Point(row, colNum + 1);
						}
					}
					else
					{
						newSearchPos = -1;
					}
				}
				if(next)
				{
					// goto next column
					col++;
				}
				else
				{
					col--;
				}
			}

			// Committing pending edit
			controller.commitPendingEdit();

			if(next)
			{
				// goto next row and start from first column
				row++;
				col = 0;
			}
			else
			{
				// goto previous row and start from last column of that row
				row--;
				col = searchCol.size() - 1;
			}
		}

		if(!next)
		{
			row++;
			col = searchCol.size() - 1;
		}
		else
		{
			row--;
			col = 0;
		}
		if(showFindReplaceMessages)
		{
			if(!continuedSearch && !foundMatch)
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getFormattedMessage("SearchTextNotFound",
				 new Object[] {findString}));
			else
				JOptionPane.showMessageDialog(getOwnerFrame(),
				 getMessage("FinishedReplacing"));
		}
		return new Point(row, col);
	}

	/**
	 * Replaces all occurrences of text in the editable cells.
	 *@param r The row where the search will start
	 *@param colIndex The index in searchCol where the search will start
	 *@param findString The text to search
	 *@param replaceString The replacement text
	 *@param searchCol The Columns to be searched, Vector of Integer column numbers
	 */
	public Point replaceAll(int r, int colIndex,
	 String findString, String replaceString, Vector searchCol)
	{
		String methodSignature = "replaceAll(int r, int colIndex,String findString1,String replaceString, Vector searchCol)";
		if( !isNonEmptyString(findString,
							  methodSignature, "findString1"))
		{
			return null;
		}
		if( !isNotNull( replaceString,
						   methodSignature, "replaceString"))
		{
			return null;
		}
		int col = colIndex;
		int row = r;
		int newSearchPos = -1;
		Object cellData;
		int pos;
		int colNum;
		String replacement;
		int replacementCount = 0;
		boolean[] isSpecialEditing = getSpecialEditorFlags();
		// Setting string to upper case
		String upperFindString = findString.toUpperCase();

		outerLoop:
		while (row < rowModel.getRowCount() && row >= 0)
		{
			while (col < searchCol.size() && col >= 0)
			{
				colNum = ( (Integer) searchCol.elementAt(col)).intValue() - 1;

				if(isSpecialEditing[colNum])
				{
					cellData = getDisplayText(row, colNum);
				}
				else
				{
					cellData = table.getValueAt(row, colNum);
				}

				if (cellData != null  && table.isCellEditable(row, colNum)) // If the cell is editable
				{
					// replaceAll only searches forward.
					pos = cellData.toString().toUpperCase().indexOf(upperFindString, newSearchPos != -1 ? newSearchPos : 0);
					if (pos != -1)
					{
						String cellText = cellData.toString();
						if(pos == 0 )
						{
							// A match at the very start replaces the text from the beginning of
							// the cell.
							replacement = replaceString;
						}
						else
						{
							replacement = cellText.substring(0, pos) + replaceString;
						}

						// The search resumes just past the inserted text. Example: cell "aXbX",
						// find "x", replace "yy": pos 1, so "ayy" gives newSearchPos 3. The cell
						// becomes "ayybX", and the next pass finds the second X at 4.
						newSearchPos = replacement.length();
						// Text after the match is appended unless the match ends the cell.
						if  (pos + upperFindString.length() != cellText.length())
						{
							replacement = replacement + cellText.substring(pos +
								  findString.
								  length(),
								  cellText.length());
						}

						if (table.isEditing())
						{
							// Cancelled, not stopped, so the editor's text does not overwrite the
							// replacement.
							table.editingCanceled(new ChangeEvent(table));
						}

						table.setValueAt(replacement, row, colNum);
						// If the stored value did not change, the whole run stops rather than
						// searching the same cell again. Example: finding "a" and replacing it
						// with "a" in a cell holding "a" sets "a", finds it equal, and ends the
						// run with one cell visited.
						if(!table.getValueAt(row, colNum).equals(cellText))
						{
							replacementCount++;
							// search the same cell again from the new position
							continue;
						}
						// the value was not changed, stopping to avoid an endless loop
						break outerLoop;
					}
					newSearchPos = -1;
				}
				col++;
			}

			// Committing pending edit
			controller.commitPendingEdit();

			// goto next row and start from first column
			row++;
			col = 0;
		}

		// row is one past the last searched row when the loop ends, or the row where the run
		// stopped.
		row = row - 1;
		col = 0;
		controller.fireTableDataChanged();
		boolean handledByListener = false;

		// Error code 25 carries the replacement count as its message. A listener returning true
		// suppresses the total dialog.
		for(int i = 0; errorListeners != null && i < errorListeners.size(); i++)
		{
			if (  ( (DBTableErrorListener) errorListeners.elementAt(i)).
				errorOccured(25,
							 Integer.toString(replacementCount), null))
			{
				handledByListener = true;
				break;
			}
		}
		if(handledByListener == false && showFindReplaceMessages)
		{
			saveUIDefaults();
			JOptionPane.showMessageDialog(getOwnerFrame(),
			 getFormattedMessage("TotalReplacements",
			 new Object[] {new Integer(replacementCount)}));
			restoreUIDefaults();
		}

		return new Point(row, col);
	}

	/**
	 * Replaces all occurrences of text within the given rows.
	 *@param r The row where the search will start
	 *@param colIndex The index in searchCol where the search will start
	 *@param findString The text to search
	 *@param replaceString The replacement text
	 *@param searchCol The Columns to be searched, Vector of Integer column numbers
	 *@param searchRows Rows that should be updated
	 */
	public Point replaceAll(int r, int colIndex,
	 String findString, String replaceString, Vector searchCol, int[] searchRows)
	{
		String methodSignature = "replaceAll(int r, int colIndex,String findString1,String replaceString, Vector searchCol, int[] row)";
		if( !isNonEmptyString(findString,
							  methodSignature, "findString1"))
		{
			return null;
		}
		if( !isNotNull( replaceString,
						   methodSignature, "replaceString"))
		{
			return null;
		}
		int col = colIndex;
		int row = r;
		int newSearchPos = -1;
		Object cellData;
		int pos;
		int colNum;
		String replacement;
		int replacementCount = 0;
		boolean[] isSpecialEditing = getSpecialEditorFlags();
		// Setting string to upper case
		String upperFindString = findString.toUpperCase();

		outerLoop:
		while (row <= searchRows[searchRows.length -1] && row >= searchRows[0])
		{
			while (col < searchCol.size() && col >= 0)
			{
				colNum = ( (Integer) searchCol.elementAt(col)).intValue() - 1;
				if(isSpecialEditing[colNum])
				{
					cellData = getDisplayText(row, colNum);
				}
				else
				{
					cellData = table.getValueAt(row, colNum);
				}

				if (cellData != null && table.isCellEditable(row, colNum)) // If the cell is editable
				{
					pos = cellData.toString().toUpperCase().indexOf(upperFindString, newSearchPos != -1 ? newSearchPos : 0);
					if (pos != -1)
					{
						String cellText = cellData.toString();
						if(pos == 0 )
						{
							replacement = replaceString;
						}
						else
						{
							replacement = cellText.substring(0, pos) + replaceString;
						}

						newSearchPos = replacement.length();
						if  (pos + upperFindString.length() != cellText.length())
						{
							replacement = replacement + cellText.substring(pos +
								  findString.
								  length(),
								  cellText.length());
						}

						if (table.isEditing())
						{
							table.editingCanceled(new ChangeEvent(table));
						}

						table.setValueAt(replacement, row, colNum);
						if(!table.getValueAt(row, colNum).equals(cellText))
						{
							replacementCount++;
							// search the same cell again from the new position
							continue;
						}
						// the value was not changed, stopping to avoid an endless loop
						break outerLoop;
					}
					newSearchPos = -1;
				}
				col++;
			}

			// Committing pending edit
			controller.commitPendingEdit();

			// goto next row and start from first column
			row++;
			col = 0;
		}

		row = row - 1;
		col = 0;
		controller.fireTableDataChanged();
		boolean handledByListener = false;
		for(int i = 0; errorListeners != null && i < errorListeners.size(); i++)
		{
			if (  ( (DBTableErrorListener) errorListeners.elementAt(i)).
				errorOccured(25,
							 Integer.toString(replacementCount), null))
			{
				handledByListener = true;
				break;
			}
		}
		// The dialog appears only when no listener handled code 25 and find/replace messages are
		// on.
		if(handledByListener == false && showFindReplaceMessages)
		{
			saveUIDefaults();
			JOptionPane.showMessageDialog(getOwnerFrame(),
			 getFormattedMessage("TotalReplacements",
			 new Object[] {new Integer(replacementCount)}));
			restoreUIDefaults();
		}
		return new Point(row, col);
	}

	/** Applies the set font and the localized texts to the components */
	void applyFontToComponents()
	{
		// Without a font this returns at once, so labels and tooltips keep their old texts even
		// after the locale changes.
		if(font == null)
		{
			return;
		}
		table.setFont(font);
		// Writes into the shared static defaults, so other grids pick the font up too.
		if(defaults != null)
		{
			defaults.put("Quicktable.tableFont", font);
			defaults.put("Quicktable.navigationFont", font);
			defaults.put("Quicktable.headerFont", font);
		}
		refreshSkin();
		if (controlPanel != null)
		{
			countLabel.setFont(font);
			countLabel.setText(getMessage("of") + " " + rowModel.getRowCount());
			recordLabel.setFont(font);
			recordLabel.setText(getMessage("Record") + " ");
			firstButton.setFont(font);
			firstButton.setToolTipText(getMessage("FirstRow"));
			previousButton.setFont(font);
			previousButton.setToolTipText(getMessage("PreviousRow"));
			nextButton.setFont(font);
			nextButton.setToolTipText(getMessage("NextRow"));
			lastButton.setFont(font);
			lastButton.setToolTipText(getMessage("LastRow"));
			if(controlPanelMode == ALL_NAVIGATION ||controlPanelMode == READ_INSERT_NAVIGATION)
			{
				addButton.setFont(font);
				addButton.setToolTipText(getMessage("AddRow"));
			}
			if(controlPanelMode == ALL_NAVIGATION ||controlPanelMode == READ_DELETE_NAVIGATION)
			{
				deleteButton.setFont(font);
				deleteButton.setToolTipText(getMessage("DeleteRow"));
			}
		}
		int colCount = table.getColumnCount();
		for(int i = 0; i < colCount; i++)
		{
			TableCellEditor tce = getColumn(i).getCellEditor();
			if(tce instanceof DBTableCellEditor)
			{
				DBTableCellEditor dbTce = (DBTableCellEditor)tce;
				// editor type 4 uses a date chooser as secondary editor
				if(dbTce.editorType == 4)
				{
					((DateChooserDialog)dbTce.getSecondaryEditorComponent()).applyFont(font);
				}
			}
		}
		if(findDialog != null)
		{
			findDialog.applyFont(font);
		}
	}

	/**	Stops editing and commits the pending changes */
	public void save()
	{
		// Check for editing and stop it
		if (table.isEditing() )
		{
			table.editingStopped(new ChangeEvent(table));
		}
		controller.commitPendingEdit();
	}

	private void scrollToCellVisible(int r, int c)
	{
		// Reading the cell first loads the row, so the scroll target exists.
		table.getValueAt(r, c);
		// Check for editing and stop it
		if (table.isEditing() )
		{
			table.editingStopped(new ChangeEvent(table));
		}
		table.scrollRectToVisible(table.getCellRect(r, c, true));
	}

	/**	Scrolls to the cell. Validates row number before scrolling.
	 *@param r The row to be scrolled to
	 *@param c The column to be scrolled to
	 */
	public void scrollToCell(int r, int c)
	{
		if(!isValidRow(r, "scrollToRow(int row)", "row"))
		{
			return;
		}
		scrollToCellVisible(r, c);
	}

	/** Selects all rows and columns */
	public void selectAll()
	{
		table.selectAll();
	}

	/**	Selects cell at row, column and grabs focus.
	 *@param row row to be selected
	 *@param col column to be selected
	 */
	public void selectCell(int row, int col)
	{
		selectCell(row, col, true);
	}

	/**	Selects cell at row, column.
	 *@param row row to be selected
	 *@param col column to be selected
	 * @param grabFocus true, if quicktable requires focus to be grabbed onto it.
	 */
	public void selectCell(int row, int col, boolean grabFocus)
	{
		table.scrollRectToVisible(table.getCellRect(row, col, true));

		table.changeSelection(row, col, false, false);

		table.editCellAt(row, col);
		if(grabFocus)
		{
			table.grabFocus();
		}
	}

	/**	Selects first visible column cell.
	 * @param row The row number in which cell of visible column has to be selected
	 * @param grabFocus true, if Quicktable table needs focus to be grabbed into it
	 */
	public void selectFirstVisibleColumnCell(int row, boolean grabFocus)
	{
		int col = -1;
		// Columns are checked in view order; if none is visible, nothing is selected.
		for(int i = 0; i < getColumnCount(); i++)
		{
			if(getColumn(i).isVisible())
			{
				col = i;
				break;
			}
		}
		if(col != -1)
		{
			selectCell(row, col, grabFocus);
		}
	}

	/**
	 * sets the component used to display and edit the cells of the column
	 */
	public void setCellComponent(Column c, int componentType, Hashtable cellValueToDisplayHash)
	{
		String methodSignature = "setCellComponent(Column c, int cellType, Hashtable cellValueToDisplayHash)";

		if(! isNotNull(cellValueToDisplayHash, methodSignature, "cellValueToDisplayHash"))
		{
			return;
		}
		if(!isNotNull(c, methodSignature, "c"))
		{
			return;
		}
		c.setCellComponent(componentType, cellValueToDisplayHash, null, this, true);
	}

	/**
	 * sets the component used to display and edit the cells of the column
	 */
	public void setCellComponent(Column c, int componentType, Hashtable cellValueToDisplayHash, boolean addClearOption)
	{
		String methodSignature = "setCellComponent(Column c, int cellType, Hashtable cellValueToDisplayHash, boolean addClearOption)";

		if(! isNotNull(cellValueToDisplayHash, methodSignature, "cellValueToDisplayHash"))
		{
			return;
		}
		if(!isNotNull(c, methodSignature, "c"))
		{
			return;
		}

		c.setCellComponent(componentType, cellValueToDisplayHash, null, this, addClearOption);
	}

	/**
	 * sets the component used to display and edit the cells of the column
	 */
	public void setCellComponent(Column c, int componentType, Hashtable cellValueToDisplayHash, Object[] keysSortOrder, boolean addClearOption)
	{
		String methodSignature = "setCellComponent(Column c, int cellType, Hashtable cellValueToDisplayHash, Object[] keysSortOrder,  boolean addClearOption)";

		if(! isNotNull(cellValueToDisplayHash, methodSignature, "cellValueToDisplayHash"))
		{
			return;
		}
		if(!isNotNull(c, methodSignature, "c"))
		{
			return;
		}
		if(!isNonEmptyObjectArray(keysSortOrder, methodSignature, "keysSortOrder"))
		{
			return;
		}

		c.setCellComponent(componentType, cellValueToDisplayHash, keysSortOrder, this, addClearOption);
	}

	/**	Assigns cell properties model to QuickTable; null restores the default model. */
	public void setCellPropertiesModel(CellPropertiesModel cellPropertiesModel)
	{
		// Null restores the default model, so cellPropertiesModel is never left null.
		if(cellPropertiesModel == null)
		{
			this.cellPropertiesModel = defaultCellPropertiesModel;
		}
		else
		{
			this.cellPropertiesModel = cellPropertiesModel;
		}
	}

	/** Sets the comparator used to sort rows in memory.
	 *@param comparator The comparator for rows
	 */
	public void setComparator(Comparator comparator)
	{
		rowModel.setComparator(comparator);
	}

	/**
	* Assigns connection to communicate with database.
	* @param newConnection
	 */
	public void setConnection(Connection newConnection)
	{
		if(!isNotNull(newConnection, "setConnection(Connection newConnection)", "newConnection"))
		{
			return;
		}
		controller.setConnection(newConnection);
	}

	/** Shows or hides the control panel, creating it if needed.
	 *@param controlPanelVisible Whether the control panel is visible */
	public void setControlPanelVisible(boolean controlPanelVisible)
	{
		// Showing creates a full navigation panel on first use; hiding never creates one.
		if(controlPanelVisible)
		{
			if(controlPanel == null)
			{
				createControlPanel(ALL_NAVIGATION);
			}
			else
			{
				controlPanel.setVisible(controlPanelVisible);
			}
		}
		else
		{
			if(controlPanel != null)
			{
				controlPanel.setVisible(controlPanelVisible);
			}
		}
	}

	/**
	 *  Sets the Locale for the grid. Locales are used for localization.
	 @param locale The Locale whose objects needs to be used
	 */
	public void setDBTableLocale(Locale locale)
	{
		setDBTableLocale(locale, (Font) null);
	}

	/**
	 * Sets the Locale for the grid.
	 @param locale The Locale whose objects needs to be used
	 @param font The font which can display the characters in the Locale
	 * @see #findFont(String)
	 */
	public void setDBTableLocale(Locale locale, Font font)
	{
		if(locale == null)
		{
			// Null reloads the default bundle and creates a fresh MessageFormat. Otherwise the
			// existing formatter is given the new locale.
			resourceBundle = ResourceBundle.getBundle("QuickTable");
			messageFormat = new MessageFormat("");
		}
		else
		{
			resourceBundle = ResourceBundle.getBundle("QuickTable", locale);
			messageFormat.setLocale(locale);
		}
		super.setLocale(locale);
		// The font field is overwritten even with null, which clears any font set before.
		this.font = font;
		applyFontToComponents();
	}

	/**
	 * Sets the Locale for the grid.
	 @param locale The Locale whose objects needs to be used
	 @param sampleText This sample text will be used to find the font to set
	 */
	public void setDBTableLocale(Locale locale, String sampleText)
	{
		setDBTableLocale(locale, findFont(sampleText));
	}

	/**
	 *  Sets the databaseDriver.
	 *@param driver The value of databaseDriver property
	 */
	public void setDatabaseDriver(String driver)
	{
		if(!isNonEmptyString(driver, "setDatabaseDriver(String input)","input"))
		{
			return;
		}
		this.databaseDriver = driver;
	}

	/**
	 * Sets the databaseUpdateMode
	 * @param databaseUpdateMode UPDATE_DATABASE_ON_CELL_EXIT or UPDATE_DATABASE_ON_ROW_EXIT
	 */
	public void setDatabaseUpdateMode(int databaseUpdateMode)
	{
		this.databaseUpdateMode = databaseUpdateMode;
	}

	/**
	 * Sets whole table editable or non editable.
	 *@param editable True- Editable, False Non Editable
	 */
	public void setEditable(boolean editable)
	{
		// Only columns present now are marked read-only or editable. The controller flag also
		// governs insert and delete when no database change listeners exist.
		int colCount = table.getColumnCount();
		for (int i = 0; i < colCount; i++)
		{
			getColumn(i).setReadOnly(!editable);
		}
		controller.editable = editable;
	}

	/**
	 * Sets fixed columns for a QuickTable. The fixed table is shown
	 * as row header of the scroll pane.
	 *@param cols Column numbers (original) to be fixed, or null to remove the fixed columns
	 */
	public void setFixedColumns(int[] cols)
	{
		// null removes the fixed columns below, so only an empty array is refused here
		if(cols != null && !isNonEmptyArray(cols,"setFixedColumns(int[] cols)", "cols"))
		{
			return;
		}

		int previousFixedCols[] = null;
		if(cols == null)
		{
			if(fixedTable != null)
			{
				scrollPane.setRowHeaderView(null);
				if(fixedColumnModel != null)
				{
					previousFixedCols = fixedColumnModel.getFixedColumns();
				}

				if(previousFixedCols != null)
				{
					for(int i=0;i<previousFixedCols.length;i++)
					{
						((Column) columnModel.getColumn(previousFixedCols[i]-1)).setVisible(true);
					}
					return;
				}
			}
			return;
		}
		// The fixed column model is created once. Each call replaces the fixed table and its
		// header corner.
		if(fixedColumnModel == null)
		{
			fixedColumnModel = new FixedColumnModel();
			fixedColumnModel.setRowModel(rowModel);
		}
		previousFixedCols = fixedColumnModel.getFixedColumns();
		// The previous fixed columns are shown again in the main grid before the new ones are
		// hidden, so a column fixed again stays hidden and keeps its width.
		if(previousFixedCols != null)
		{
			for(int i = 0; i< previousFixedCols.length; i++)
			{
				((Column) columnModel.getColumn(previousFixedCols[i]-1)).setVisible(true);
			}
		}
		fixedColumnModel.setFixedColumns(cols);

		fixedTable = new JTable(fixedColumnModel);
		// The fixed table gets the same String renderer and editor pair as the main grid.
		fixedTable.setDefaultRenderer( String.class, new DBTableCellRenderer(3, null, this));

		fixedTable.setDefaultEditor( String.class, new DBTableCellEditor(3, null, this));
		// Fixed columns resize among themselves to fill the row header width.
		fixedTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		fixedTable.setRowHeight( ( (Integer) getSkinValue("Quicktable.rowHeigth")).
							   intValue());
		// Column reordering is turned off in the fixed header.
		JTableHeader header = fixedTable.getTableHeader();
		// disable column header dragging
		header.setReorderingAllowed(false);
		int width = 0;
		TableColumnModel fixedTableColumnModel = fixedTable.getColumnModel();
		for (int i = 0; i < cols.length; i++)
		{
			// cols holds one-based original column numbers.
			Column c = (Column)columnModel.getColumn(cols[i] -
				 1);
			TableColumn col = fixedTableColumnModel.getColumn(i);
			col.setHeaderValue(c.getHeaderValue());
			if (header != null)
			{
				col.setHeaderRenderer(headerRenderer);
			}
			col.setPreferredWidth(c.getPreferredWidth());
			// The row header width is the sum of the preferred widths plus one column margin each.
			// Example: two columns of 100 and 80 with margin 1 give 182.
			width += col.getPreferredWidth() +
				fixedTableColumnModel.getColumnMargin();
			// Each fixed column is hidden in the main grid so it appears only once.
			c.setVisible(false);
		}

		fixedTable.setPreferredScrollableViewportSize(new Dimension(width, 0));
		scrollPane.setRowHeaderView(fixedTable);
		scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER,
							  fixedTable.getTableHeader());
		// Sharing the selection model keeps the fixed and main tables on the same rows.
		fixedTable.setSelectionModel(table.getSelectionModel());

		// The scrolling listener needs no fixed table, so it is added with the first fixed
		// columns only.
		if(previousFixedCols == null)
		table.getSelectionModel().addListSelectionListener(

			new ListSelectionListener()
			{
				// Keeps the selected row of the main grid scrolled into view when the selection
				// changes. Column 0 is used when no column is selected.
				public void valueChanged(ListSelectionEvent e)
				{
					if (!e.getValueIsAdjusting())
					{
						ListSelectionModel selectionModel = (
							ListSelectionModel) e.getSource();
						int index = selectionModel.getMinSelectionIndex();
						int selectedColumn = table.getSelectedColumn();
						if(selectedColumn < 0)
						{
							selectedColumn = 0;
						}
						if (index >= 0)
						{
							table.scrollRectToVisible(table.getCellRect(index, selectedColumn, false));
						}
					}
				}
			});
	}

	/**
	 * applies the set font, if any, to the component
	 */
	void applyFont(Component component)
	{
		if(font != null)
		{
			component.setFont(font);
		}
	}

	/**
	 *  Sets the jdbcUrl
	 *@param jdbcUrl jdbcurl property
	 */
	public void setJdbcUrl(String jdbcUrl)
	{
		if(!isNonEmptyString(jdbcUrl, "setJdbcUrl(String input)","input"))
		{
			return;
		}

		this.jdbcUrl = jdbcUrl;
	}

	/**
	 * Sets maximum number of rows that can be held in this component
	 @param max Maximum number of rows
	 */
	public void setMaximumRowCount(int max)
	{
		controller.setMaxRows(max);
	}

	void restoreUIDefaults()
	{
		if(font == null)
		{
			return;
		}
		// Puts back the fonts captured by saveUIDefaults. Both methods do nothing when no font is
		// set, so the two calls must always be paired.
		UIManager.put("OptionPane.font", savedOptionPaneFont);
		UIManager.put("Label.font", savedLabelFont);
	}

	void saveUIDefaults()
	{
		if(font == null)
		{
			return;
		}
		savedOptionPaneFont = (FontUIResource)UIManager.get("OptionPane.font");
		savedLabelFont = (FontUIResource)UIManager.get("Label.font");
	}

	/**
	 *  Sets the password
	 *@param password password property
	 */
	public void setPassword(String password)
	{
		if(debug)
		{
			// Null or blank values are rejected only in debug mode; otherwise any value is stored.
			if(!isNonEmptyString(password, "setPassword(String input)","input"))
			{
				return;
			}
		}
		this.password = password;
	}

	/**
	 *  Sets the rowCountSql
	 @param rowCountSql The sql that fetches the row count value
	 */
	public void setRowCountSql(String rowCountSql)
	{
		if(!isNotNull(rowCountSql, "setRowCountSql(String rowCountSql)","rowCountSql"))
		{
			return;
		}
		this.rowCountSql = rowCountSql;
	}

	/** Selects the rows from index0 to index1, inclusive.
	 *@param index0 The first row
	 *@param index1 The last row
	 */
	public void setRowSelectionInterval(int index0, int index1)
	{
		table.setRowSelectionInterval(index0, index1);
	}

	/**
	 * Sets the selectSql property
	 *@param selectSql The sql string to execute the query to fetch the rows
	 */
	public void setSelectSql(String selectSql)
	{
		if(!isNotNull(selectSql, "setSelectSql(String input)","input"))
		{
			return;
		}
		// Unless old column properties were requested, the next SQL load rebuilds the columns from
		// the query. Any previous sort is cleared.
		if(!oldColumnProperties)
		{
			useOldColumnProperties(false);
		}
		this.selectSql = selectSql;
		sortColumns = null;
		if(headerRenderer != null)
		{
			headerRenderer.clearSort();
		}
	}

	/**	Sets the skin values to quicktable */
	public void setSkin(Skin skin)
	{
		this.skin = skin;
		refreshSkin();
	}

	/** Enables or disables sorting by clicking on the column headers
	 * @param enabled true if sort is enabled */
	public void setSortEnabled(boolean enabled)
	{
		this.sortDisabled = !enabled;
	}

	/** Sets the sorter used to sort rows
	 *@param sorter The sorter for rows
	 */
	public void setSorter(Sorter sorter)
	{
		rowModel.setSorter(sorter);
	}

	/**
	 *  Sets the database user
	 *@param user The name of the database user
	 */
	public void setUser(String user)
	{
		if(debug)
		{
			// Null or blank users are rejected only in debug mode.
			if(!isNonEmptyString(user, "setUser(String input)","input"))
			{
				return;
			}
		}
		this.user = user;
	}

	/**
	 *  Sets the value at row and column.
	 @param aValue the new value of the cell;
	 @param rowIndex The row number of the cell
	 @param columnIndex The columnIndex value of the cell
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		// Check for editing and stop it
		if(! skipEditingStop)
		{
			// skipEditingStop lets a caller set a value without closing the open editor.
			if (table.isEditing() )
			{
				table.editingStopped(new ChangeEvent(table));
			}
		}
		table.setValueAt(aValue, rowIndex, columnIndex);
	}

	private void showPreview(PrintableTable pt)
	{
		// Only one preview frame is kept; an earlier one is disposed first.
		if(previewFrame != null)
		{
			previewFrame.dispose();
		}
		previewFrame = new PreviewFrame(new PreviewPanel(pt), this, font);
		previewFrame.setVisible(true);
	}

	/**
	 * Sorts the rows in memory and keeps the selected rows selected.
	 */
	private void sortKeepingSelection()
	{
		// Selected rows are remembered by model index and reselected at their new view positions.
		// Example: view row 0 holding model row 4 ends up selected at view row 2 if the sort moves
		// model row 4 there.
		int[] rowsSelected = table.getSelectedRows();
		int[] modelIndices = new int[rowsSelected.length];
		for (int i = 0; i < rowsSelected.length; i++)
		{
			modelIndices[i] = rowModel.getModelIndex(rowsSelected[i]);
		}

		rowModel.sort(sortColumns, sortAscending);

		table.clearSelection();
		int viewIndex = 0;
		for (int i = 0; i < modelIndices.length; i++)
		{
			viewIndex = rowModel.getViewIndex(modelIndices[i]);
			table.addRowSelectionInterval(viewIndex, viewIndex);
		}
	}

	/**
	 * Sorts the grid by the given column.
	 *@param columnIndex The index of column by which you want to sort
	 *@param ascending True if ascending, false if descending
	 */
	public void sortByColumn(int columnIndex, boolean ascending)
	{
		if(sortColumns == null)
		{
			sortColumns = new Vector();
		}
		else
		{
			sortColumns.removeAllElements();
		}

		sortColumns.addElement(new Integer(columnIndex));
		sortAscending = ascending;
		applySort();
	}

	/** Makes the column the first sort column. If it already is, the sort order is reversed.
	 * @param columnNumber column number
	 * @param ascending The ascending
	 */
	private void toggleSort(int columnNumber, boolean ascending)
	{
		if(sortColumns == null)
		{
			sortColumns = new Vector();
		}
		Integer columnIndex = new Integer(columnNumber);
		// The clicked column always ends up first in sortColumns. Columns clicked earlier stay
		// behind it as secondary keys, all sharing one direction.
		if (sortColumns.contains(columnIndex))
		{
			// Checking if previous column is this column
			if (sortColumns.elementAt(0).equals(columnIndex))
			{
				// If it is the same column last clicked, toggle order
				if (sortAscending == ascending)
					sortAscending = !sortAscending;
				else
					sortAscending = ascending;
			}
			else
			{
				// moving to the first place
				sortColumns.removeElement(columnIndex);
				sortColumns.insertElementAt(columnIndex, 0);
				sortAscending = ascending;
			}
		}
		else
		{
			// Inserting in the first position
			sortColumns.insertElementAt(columnIndex, 0);
			sortAscending = ascending;
		}
		for (int i = 0; eventListeners != null && i < eventListeners.size(); i++)
		{
			// A listener that refuses the sort returns after sortColumns and sortAscending have
			// already been changed. Only applySort is skipped.
			if ( !  ( (DBTableEventListener) eventListeners.elementAt(i)).
				onSortColumn(columnNumber, sortAscending))
			{
				if (debug)
				{
					System.out.println(
					"Sort not allowed by DBTableEventListener");
				}
				return;
			}
		}
		applySort();
	}

	/**
	 * Sorts the grid by the given columns.
	 *@param vector The column indices to sort by
	 *@param ascending True if ascending, false if descending
	 */
	public void sortByColumns(Vector vector, boolean ascending)
	{
		if(!isValidVector( vector, "sortByColumns(Vector columnVector, boolean ascending)","columnVector"))
		{
			return;
		}

		sortAscending = ascending;
		// The caller's Vector is kept by reference, so later changes made by the caller affect the
		// next sort.
		sortColumns = vector;
		applySort();
	}

	/**
	 * updates the cell at row / col with the value and commits it
	 */
	public void update( int row, int col, Object newValue) throws Exception
	{
		// View row and column are converted to model positions, and the change is committed at
		// once.
		controller.setCellValue( rowModel.getModelRow(row), rowModel.getModelColumn(col), newValue);
		controller.commitPendingEdit();
	}

	/**
	 * Sets whether the existing column properties are kept when data is reloaded
	 */
	public void useOldColumnProperties(boolean flag)
	{
		oldColumnProperties = flag;
		// recreateColumns only goes from false to true here: false sets it; true leaves it as it
		// is.
		if(!columnModel.recreateColumns)
		{
			columnModel.recreateColumns = !flag;
		}
	}

	// Validation methods

	static boolean isNonEmptyArray(int[] array, String methodName,  String memberName)
	{
		if(!isNotNull(array, methodName, memberName))
		{
			return false;
		}

		if(array.length == 0)
		{
			System.out.println("Empty array passed for parameter " + memberName + " in the method " + methodName);
			return false;
		}
		return true;
	}

	static boolean isNonEmptyObjectArray(Object[] array, String methodName,  String memberName)
	{
		if(!isNotNull(array, methodName, memberName))
		{
			return false;
		}

		if(array.length == 0)
		{
			System.out.println("Empty array passed for parameter " + memberName + " in the method " + methodName);
			return false;
		}
		return true;
	}

	static boolean isNotNull(Object object, String sourceMethodName, String memberName)
	{
		if(object == null)
		{
			// The checks only print; callers must return on false themselves.
			System.out.println("Null passed for parameter " + memberName + " in the method " + sourceMethodName + ". A non null value should be passed");
			return false;
		}
		return true;
	}

	boolean isValidRow(int row, String sourceMethodName, String memberName)
	{
		// Valid rows are 0 through count - 1. The check prints and returns false instead of
		// throwing, as do all the checks below.
		if(row >= rowModel.getRowCount() || row < 0)
		{
			System.out.println("Invalid row " + row +  " passed for parameter " + memberName + " in the method " + sourceMethodName + ". Valid rows range [0," + rowModel.getRowCount() + "]");
			return false;
		}
		// The row lies within the current view row range.
		return true;
	}

	static boolean isNonEmptyString(String value, String sourceMethodName,  String parameterName)
	{
		if(!isNotNull( value, sourceMethodName,  parameterName))
		{
			return false;
		}

		// A whitespace-only string counts as empty.
		if("".equals(value.trim()))
		{
			System.out.println("Empty String passed for parameter " + parameterName + " in the method " + sourceMethodName);
			return false;
		}
		return true;
	}

	static boolean isValidVector(Vector vector, String methodName,  String memberName)
	{
		return isVectorOfSize(vector, methodName, memberName, -1);
	}

	static boolean isVectorOfSize(Vector vector, String methodName,  String memberName, int expectedSize)
	{
		if(!isNotNull(vector, methodName, memberName))
		{
			return false;
		}
		if(vector.size() == 0)
		{
			System.out.println("Empty vector passed for parameter " + memberName + " in the method " + methodName);
			return false;
		}
		// expectedSize -1 accepts any non-empty Vector.
		if(expectedSize != -1)
		{
			if(vector.size() != expectedSize)
			{
				System.out.println("Expected size of vector for parameter " + memberName + " in the method " + methodName + " is " + expectedSize + ". But found " + vector.size());
				return false;
			}
		}
		return true;
	}
}
