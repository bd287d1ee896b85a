package quick.dbtable;

import java.awt.Component;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/*
 * Allows programmer to use DBTable as the TableModel in a JTable 
 */
class DBTableModel extends AbstractTableModel {

	/**
	 * To be used when creating dialog boxes
	 */
	public Component parentComponent;
	/**
	 * DBTable instance for which this model is created
	 */
	private DBTable dbTable;
	/**
	 * Grid data accessible as DataVector
	 */
	protected DataVector dataRows = new DataVector();
	// used with arrayList, so ensure capacity is increased in chunks
	int fetchSize = 40;
	// number of rows from the database
	protected int rowCount = 0;
	// Keeps the index to the row for which updateRow/insertRow is called
	private int currentRow = 0;
	// Its true on update of a cell and sent to the database on exiting from a cell
	private boolean updateRequested = false;
	// Its true when insert is clicked and sent to the database on exiting from a cell
	protected boolean insertRequested = false;
	/**
	 * If its true this model opened the connection and closes it in closeStatements
	 */
	boolean ownConnection = true;
	// last row considering the deleted rows
	int lastRow = -1;
	protected boolean dirty = false;
	// Caches CellListener instances added using DBTable.addCellListener
	DataVector cellListeners;
	// Caches DatabaseChangeListener instances added using DBTable.addDatabaseChangeListener
	DataVector rowListeners;
	// Index to stored record which has empty value in non-nullable column
	protected int errorCell[];
	// sql used for update
	private DataVector updateSqls;
	// data columns used as argument for each of the updateSqls
	private DataVector updateParamColumns;
	// primary key columns of each of the updateSqls
	private DataVector updateKeyColumns;
	// prepared statements used for update for each of the updateSqls
	private DataVector updateStatements;
	// sql used for insert
	private DataVector insertSqls;
	// data columns used as argument for each of the insertSqls
	private DataVector insertParamColumns;
	// prepared statements used for insert for each of the insertSqls
	private DataVector insertStatements;
	// sql used for delete
	private DataVector deleteSqls;
	// data columns used as argument for each of the deleteSqls
	private DataVector deleteParamColumns;
	// prepared statements used for delete for each of the deleteSqls
	private DataVector deleteStatements;
	// Connection used to execute the preparedstatements
	private Connection connection;
	// Statement used to execute query
	private Statement statement;
	// ResultSet obtained when DBTable executes sql for select
	private ResultSet resultSet;
	// column model associated with the DBTableModel
	private transient ColumnModel columnModel;
	// Set to true on calling updateRow, to avoid it
	// from calling again  if editingStopped is invoked inside updateRow
	private boolean updating = false;
	// True if insert or update failed
	private boolean postponed = false;
	// Stores index for the failed Rows
	private Hashtable postponedRows = new Hashtable();
	// Table will all columns marked true that are part
	// of primary key in updateSqls
	private Hashtable keyColumns = new Hashtable();
	// Table will all cells updated marked by rowindex(zerobased)+columnindex(zerobased)
	// Only the primary key columns new data will be saved in this,
	// because we have to use old value of primary key to update the 
	// corresponding row
	private Hashtable savedValues = new Hashtable();
	// Table created from sql select
	protected static final int TYPE_SQL = 0;
	// Data is populated from a Vector
	protected static final int TYPE_VECTOR = 1;
	// Data is populated from array of Objects
	protected static final int TYPE_ARRAY = 2;
	// ResultSet
	protected static final int TYPE_RESULTSET = 3;
	// Data from Stream
	protected static final int TYPE_STREAM = 4;
	// Data is from Vector of Bean objects 
	protected static final int TYPE_BEAN = 5;
	/**
	 * If its true, no cell data is returned by getValueAt
	 */
	protected boolean readOnlyMode = false;
	// maps rows and columns between the view and this model
	private DBTableContext context;
	// Whether cell data can be modified
	boolean editable = true;
	// maximum limit on number of rows when loading data from database,arrays or vectors
	private int maxRows = Integer.MAX_VALUE;
	// hidden columns will added to each row in the end
	// hidden columns are added at the end, so it won't affect selectSql
	private int hiddenColumnCount = 0;
	// kind of data source, one of the TYPE_ constants
	private int dataType = TYPE_SQL;

	// Constructor ---------------------------------------------------------------
	/**
	 * model will be created for the dbTable using columnmodel
	 * @param colModel 
	 * @param dbTable
	 */
	DBTableModel(ColumnModel colModel, DBTable dbTable) {
		this.columnModel = colModel;
		this.dbTable = dbTable;
		this.parentComponent = dbTable;
		this.columnModel.attach(dbTable, this);
		rowCount = 0;

		//create columns based on number of columns in the jtable data
		if (colModel.getColumnCount() == 0) {
			colModel.resetColumns();
		}
	}

	/**
	 * insert a blank column in the end of the saved rows in order to hide a column
	 */
	protected void addBlankColumn() {
		// iterate through each row and add a blank column in the end
		for(int i=0; i<dataRows.size(); i++){
			((DataVector) dataRows.get(i)).add("");
		}
		// counts number of hidden columns in the data
		this.hiddenColumnCount++;
	}
	
	/**
	 * Adds an object of type <code>DatabaseChangeListener</code> to listen to update/insert/delete event occurance
	 * @param rowListener implementation of <code>DatabaseChangeListener</code>
	 */
	protected void addDatabaseChangeListener(DatabaseChangeListener rowListener) {
		if (rowListeners == null) {
			rowListeners = new DataVector();
		}
		rowListeners.add(rowListener);
	}

	/**
	 * Sets the sql to use for deleting a row from the database
	 * @param deleteSql sql string used for deleting row in the database
	 * @param deleteArguments the list of column index (comma separated, one-based) in the row
	 * where values used in the deleteSql are present. These values in that order
	 * will be used instead of the question mark in deleteSql.
	 */
	protected void setDeleteSql(String deleteSql, String deleteArguments) {
		if (deleteSql != null && deleteArguments != null) {
			if (this.deleteSqls == null) {
				deleteSqls = new DataVector();
				deleteParamColumns = new DataVector();
			}

			int modelArr[];
			// check deleteArguments format
			StringTokenizer st = new StringTokenizer(deleteArguments, ",");
			// Arguments are one-based and comma separated, e.g. "3,1" gives {2,0}. A token that is
			// not a number makes Integer.parseInt throw NumberFormatException.
			modelArr = new int[st.countTokens()];

			// get the column indexes used as arguments
			int i = 0;
			while (st.hasMoreTokens()) {
				String modelIndex = st.nextToken();
				// Substract 1, so column index is zero based
				modelArr[i] = Integer.parseInt(modelIndex) - 1;
				i++;
			}

			// cache the sql and columns used as arguments for the sql
			deleteSqls.add(deleteSql);
			deleteParamColumns.add(modelArr);

			// check whether number of question marks match number of column pointers
			checkPlaceholderCount(deleteSql, modelArr.length);
		}
	}

	/**
	 * Sets the PreparedStatement object to use for deleting a row from the database
	 * @param deleteStatement PreparedStatement object used for deleting row in the database
	 * @param deleteArguments the list of column index (comma separated, one-based) in the row
	 * where values used in the deleteStatement are present. These values in that order
	 * will be used instead of the question mark in the statement.
	 */
	protected void setDeleteStatement(PreparedStatement deleteStatement, String deleteArguments) {
		if (deleteStatement != null && deleteArguments != null) {
			if (deleteSqls == null) {
				deleteSqls = new DataVector();
				deleteParamColumns = new DataVector();
				deleteStatements = new DataVector();
			}

			int modelArr[];
			// check deleteArguments format
			StringTokenizer st = new StringTokenizer(deleteArguments, ",");
			modelArr = new int[st.countTokens()];

			// get the column indexes used as arguments
			int i = 0;
			while (st.hasMoreTokens()) {
				String modelIndex = st.nextToken();
				// Substract 1, so column index is zero based
				modelArr[i] = Integer.parseInt(modelIndex) - 1;
				i++;
			}

			// cache the sql and columns used as arguments for the sql
			deleteSqls.add(deleteStatement.toString());
			// The toString text is kept in deleteSqls only for debug output. Because
			// deleteStatements is already filled, deleteRows uses the supplied statement as it is,
			// and no placeholder count check is made.
			deleteParamColumns.add(modelArr);

			// cache preparedstatement
			deleteStatements.add(deleteStatement);
		}
	}

	/**
	 * Sets the sql to use for inserting a row in the database
	 * @param insertSql sql string used for inserting a row in the database
	 * @param insertArguments the list of column index (comma separated, one-based) in the row
	 * where values used in the insertSql are present. These values in that order
	 * will be used instead of the question mark in insertSql.
	 */
	protected void setInsertSql(String insertSql, String insertArguments) {
		if (insertSql != null && insertArguments != null) {
			if (insertSqls == null) {
				insertSqls = new DataVector();
				insertParamColumns = new DataVector();
			}

			int modelArr[];
			// check insertArguments format
			StringTokenizer st = new StringTokenizer(insertArguments, ",");
			modelArr = new int[st.countTokens()];

			// get the column indexes used as arguments
			int i = 0;
			while (st.hasMoreTokens()) {
				String modelIndex = st.nextToken();
				// Substract 1, so column index is zero based
				modelArr[i] = Integer.parseInt(modelIndex) - 1;
				i++;
			}

			// cache the sql and columns used as arguments for the sql
			insertSqls.add(insertSql);
			insertParamColumns.add(modelArr);

			// check whether number of question marks match number of column pointers
			checkPlaceholderCount(insertSql, modelArr.length);
		}
	}

	/**
	 * Sets the PreparedStatement object to use for inserting a row in the database
	 * @param insertStatement PreparedStatement object used for inserting a row in the database
	 * @param insertArguments the list of column index (comma separated, one-based) in the row
	 * where values used in the insertStatement are present. These values in that order
	 * will be used instead of the question mark in the statement.
	 */
	protected void setInsertStatement(PreparedStatement insertStatement, String insertArguments) {
		if (insertStatement != null && insertArguments != null) {
			if (insertSqls == null) {
				insertSqls = new DataVector();
				insertParamColumns = new DataVector();
				insertStatements = new DataVector();
			}

			int modelArr[];
			// check insertArguments format
			StringTokenizer st = new StringTokenizer(insertArguments, ",");
			modelArr = new int[st.countTokens()];

			// get the column indexes used as arguments
			int i = 0;
			while (st.hasMoreTokens()) {
				String modelIndex = st.nextToken();
				// Substract 1, so column index is zero based
				modelArr[i] = Integer.parseInt(modelIndex) - 1;
				i++;
			}

			// cache the sql and columns used as arguments for the sql
			insertSqls.add(insertStatement.toString());
			// As with delete, the statement text is only printed in debug output, and the supplied
			// statement is used as it is without a placeholder check.
			insertParamColumns.add(modelArr);

			//cache preparestatements for the insert
			insertStatements.add(insertStatement);
		}
	}

	/**
	 * Build index of columns, which are part of primary key
	 */
	private void markKeyColumns(int keyColumns[]) {
		for (int i = 0; i < keyColumns.length; i++) {
			// Only presence matters. Keys are zero-based column indexes, and setValueAt checks
			// them to decide which old values to save.
			this.keyColumns.put(new Integer(keyColumns[i]), "");
		}
	}

	/**
	 * Adds an object implementing <code>DBTableCellListener</code> to DBTable
	 * to listen to cell update event
	 * @param cellListener Cell listener callback
	 */
	protected void addCellListener(DBTableCellListener cellListener) {
		if (cellListeners == null) {
			cellListeners = new DataVector();
		}
		cellListeners.add(cellListener);
	}

	/**
	 * Sets the sql to use for updating a row in the database
	 * @param updateSql sql for update
	 * @param updateArguments comma separated one-based column indexes used as arguments of updateSql
	 * @param keyParams zero-based primary key column indexes, taken from the where clause if null
	 */
	protected void setUpdateSql(String updateSql, String updateArguments, int keyParams[]) {
		if (updateSql != null && updateArguments != null) {
			if (updateSqls == null) {
				updateSqls = new DataVector();
				updateParamColumns = new DataVector();
				updateKeyColumns = new DataVector();
			}

			int modelArr[];
			// check updateArguments format
			StringTokenizer st = new StringTokenizer(updateArguments, ",");
			modelArr = new int[st.countTokens()];

			// get the column indexes used as arguments
			int i = 0;
			while (st.hasMoreTokens()) {
				String modelIndex = st.nextToken();
				// Substract 1, so column index is zero based
				modelArr[i] = Integer.parseInt(modelIndex) - 1;
				i++;
			}

			// cache the sql and columns used as arguments for the sql
			updateSqls.add(updateSql);
			updateParamColumns.add(modelArr);

			// if user didn't specify keyParams extract it from updateSql
			if (keyParams == null) {
				// Without explicit keyParams, the key columns are the arguments bound to the '?'
				// from WHERE onward. An updateSql without WHERE then throws.
				keyParams = buildPrimaryKeyColumns(updateSql, modelArr);
			}
			updateKeyColumns.add(keyParams);
			markKeyColumns(keyParams);

			// check whether number of question marks match number of column pointers
			checkPlaceholderCount(updateSql, modelArr.length);
		}
	}

	/**
	 * Sets the PreparedStatement object to use for updating a row in the database
	 * @param updateStatement statement for update
	 * @param updateArguments comma separated one-based column indexes used as arguments of the statement
	 * @param keyParams zero-based primary key column indexes, none if null
	 */
	protected void setUpdateStatement(PreparedStatement updateStatement, String updateArguments, int keyParams[]) {
		if (updateStatement != null && updateArguments != null) {
			if (updateSqls == null) {
				updateSqls = new DataVector();
				updateParamColumns = new DataVector();
				updateStatements = new DataVector();
				updateKeyColumns = new DataVector();
			}

			int modelArr[];
			// check updateArguments format
			StringTokenizer st = new StringTokenizer(updateArguments, ",");
			modelArr = new int[st.countTokens()];

			// get the column indexes used as arguments
			int i = 0;
			while (st.hasMoreTokens()) {
				String modelIndex = st.nextToken();
				// Substract 1, so column index is zero based
				modelArr[i] = Integer.parseInt(modelIndex) - 1;
				i++;
			}

			// cache the sql and columns used as arguments for the sql
			updateSqls.add(updateStatement.toString());
			updateParamColumns.add(modelArr);

			// cache preparestatement for update
			updateStatements.add(updateStatement);

			// User specified that there are no key parameters
			if (keyParams != null) {
				// Explicit keys are used as given. With null an empty array is stored, so wherePos
				// in updateRow equals the argument count and every argument uses the current cell
				// value.
				updateKeyColumns.add(keyParams);
				markKeyColumns(keyParams);
			} else {
				// add an empty array
				updateKeyColumns.add(new int[0]);
			}
		}
	}

	/**
	 * send data to UI using table model and stop editing
	 */
	private void refreshView() {
		this.resetPendingFlags();
		this.postponed = false;
		// Reinitialize the view rows
		context.resetRows();
		// fireTableDataChanged drops the JTable selection, so row 0 is reselected when there is a
		// row.
		this.fireTableDataChanged();
		// current row index will be lost due to table reset, select the first row
		if (context.getRowCount() > 0) {
			this.dbTable.getTable().setRowSelectionInterval(0, 0);
		}
	}
	
	private void finishEditing() {
		// The editor is stopped first so its value reaches setValueAt before the pending row is
		// committed.
		JTable table = this.dbTable.getTable();
		if (table.isEditing()) {
			table.editingStopped(new ChangeEvent(table));
			table.transferFocus();
		}
		// flush data to database
		commitPendingEdit();
		// clear postponed records
		postponedRows.clear();
		// clear all saved records
		savedValues.clear();
		
	}
	
	/**
	 * Recreate columns in view using the number of columns in the data
	 *
	 */
	public void refreshColumns() {
		if (dataRows.size() == 0) {
			columnModel.resetColumns();
		} else {
			int columnCount = ((DataVector) (dataRows.get(0))).size();
			if (columnModel.getColumnCount() != columnCount || columnModel.recreateColumns) {
				if(!this.columnModel.recreateColumns){
					System.out.println("Number of column in dataVector " + columnCount + ", doesn't match with column count in column model " + columnModel.getColumnCount() + ". So creating default columns.");
				}
				columnModel.createDefaultColumns(columnCount);
			} else{
				if(this.dbTable.debug){
					System.out.println("Skipping recreating columns. To refresh column properties everytime use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
			}
		}
	}
	
	/**
	 * Check whether numColumns number of '?' available in sql
	 * @param sql
	 * @param numColumns
	 */
	private void checkPlaceholderCount(String sql, int numColumns) {
		// check whether number of question marks match number of column pointers
		int numquestionmarks = 0;
		// Every '?' counts. Example: "UPDATE t SET a=? WHERE id=?" with arguments "2,1" passes,
		// but with "2" it throws.
		for (int i = 0; i < sql.length(); i++) {
			if (sql.charAt(i) == '?') {
				numquestionmarks++;
			}
		}
		if (numquestionmarks != numColumns) {
			throw new RuntimeException("Number of '?' in the following sql doesn't match number of column pointers.\n" + sql);
		}
	}

	/**
	 * Close all the prepared statements used for deleting rows
	 *
	 */
	protected void closeDeleteStatements() {
		// flush any pending edits to database
		commitPendingEdit();
		int i = 0;
		try {
			while (deleteStatements != null && i < deleteStatements.size()) {
				PreparedStatement statement = (PreparedStatement) deleteStatements.get(i);
				statement.close();
				i++;
			}
		} catch (Exception ex) {
		}
		deleteStatements = null;
		deleteSqls = null;
		deleteParamColumns = null;
	}

	/**
	 * Close all the prepared statements used for inserting rows
	 *
	 */
	protected void closeInsertStatements() {
		// commit any pending changes
		commitPendingEdit();
		int i = 0;
		try {
			while (insertStatements != null && i < insertStatements.size()) {
				PreparedStatement statement = (PreparedStatement) insertStatements.get(i);
				statement.close();
				i++;
			}
		} catch (Exception ex) {
		}
		insertStatements = null;
		insertSqls = null;
		insertParamColumns = null;
	}

	/**
	 * Close the preparedstatements used for update and reset meta data related to update
	 *
	 */
	protected void closeUpdateStatements() {
		// commit any pending changes
		commitPendingEdit();
		int i = 0;
		try {
			while (updateStatements != null && i < updateStatements.size()) {
				PreparedStatement statement = (PreparedStatement) updateStatements.get(i);
				statement.close();
				i++;
			}
		} catch (Exception ex) {
		}
		updateStatements = null;
		updateSqls = null;
		updateParamColumns = null;
		updateKeyColumns = null;
		this.keyColumns.clear();
		this.savedValues.clear();
	}

	/**
	 * Resets booleans to remove any pending insert or update
	 *
	 */
	private void resetPendingFlags() {
		this.updateRequested = false;
		this.insertRequested = false;
	}

	/**
	 * Closes resultset, statements and connection
	 * 
	 * @exception SQLException
	 */
	protected void closeStatements() throws SQLException {
		// commit any pending changes
		commitPendingEdit();
		if (resultSet != null) {
			try {
				resultSet.close();
			} catch (Exception ex) {
			} finally {
				resultSet = null;
			}
		}

		if (statement != null) {
			try {
				statement.close();
			} catch (Exception ex) {
			} finally {
				statement = null;
			}
		}

		int i = 0;
		while (updateStatements != null && i < updateStatements.size()) {
			PreparedStatement statement = (PreparedStatement) updateStatements.get(i);
			try {
				statement.close();
			} catch (Exception ex) {
			}
			i++;
		}
		updateStatements = null;

		i = 0;
		while (insertStatements != null && i < insertStatements.size()) {
			PreparedStatement statement = (PreparedStatement) insertStatements.get(i);
			try {
				statement.close();
			} catch (Exception ex) {
			}
			i++;
		}
		insertStatements = null;

		i = 0;
		while (deleteStatements != null && i < deleteStatements.size()) {
			PreparedStatement statement = (PreparedStatement) deleteStatements.get(i);
			try {
				statement.close();
			} catch (Exception ex) {
			}
			i++;
		}
		deleteStatements = null;
		// only close the connection when this model opened it
		if (this.ownConnection && connection != null) {
			try {
				connection.close();
			} catch (Exception ex) {
			}
			// the next select connects again
			connection = null;
		}
	}

	/**
	 * Get column attribute from Vector of names and recreate Columns for the table 
	 * @param names Vector of column names
	 */
	public void setColumns(DataVector names) {
		if (columnModel.recreateColumns) {
			// Any column properties set using getColumn(i).set**() are lost now
			if (dbTable.debug) {
				System.out.println("Initializing column properties. Any properties set using getColumn(i).setXXXX() will be lost. To retain old column properties use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
			}
			columnModel.initColumns(names);
		} else {
			if(this.dbTable.debug){
				System.out.println("Skipping recreating columns. To refresh column properties everytime use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
			}
		}
	}

	/**
	 * Creates a resultset using select sql
	 */
	protected void executeSelect() throws SQLException {

		if (this.connection == null) {
			try {
				connect();
			} catch (ClassNotFoundException ex) {
				for (int i = 0; dbTable.errorListeners != null && i < dbTable.errorListeners.size(); i++) {
					if (((DBTableErrorListener) dbTable.errorListeners.elementAt(i)).errorOccured(2, ex.getMessage(), ex)) {
						return;
					}
				}
				dbTable.saveUIDefaults();
				JOptionPane.showMessageDialog(dbTable.getOwnerFrame(), dbTable.getMessage("DriverNotFound"));
				dbTable.restoreUIDefaults();
				return;
			}
		}

		// This metadata query leaves the lazily read statement and resultSet fields untouched. It
		// is closed right after the columns are loaded.
		Statement metaStatement = connection.createStatement();
		ResultSet metaResultSet = metaStatement.executeQuery(dbTable.selectSql);
		loadColumnMetadata(metaResultSet);
		if (metaResultSet != null) {
			metaResultSet.close();
			metaResultSet = null;
		}
		if (metaStatement != null) {
			metaStatement.close();
			metaStatement = null;
		}
	}

	/**
	 * Extract metadata from ResultSet. It includes column names and its properties
	 * @param resultSet
	 * @throws SQLException
	 */
	protected void loadColumnMetadata(ResultSet resultSet) throws SQLException {

		// columns are recreated, so there are no hidden columns
		hiddenColumnCount = 0;
		ResultSetMetaData metaData = null;

		// without a resultset, the select sql is executed to get the metadata
		if (resultSet != null) {
			metaData = resultSet.getMetaData();
			Vector columns = new Vector();

			// Extract meta data of all the columns sent by JDBC driver
			if (dbTable.debug) {
				System.out.println("Database meta data information received from jdbc driver");
			}
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				if (dbTable.debug)
					System.out.println("Column " + i + ": Name: " + metaData.getColumnName(i) + "\n" + "            ReadOnly: " + (!metaData.isWritable(i)) + "\n" + "            Data Type: " + dbTable.getSqlTypeName(metaData.getColumnType(i)));
				Column column = new Column(i, metaData.getColumnName(i));
				column.setReadOnly(!metaData.isWritable(i));
				if (dbTable.headerRenderer != null) {
					column.setHeaderRenderer(dbTable.headerRenderer);
				}
				column.setHeaderValue(metaData.getColumnLabel(i));
				// Both nullable and nullability-unknown columns are treated as nullable.
				column.setNullable(metaData.isNullable(i) != ResultSetMetaData.columnNoNulls);
				column.setType(metaData.getColumnType(i));

				// columns with scale and precision
				int displaylength = 0;

				// Numeric types use precision as their display length, falling back to display
				// size when the driver reports precision 0. Other types use display size.
				if (column.getType() == Types.NUMERIC ||
				    column.getType() == Types.FLOAT ||
				    column.getType() == Types.DOUBLE ||
				    column.getType() == Types.BIGINT ||
				    column.getType() == Types.DECIMAL ||
				    column.getType() == Types.INTEGER ||
				    column.getType() == Types.SMALLINT ||
				    column.getType() == Types.TINYINT ||	
				    column.getType() == Types.REAL) {
					// fall back to display size when precision is zero
					column.setPrecision(metaData.getPrecision(i) == 0 ? metaData.getColumnDisplaySize(i) : metaData.getPrecision(i));
					column.setScale(metaData.getScale(i));
					column.setSigned(metaData.isSigned(i));
					displaylength = column.getPrecision();
					if (dbTable.debug) {
						System.out.println("            Precision: " + metaData.getPrecision(i) + "\n" + "            Scale: " + metaData.getScale(i) + "\n" + "            Signed: " + metaData.isSigned(i));
					}
					// columns with only length property
				} else {
					column.setLength(metaData.getColumnDisplaySize(i));
					displaylength = metaData.getColumnDisplaySize(i);
					if (dbTable.debug) {
						System.out.println("            Length: " + metaData.getColumnDisplaySize(i));
					}
				}
				// preferredWidth is a multiple of the display length:
				// below 5 multiply by 10, below 25 by 6, below 50 by 4,
				// otherwise fix it at 200
				if (displaylength < 5) {
					// Worked widths: length 3 gives 30, length 10 gives 60, length 30 gives 120,
					// and any length from 50 up gives 200.
					column.setPreferredWidth(displaylength * 10);
				} else if (displaylength < 25) {
					column.setPreferredWidth(displaylength * 6);
				} else if (displaylength < 50) {
					column.setPreferredWidth(displaylength * 4);
				} else {
					column.setPreferredWidth(200);
				}
				if (dbTable.debug)
					System.out.println();
				columns.addElement(column);
			}
			columnModel.loadColumns(columns);
		} else {
			// executeSelect calls back here with the ResultSet of the select, so the recursion
			// goes only one level deep.
			this.executeSelect();
		}
	}

	/*
	 * Create new connection using jdbc driver
	 **/
	protected void connect() throws SQLException, ClassNotFoundException {
		try {
			// DriverManager.getDriver throws SQLException when no registered driver accepts the
			// URL. Only then is databaseDriver loaded by name, which may throw
			// ClassNotFoundException to the caller.
			DriverManager.getDriver(dbTable.jdbcUrl);
		} catch (SQLException ex) {
			Class.forName(dbTable.databaseDriver);
		}
		this.connection = DriverManager.getConnection(dbTable.jdbcUrl, dbTable.user, dbTable.password);
		// share the connection with the column model
		columnModel.setConnection(this.connection);
		// A connection opened here is closed by closeStatements. setConnection clears
		// ownConnection, so a supplied connection is left open.
		this.ownConnection = true;
	}

	/**
	 * Build row count sql from the actual sql used to fetch data from query using following logic.
	* <p>
	* rowCountSql="SELECT COUNT(*)" + 
	* substring from <code>dbTable.selectSql, </code>starting with "FROM" up to
	* <ol type=1>
	*	<li> ORDER BY if its found or
	*	<li> LIMIT if found or
	*	<li> end of <dbTable.selectSql> if none of the above strings found
	* </ol>
	 */
	protected void buildRowCountSql() {
		// sqlText is cleared first, so a count query built for an earlier select never survives. A
		// user-supplied rowCountSql takes precedence.
		this.dbTable.sqlText = null;
		// if user supplied exact row count query , we will use that
		if (this.dbTable.rowCountSql != null) {
			return;
		}
		// if neither user nor DBTable set either sqlText, we can't execute it
		if (this.dbTable.selectSql == null) {
			throw new RuntimeException("Select sql not set for dbtable");
		}
		// Positions are found in an upper-cased copy and applied to the original, so the count
		// query keeps the original case of names and literals. Example: "select a from t where
		// x='Ab' order by a" gives "SELECT COUNT(*) from t where x='Ab' ".
		String upperSelectSql = this.dbTable.selectSql.toUpperCase().trim();

		// checks wheather the sql has SELECT COUNT( or select distinct
		// if its its in other cases or if the sql uses group by its difficult 
		// to find the number of records
		if (upperSelectSql.indexOf("SELECT ") == -1 ||
		    (upperSelectSql.indexOf(" COUNT(") != -1) ||
		    (upperSelectSql.indexOf(" DISTINCT ") != -1 ||
		    (upperSelectSql.indexOf(" GROUP ") != -1))) {
			// No count query is built without SELECT, or with COUNT(, DISTINCT or GROUP. sqlText
			// stays null, and all rows are then read.
			System.out.println("Unable to automatically create rowcount sql. Optionally you can provide rowcount sql using DBTable.setRowCountSql(String rowCountSql) to get better performance. Refer api for setRowCountSql() for more info.");
			return;
		}
		// check wheather order by specified in sql
		if (upperSelectSql.indexOf("ORDER BY") != -1) {
			// ORDER BY is checked before LIMIT, so with both present the count query ends at ORDER
			// BY.
			this.dbTable.sqlText = "SELECT COUNT(*) " + this.dbTable.selectSql.substring(upperSelectSql.indexOf("FROM"), upperSelectSql.indexOf("ORDER BY"));
			// check whether database limit specified like postgres LIMIT
		} else if (upperSelectSql.indexOf(" LIMIT ") != -1) {
			this.dbTable.sqlText = "SELECT COUNT(*) " + this.dbTable.selectSql.substring(upperSelectSql.indexOf("FROM"), upperSelectSql.indexOf("LIMIT"));

			// take data from FROM to end of the selectSql
		} else {
			// Without either keyword the count query runs to the end, e.g. "select * from t" gives
			// "SELECT COUNT(*) from t".
			this.dbTable.sqlText = "SELECT COUNT(*) " + this.dbTable.selectSql.substring(upperSelectSql.indexOf("FROM"));
		}
	}

	/**
	 * Delete records from database
	 * @param selectedRows set of rowids to be deleted
	 */
	protected void deleteRows(int selectedRows[]) throws Exception {
		JTable table = this.dbTable.getTable();

		// commit before deletion
		if (table.isEditing()) {
			table.editingStopped(new ChangeEvent(table));
		}

		// Rows are only removed from the table if delete sql is not provided
		if (deleteSqls == null) {
			// Each removal shifts later view rows up by one, so the i-th selected row is now at
			// view row selectedRows[i] - removed, removed counting the rows taken out so far; a
			// row kept by beforeDelete is not counted. This holds when selectedRows is ascending.
			// Example: with {3,5}, view row 3 goes first, then the former row 5 is found at 4.
			int removed = 0;
			for (int i = 0; i < selectedRows.length; i++) {

				// if user resort/sort data between deletion, this will ensure corresponding data will be deleted
				// This has to be done before delete notification, so user need not call toSourceRow to get the correct
				// row in afterDelete
				int actualRow = context.toSourceRow(selectedRows[i] - removed);

				// Below is needed as pressing insert row followed by delete row
				// would result in delting the dummy row, so this check will ensure it is not deleted
				if (actualRow >= dataRows.size())
					break;

				// Flag used to check whether any listener has rejected the delete request
				boolean cancelled = false;

				// ask listeners before the row is removed
				if (rowListeners != null) {
					for (int j = 0; j < this.rowListeners.size(); j++) {
						DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(j);
						if (!databaseChangeListener.beforeDelete(selectedRows[i] - removed)) {
							cancelled = true;
						}
					}
				}

				if (cancelled)
					continue;

				// Without deleteSqls the row leaves only dataRows; rowCount and lastRow drop by
				// one per removed row.
				dataRows.removeAt(actualRow);
				lastRow--;
				rowCount--;
				context.removeRow(selectedRows[i] - removed++);
				context.fireTableDataChanged();
			} // for

			// Place the cursor on the next row of the deleted rows
			int index = selectedRows[selectedRows.length - 1] - (selectedRows.length - 1);
			// index is the last selected row minus the number of rows removed before it, which is
			// where the row after a contiguous selection lands. It is clamped to the last row, or
			// to 0. Example: {3,4,5} gives 5 - 2 = 3; with only 3 rows left it becomes 2, and with
			// none left nothing is selected.
			if (index >= context.getRowCount()) {
				index = context.getRowCount() - 1;
			}
			if (index < 0 && context.getRowCount() > 0)
				index = 0;
			if (index >= 0) {
				JTable t = dbTable.getTable();
				t.scrollRectToVisible(t.getCellRect(index, 1, true));
				t.setRowSelectionInterval(index, index);
			}

			// No delete sql provided, so rows are removed only from the table
			if (dbTable.debug) {
				System.out.println("deleteSql not set for DBTable, so this record is not deleted in database");
			}

			return;
		}

		// Create PreparedStatement from deleteSqls only one time for the life of application
		if (deleteStatements == null) {
			// Statements are prepared once and reused. If one fails to prepare, the list is
			// discarded so the next call prepares all of them again.
			deleteStatements = new DataVector();
			int i = 0;

			while (i < deleteSqls.size()) {
				try {
					deleteStatements.add(
					    connection.prepareStatement((String) deleteSqls.get(i)));
					i++;
				} catch (Exception ex) {
					deleteStatements = null;
					System.out.println("Error during creating prepared statement for" + deleteSqls.get(i));
					throw ex;
				}
			}
		}

		if (this.dbTable.autoCommit && this.connection != null) {
			// turn on transaction
			try {
				this.connection.setAutoCommit(false);
			} catch (Throwable th) {
			}
		}

		this.parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		int i = 0;
		int removed = 0;
		try {
			// This uses the same shifted view row as the local delete loop. With ascending {3,5},
			// the second pass targets view row 5 - 1 = 4, or 5 when beforeDelete kept row 3. That
			// shifted index is what beforeDelete, removeRow and afterDelete receive.
			while (i < selectedRows.length) {

				// if user resort/sort data between deletion, this will ensure corresponding data will be deleted
				// This has to be done before delete notification, so user need not call toSourceRow to get the correct
				// row in afterDelete
				int actualRow = context.toSourceRow(selectedRows[i] - removed);

				// Below is needed as pressing insert row followed by delete row
				// would result in delting the dummy row, so this check will ensure it is not deleted
				if (actualRow >= dataRows.size())
					break;

				// Flag used to check whether any listener has rejected the delete request
				boolean cancelled = false;

				// ask listeners before the row is deleted
				if (rowListeners != null) {
					for (int j = 0; j < this.rowListeners.size(); j++) {
						DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(j);
						if (!databaseChangeListener.beforeDelete(selectedRows[i] - removed)) {
							cancelled = true;
						}
					}
				}

				if (cancelled) {
					if (this.dbTable.debug) {
						System.out.println("Delete cancelled by beforeDelete()");
					}
					i++;
					continue;
				}

				// no DBTableListener rejected the delete request
				if (!cancelled) {

					// More than one delete sql can be provided because rows from multiple table can be fetched using dbTable

					for (int d = 0; d < this.deleteStatements.size(); d++) {
						PreparedStatement statement = (PreparedStatement) deleteStatements.get(d);
						int deleteParams[] = (int[]) deleteParamColumns.get(d);

						if (this.dbTable.debug) {
							System.out.println("Executing sql " + deleteSqls.get(d) + " with arguments:");
						}

						//Loop through each columns in the row, set it to null if value empty for nullable columns
						for (int p = 1; p <= deleteParams.length; p++) {
							Column column = (Column) columnModel.getModelColumn(deleteParams[p - 1]);
							// The mapping input is the same as in insertRow: the value from row 0
							// of this column, or null when there are no rows, then the column,
							// then the value of the row being deleted.
							Object cellDataToStore = ColumnValueMapper.mapValue(this.getRowCount()>0?((DataVector) this.dataRows.get(0)).get(deleteParams[p - 1]):null, 
																				column, 
																				((DataVector) this.dataRows.get(actualRow)).get(deleteParams[p - 1]));

							if (this.dbTable.debug) {
								if (cellDataToStore == null) {
									System.out.println("Argument " + p + ": " + "Datatype in database:" + dbTable.getSqlTypeName(column.getType()) + ". Value:NULL");
								} else {
									System.out.println("Argument " + p + ": " + "Datatype in database:" + dbTable.getSqlTypeName(column.getType()) + ". " + "Datatype of cell data: " + cellDataToStore.getClass().getName() + ". " + "Value:" + cellDataToStore);
								}
							}
							if (cellDataToStore == null) {
								try {
									statement.setNull(p, column.getType());
								} catch (Exception t) {
									if (column.getType() == Types.TIMESTAMP) {
										statement.setNull(p, Types.CHAR);
									}
								}
							} else {
								if (column.getResultSetMap() != null) {
									column.getResultSetMap().setObject(statement, p, cellDataToStore);
								} else {
									statement.setObject(p, cellDataToStore);
								}
							}
						}
						// With autoCommit each selected row is committed on its own. A failure in
						// a later row rolls back only that row; rows deleted before it stay
						// deleted in the database and in dataRows.
						statement.executeUpdate();
						statement.clearParameters();
					} // for multiple sql

					// flush deleted data to database immediately
					if (this.dbTable.autoCommit && this.connection != null) {
						this.connection.commit();
					}
				} // if delete is not cancelled by user program

				// remove the row from the table
				dataRows.removeAt(actualRow);
				lastRow--;
				rowCount--;

				// removeRow takes the view row rather than the source index
				context.removeRow(selectedRows[i] - removed);
				context.fireTableDataChanged();

				// remove row from postponed rows 
				if(this.postponed && this.postponedRows.containsKey(new Integer(actualRow))){
					// A deleted postponed row leaves the queue. Once the queue is empty, postponed
					// is cleared.
					this.postponedRows.remove(new Integer(actualRow));
					if(postponedRows.size() == 0){
						this.postponed = false;
					}
				}
				
				// Place the cursor on the next row of the deleted rows
				int index = selectedRows[selectedRows.length - 1] - (selectedRows.length - 1);
				// Same cursor placement as in the local delete: e.g. {3,4,5} gives 3, clamped to
				// the last remaining row.
				if (index >= context.getRowCount()) {
					index = context.getRowCount() - 1;
				}
				if (index < 0 && context.getRowCount() > 0)
					index = 0;
				if (index >= 0) {
					JTable t = dbTable.getTable();
					t.scrollRectToVisible(t.getCellRect(index, 1, true));
					t.setRowSelectionInterval(index, index);
				}
				// call after delete listener once the delete sqls are executed
				if (!cancelled && rowListeners != null) {
					for (int j = 0; j < this.rowListeners.size(); j++) {
						DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(j);
						databaseChangeListener.afterDelete(selectedRows[i] - removed);
					}
				}
				removed++;
				i++;
			} // while
		
		} catch (Exception ex) {
			if (this.dbTable.autoCommit && this.connection != null) {
				// This rolls back only the work since the last per-row commit.
				this.connection.rollback();
			}
			throw ex;
		} finally {
			this.parentComponent.setCursor(Cursor.getDefaultCursor());
			// restore original transaction state
			if (this.dbTable.autoCommit && this.connection != null) {
				try {
					this.connection.setAutoCommit(true);
				} catch (Throwable th) {
				}
			}
		} // finally
	}

	/**
	 * Executes row count query in the database and returns row count,
	 * then executes the select sql
	 * @return row count, Integer.MAX_VALUE if not known, -1 if no connection could be made
	 **/
	private int fetchRowCount() throws SQLException {
		// Close the previous resultset and statements
		if (this.statement == null) {
			if (connection == null) {
				try {
					connect();
				} catch (ClassNotFoundException ex) {
					for (int i = 0; dbTable.errorListeners != null && i < dbTable.errorListeners.size(); i++) {
						if (((DBTableErrorListener) dbTable.errorListeners.elementAt(i)).errorOccured(2, ex.getMessage(), ex)) {
							return -1;
						}
					}
					dbTable.saveUIDefaults();
					JOptionPane.showMessageDialog(dbTable.getOwnerFrame(), dbTable.getMessage("DriverNotFound"));
					dbTable.restoreUIDefaults();
					return -1;
				}
			}
		} else {
			// The ResultSet and Statement of the previous select are closed before new ones are
			// created.
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (Exception ex) {
				} finally {
					resultSet = null;
				}
			}
			try {
				statement.close();
				statement = null;
			} catch (Exception ex) {
			}
		}

		int count = 0;
		// fetch all rows when row count not available
		if (dbTable.sqlText == null && dbTable.rowCountSql == null) {
			// Without a count query the count is unknown. It is returned as Integer.MAX_VALUE,
			// which makes refreshData read all rows.
			count = Integer.MAX_VALUE;
		} else {
			String rowCountSqlText = dbTable.rowCountSql != null ? dbTable.rowCountSql : dbTable.sqlText;
			statement = connection.createStatement();

			try {
				if (dbTable.debug) {
					System.out.println("Executing row count sql=" + rowCountSqlText);
				}
				long startTime = System.currentTimeMillis();
				resultSet = statement.executeQuery(rowCountSqlText);
				if (resultSet.next()) {
					count = resultSet.getInt(1);
				} else {
					count = 0;
				}
				if (dbTable.debug) {
					System.out.println("Time taken to execute rowcount sql=" + (System.currentTimeMillis() - startTime) + "ms");
				}
			} catch (SQLException ex) {
				if (dbTable.debug) {
					System.out.println("Error while executing row count sql=" + ex.getMessage());
				}
				System.out.println("Unable to automatically create rowcount sql. For better performance, provide an sql using dbTable.setRowCountSql(String rowCountSql). Refer api help of setRowCountSql.");
				// A failing count query also falls back to Integer.MAX_VALUE instead of failing
				// the refresh.
				count = Integer.MAX_VALUE;
			}

			try {
				resultSet.close();
				resultSet = null;
				statement.close();
				statement = null;
			} catch (Exception ex) {
			}
		}
		// The select's Statement and ResultSet stay open in the fields so fetchRows can read
		// further rows later. They are closed by closeStatements or by the next call.
		statement = connection.createStatement();
		long startTime = System.currentTimeMillis();
		resultSet = statement.executeQuery(dbTable.selectSql);
		if (dbTable.debug) {
			System.out.println("Time taken to execute select sql=" + (System.currentTimeMillis() - startTime) + "ms");
		}
		return count;
	}

	/**
	 * Fetch at least fetchSize more rows from the resultset into dataRows
	 **/
	protected void fetchRows(int noOfRows) throws SQLException {
		// At least fetchSize rows are read per call, so scrolling past the loaded rows fetches in
		// blocks. Example: with lastRow 39, a request for row 45 asks for 6 rows and reads 40.
		noOfRows = noOfRows < this.fetchSize ? this.fetchSize : noOfRows;
		// Ensure atleast given number of rows are allocated
		dataRows.ensureCapacity(fetchSize);
		int columnCount = resultSet.getMetaData().getColumnCount();
		ResultSetMap resultMaps[] = new ResultSetMap[columnCount];
		boolean isTimestamp[] = new boolean[columnCount];

		for (int i = 0; i < columnCount; i++) {
			Column column = (Column) this.columnModel.getModelColumn(i);
			resultMaps[i] = column.getResultSetMap();
			// A TIMESTAMP column without a ResultSetMap is read with getTimestamp. A ResultSetMap
			// on a column takes precedence for reading, as it does for writing.
			isTimestamp[i] = column.getType() == Types.TIMESTAMP;
		}
		// The loop reads until noOfRows rows are added, the maxRows check fails, or the ResultSet
		// ends.
		for (int rowIndex = 0; rowIndex < noOfRows && dataRows.size() < maxRows && resultSet.next(); rowIndex++) {
			DataVector newRow = new DataVector();
			newRow.ensureCapacity(columnCount);
			for (int column = 1; column <= columnCount; column++) {
				if (resultMaps[column - 1] != null) {
					newRow.add(resultMaps[column - 1].getObject(resultSet, column));
				} else if (isTimestamp[column - 1]) {
					newRow.add(resultSet.getTimestamp(column));
				} else {
					newRow.add(resultSet.getObject(column));
				}
			}
			// add blank columns at the end
			for(int i=0; i<this.hiddenColumnCount; i++){
				// Every fetched row gets one "" per hidden column, so its length matches rows
				// already padded by addBlankColumn.
				newRow.add("");
			}
			
			dataRows.add(newRow);
		}
		// Assume lastRow contains the last record that was inserted in dataRows
		lastRow = dataRows.size() - 1;
	}

	/**
	 * fetches all the records to dataRows
	 * @return number of stored rows
	 * @throws SQLException
	 */
	protected int fetchAllRows() throws SQLException {
		// Ensure atleast given number of rows are allocated
		dataRows.ensureCapacity(fetchSize);
		int fetchedCount = 0;
		ResultSetMap resultMaps[] = new ResultSetMap[resultSet.getMetaData().getColumnCount()];
		for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
			Column column = (Column) columnModel.getModelColumn(i);
			resultMaps[i] = column.getResultSetMap();
		}
		while (resultSet.next() && fetchedCount < maxRows) {
			DataVector newRow = new DataVector();
			newRow.ensureCapacity(resultSet.getMetaData().getColumnCount());
			for (int column = 1; column <= resultSet.getMetaData().getColumnCount(); column++) {
				if (resultMaps[column - 1] != null) {
					newRow.add(resultMaps[column - 1].getObject(resultSet, column));
				} else {
					newRow.add(resultSet.getObject(column));
				}
			}
			// Add blank columns at the end
			for(int i=0; i<this.hiddenColumnCount; i++){
				newRow.add("");
			}
			dataRows.add(newRow);
			fetchedCount++;

			// increase capacity on each fetch size boundary, another fetchsize is added because we dont know when resultset will end
			if ((dataRows.size() % fetchSize) == 0) {
				// Capacity grows one fetchSize block ahead each time the row count reaches a
				// multiple of fetchSize. With 40, reaching 40 rows reserves 80, and reaching 80
				// reserves 120.
				dataRows.ensureCapacity(dataRows.size() + fetchSize);
			}
		}

		// Assume lastRow contains the last record that was inserted
		lastRow = dataRows.size() - 1;
		return dataRows.size();
	}

	/**
	 * Closes statements when the model is garbage collected
	 */
	protected void finalize() {
		try {
			this.closeStatements();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public void fireTableCellUpdated(int row, int column) {
		super.fireTableCellUpdated(row, column);
	}

	/**
	 * Notifies data change to UI
	 */
	public void fireTableDataChanged() {
		super.fireTableDataChanged();
	}

	/**
	 * return number of rows stored internally
	 * @return number of stored rows
	 */
	protected int getStoredRowCount(){
		return this.dataRows.size(); 
	}
	/**
	 * Every column reports String as its class
	 */
	public Class getColumnClass(int column) {
		// Every column reports String, so JTable uses its String renderer and editor for all
		// cells.
		return String.class;
	}

	/**
	 * return number of columns in the column model
	 * @return column count
	 */
	public int getColumnCount() {
		return columnModel.getColumnCount();
	}

	/**
	 * @return Returns the connection.
	 */
	protected Connection getConnection() {
		return connection;
	}

	/**
	 * @return Returns the dataType.
	 */
	protected int getDataType(){
		return this.dataType;
	}
	
	/**
	 * @return Returns the maxRows.
	 */
	protected int getMaxRows() {
		return maxRows;
	}

	/**
	 * @return Returns the parentComponent.
	 */
	protected Component getParentComponent() {
		return parentComponent;
	}

	/**
	 * @param row
	 * @return the bean for bean data, else the row data
	 */
	protected Object getRowObject(int row){
		DataVector rowData = (DataVector)this.dataRows.get(row);
		// if class packaged as a JavaBean then bean is available in the last column
		if(getDataType() == TYPE_BEAN){
			// For bean data, the last element of the stored row is returned as the bean.
			return rowData.get(rowData.size() -1);
		}else{
			return rowData;
		}
	}
	
	public int getRowCount() {
		return rowCount;
	}

	/**
	 * Return value of the stored data
	 * @param row zero based row index value, regardless of sorting
	 * @param column one based column index value of model
	 */
	public Object getValueAt(int row, int column) {

		// In readOnlyMode every cell returns null, after DBTable.checkEvaluation() is called.
		if (readOnlyMode) {
			this.dbTable.checkEvaluation();
			return null;
		}

		// Until DBTable reports its data as ready, cell (0,1) returns null without fetching
		// anything.
		if (row == 0 && column == 1 && !dbTable.isDataReady())
			return null;

		// Rows are read lazily. rowCount may come from a count query while only rows 0..lastRow
		// are stored, and the open ResultSet is read forward when a later row is requested.
		if (row > lastRow) {
			// If the requested record is not fetched, we should fetch that row now		
			// show waiting cursor during fetching the record
			parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			try {
				fetchRows(row - lastRow);
			} catch (SQLException ex) {
				for (int i = 0; dbTable.errorListeners != null && i < dbTable.errorListeners.size(); i++) {
					if (((DBTableErrorListener) dbTable.errorListeners.elementAt(i)).errorOccured(8, ex.getMessage(), ex)) {
						// An error listener that handles the failure empties the view by setting
						// rowCount to 0. Otherwise a dialog is shown and the rows fetched so far
						// are still served.
						rowCount = 0;
						fireTableDataChanged();
						return null;
					}
				}
				dbTable.saveUIDefaults();
				JOptionPane.showMessageDialog(dbTable.getOwnerFrame(), ex.getMessage(), dbTable.getMessage("DatabaseError"), JOptionPane.ERROR_MESSAGE);
				dbTable.restoreUIDefaults();
			} finally {
				parentComponent.setCursor(Cursor.getDefaultCursor());
			}
		}

		//Since stored data are starting with zero, so use the below formula
		if (row >= dataRows.size() || row < 0) {
			return null;
		}
		DataVector wantedRow = (DataVector) dataRows.get(row);
		// column is one-based, so column 1 reads index 0 of the row. A DataMap on the column
		// converts the stored value for display.
		if (column <= 0 || column > wantedRow.size()) {
			return null;
		}
		DataMap map = ((Column) columnModel.getModelColumn(column - 1)).getDataMap();

		// if map is null return cell data
		if (map == null)
			return wantedRow.get(column - 1);
		return map.convertDataToDisplay(wantedRow.get(column - 1));
	}

	/**
	 * Picks the columns bound to the '?' in the where clause of sql as primary key columns
	 * @param sql update sql
	 * @param updateParamColumns columns bound to all '?' in sql
	 * @return primary key columns
	 */
	private int[] buildPrimaryKeyColumns(String sql, int[] updateParamColumns) {
		int keyParamCount = 0;
		// The search runs on an upper-cased copy, so "where" in any case matches; the first
		// occurrence is taken.
		int wherePos = sql.toUpperCase().indexOf("WHERE");
		if (wherePos == -1) {
			throw new RuntimeException("Where clause not found in sql" + sql);
		}

		// Iterate through entire sql and find how many '?' are in where clause
		for (int i = wherePos; i < sql.length(); i++) {
			if (sql.charAt(i) == '?') {
				keyParamCount++;
			}
		}
		// The key columns are the trailing entries of updateParamColumns, one for each '?' from
		// the first WHERE onward. Example: "UPDATE t SET a=?, b=? WHERE id=?" with arguments
		// "2,3,1" gives {1,2,0}; one '?' follows WHERE, so the result is {0}. This holds only when
		// the where-clause arguments are listed last and in where-clause order.
		int primaryKeyColumns[] = new int[keyParamCount];
		for (int i = 0; i < keyParamCount; i++) {
			primaryKeyColumns[i] = updateParamColumns[updateParamColumns.length - keyParamCount + i];
			if (dbTable.debug) {
				System.out.println("Primary Column: " + primaryKeyColumns[i]);
			}
		}
		return primaryKeyColumns;
	}

	/**
	 * Sends the row stored at atRow to the database using the insert sqls.
	 * Use DatabaseChangeListener.afterInsert to get notification of insert
	 * @param atRow		 index in model [0 based] 
	 */
	protected void insertRow(int atRow) throws Exception {
		JTable table = this.dbTable.getTable();
		// stop editing before insertion
		if (table.isEditing()) {
			table.editingStopped(new ChangeEvent(table));
		}
		// check atRow before inserting it  
		if (atRow >= this.dataRows.size()) {
			// An atRow past the stored rows has no data to send, so the call does nothing.
			return;
		}

		// call receivers before values are posted to database
		if (rowListeners != null) {
			for (int i = 0; i < this.rowListeners.size(); i++) {
				DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(i);
				// insert is cancelled, if any one of the listener returns false
				if (!databaseChangeListener.beforeInsert(context.toViewRow(atRow))) {
					// With postponeDBInsert, the rejected row is queued under "postpone", so
					// isRowPostponed reports it and later commits ask for it again. Without it,
					// nothing is queued.
					if (this.dbTable.postponeDBInsert) {
						postponed = true;
						postponedRows.put(new Integer(atRow), "postpone");
					}

					if (this.dbTable.debug) {
						System.out.println("insert cancelled by beforeInsert()");
					}
					return;
				}
			}
		}

		// If sql and column names for updating insert statement never provided by the programmer
		if (insertSqls == null) {
			if (dbTable.debug) {
				System.out.println("InsertSql not set for DBTable, so this record is not inserted in database");
			}
			// clears pending update requests
			this.resetPendingFlags();
			// No need to insert in database, as insert sql is not provided
			return;
		} else {
			// Create PreparedStatement from insertSqls only once
			if (insertStatements == null) {
				insertStatements = new DataVector();
				int i = 0;
				while (i < insertSqls.size()) {
					try {
						insertStatements.add(
						    connection.prepareStatement((String) insertSqls.get(i)));
						i++;
					} catch (Exception ex) {
						insertStatements = null;
						System.out.println("Error during creating prepared statement for" + insertSqls.get(i));
						throw ex;
					}
				}
			}

			// With dbTable.autoCommit, all insert sqls of the row run as one transaction.
			// Auto-commit is turned off here, one commit follows the last statement, any exception
			// rolls back, and finally turns auto-commit back on. Failures to switch the mode are
			// ignored.
			if (dbTable.autoCommit && connection != null) {
				// turn on transaction
				try {
					connection.setAutoCommit(false);
				} catch (Throwable th) {
				}
			}

			parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			int i = 0;
			try {
				while (i < insertStatements.size()) {
					PreparedStatement statement = (PreparedStatement) insertStatements.get(i);
					int insertParams[] = (int[]) insertParamColumns.get(i);
					if (dbTable.debug) {
						System.out.println("Executing sql " + insertSqls.get(i) + " with arguments:");
					}

					// set values for place holders
					for (int p = 1; p <= insertParams.length; p++) {

						// for sorted table view row does not matched cell in DataSource
						// so map view cell to model cell index
						int modelIndex = context.toModelColumn(insertParams[p - 1]);
						Column column = (Column) columnModel.getModelColumn(modelIndex);

						// ColumnValueMapper receives the same column's value from row 0 (null when
						// getRowCount() is 0), the column and this row's value, and returns the
						// value bound to the statement.
						Object cellDataToStore = ColumnValueMapper.mapValue(this.getRowCount()>0?((DataVector) this.dataRows.get(0)).get(insertParams[p - 1]):null, 
								column, 
								((DataVector) this.dataRows.get(atRow)).get(insertParams[p - 1]));

						// debugging information
						if (this.dbTable.debug) {
							if (cellDataToStore == null) {
								System.out.println("Argument " + p + ": " + "Datatype in database:" + dbTable.getSqlTypeName(column.getType()) + ". Value:NULL");
							} else {
								System.out.println("Argument " + p + ": " + "Datatype in database:" + dbTable.getSqlTypeName(column.getType()) + ". " + "Datatype of cell data: " + cellDataToStore.getClass().getName() + ". " + "Value:" + cellDataToStore);
							}
						}

						if (cellDataToStore == null) {
							try {
								// If setNull with the column type throws, a TIMESTAMP parameter is
								// set to null as CHAR instead. For other types the exception is
								// not rethrown.
								statement.setNull(p, column.getType());
							} catch (Exception t) {
								if (column.getType() == Types.TIMESTAMP) {
									statement.setNull(p, Types.CHAR);
								}
							}
						} else {
							if (column.getResultSetMap() != null) {
								column.getResultSetMap().setObject(statement, p, cellDataToStore);
							} else {
								statement.setObject(p, cellDataToStore);
							}
						}
					}
					statement.executeUpdate();
					statement.clearParameters();
					i++;
				} // while
				// flush inserted data to database immediately
				if (dbTable.autoCommit && connection != null) {
					connection.commit();
				}
			} // try
			catch (Exception ex) {
				if (dbTable.autoCommit && connection != null) {
					connection.rollback();
				}
				throw ex;
			} finally {
				// restore original transaction state
				if (dbTable.autoCommit && this.connection != null) {
					try {
						this.connection.setAutoCommit(true);
					} catch (Throwable th) {
					}
				}
				parentComponent.setCursor(Cursor.getDefaultCursor());
				// the insert is done, so no insert or update is pending
				this.resetPendingFlags();
			}
		}

		// call receivers after values are posted to database
		if (rowListeners != null) {
			// afterInsert is skipped when no insertSql is set or a beforeInsert rejected the row,
			// and it is not reached when an insert sql throws.
			for (int j = 0; j < this.rowListeners.size(); j++) {
				DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(j);
				databaseChangeListener.afterInsert(context.toViewRow(atRow));
			}
		}
	}

	/**
	 * called from insertRow of DBTable 
	 * @param vector
	 * @param rowIndex
	 */
	protected int insertRecord(Vector vector, int rowIndex) {
		// A record shorter than the column count throws; a longer one is accepted.
		if (vector != null && vector.size() < getColumnCount()) {
			throw new RuntimeException("Inserted record has " + vector.size() + " fields, but the number of columns is " + getColumnCount());
		}
		int modelRowIndex = 0;
		boolean appendFlag = true;
		// A rowIndex inside 0..getRowCount()-1 places the record at that view row's source row;
		// any other value, such as -1, appends it. Either way the row becomes currentRow and an
		// insert is requested, so it is sent on the next commit.
		if ((rowIndex >= 0) && (rowIndex < getRowCount())) {
			appendFlag = false;
		}
		// append the row, or place it at the source row of rowIndex
		if (appendFlag) {
			dataRows.add(new DataVector(vector));
		} else {
			modelRowIndex = context.toSourceRow(rowIndex);
			dataRows.replaceAt(new DataVector(vector), modelRowIndex);
		}
		lastRow++;
		rowCount++;
		this.requestInsert();
		if(appendFlag){
			this.currentRow = lastRow;
			return lastRow;
		}
		this.currentRow = modelRowIndex;
		return modelRowIndex;
	}

	/**
	 * disallow editing, if the cell, the model or the column is not editable
	 */
	public boolean isCellEditable(int row, int col) {
		
		// cell property set for the cell has highest priority
		int cellEditable = this.dbTable.cellPropertiesModel.getCellEditable(row, col-1);
		// getCellEditable receives a zero-based column. A result of 0 forces read-only, 1 forces
		// editable, and any other value defers to the model and column settings.
		if(cellEditable == 0){
			return false;
		}
		if(cellEditable == 1){
			return true;
		}
		
		// if model is set to non-editable, no cells are editable
		if(this.editable == false) return editable;
		
		// is set as readonly column property, 
		return !((Column) this.columnModel.getModelColumn(col-1)).getReadOnly();
	}

	/**
	 * isRowPostponed
	 * @param rowIndex
	 * @return true if the row still has to be sent to the database
	 */
	public boolean isRowPostponed(int rowIndex) {
		// The row being inserted counts as postponed until its insert is sent.
		if (insertRequested && this.currentRow == rowIndex)
			return true;
		return postponed && postponedRows.containsKey(new Integer(rowIndex));
	}

	/*
	  Loads rows from the reader, splitting each line at the delimiter
	  given by the property delimiter. If the property firstRowHasColumnNames
	  is set, the first line gives the column names.
	*/
	private void loadDelimited(BufferedReader reader, Properties properties) throws Exception {
		DataVector loadedRows = new DataVector();

		// fixed field delimiter
		String delimiter = (String) properties.get("delimiter");

		// indicates weather first row has column names
		boolean columnHeaderIncluded = (properties.get("firstRowHasColumnNames") == null ? false : true);
		try {
			int numColumns = 0;
			// row number in the table
			int row = 0;
			String line;
			while ((line = reader.readLine()) != null && row < maxRows) {
				// Delimiters are returned as tokens so empty fields can be seen: "a,,b" gives a,
				// "", b, and ",a" gives "", a. A trailing delimiter adds no field, so "a," gives
				// just a.
				StringTokenizer st = new StringTokenizer(line, delimiter, true);
				boolean priorDelimiterPresent = true;
				DataVector rowValues = new DataVector();
				while (st.hasMoreTokens()) {
					String newToken = st.nextToken();
					if (delimiter.equals(newToken)) {
						if (priorDelimiterPresent == false) {
							priorDelimiterPresent = true;
							continue;
						} else {
							priorDelimiterPresent = true;
							newToken = null;
						}
					} else {
						priorDelimiterPresent = false;
					}
					rowValues.add(newToken == null ? "" : newToken);
				}
				// first row includes column headers
				if (row == 0) {
					// The first line fixes the field count, whether it holds column names or data.
					// Later lines with a different count are skipped with a message.
					numColumns = rowValues.size();
					if (columnHeaderIncluded == true) {
						// Prepare columns from row
						this.setColumns(rowValues);
						row++;
						continue;
					}
				}

				// check number of fields in each row
				if (row > 0 && numColumns != rowValues.size()) {
					System.out.println("Number of columns in row " + row + " is " + numColumns + ". but number of columns in row " + (row + 1) + " is " + rowValues.size() + ". Row not loaded");
				} else {
					loadedRows.add(rowValues);
				}
				row++;
			}
		} catch (Exception ex) {
			System.out.println("Error loading stream " + ex.getMessage());
			// An error after some rows were read keeps those rows; it is rethrown only when none
			// were read. The reader is closed in every case.
			if (loadedRows.size() == 0) {
				throw ex;
			}
		} finally {
			try {
				reader.close();
			} catch (Exception ex) {
			}
		}

		dataRows = null;
		dataRows = loadedRows;
		this.refreshColumns();
		rowCount = loadedRows.size();
		lastRow = rowCount - 1;
	}

	/*
	  Loads rows from the reader in fixed width format. The property
	  columnLengthArray gives the width of each field, the last field takes
	  the rest of the line. If the property firstRowHasColumnNames is set,
	  the first line gives the column names.
	 */
	private void loadFixedWidth(BufferedReader reader, Properties properties) throws Exception {
		DataVector loadedRows = new DataVector();

		// fixed field length
		int fieldLengthArray[] = (int[]) properties.get("columnLengthArray");

		// indicates weather first row has column names
		boolean columnHeaderIncluded = (properties.get("firstRowHasColumnNames") == null ? false : true);
		try {
			int numColumns = 0;
			// row number in tthe table
			int row = 0;
			String line;
			while ((line = reader.readLine()) != null && row < maxRows) {
				DataVector rowValues = new DataVector();
				int fromIndex = 0;
				int toIndex = 0;
				for (int i = 0; i < fieldLengthArray.length; i++) {
					toIndex = fromIndex + fieldLengthArray[i];
					String newToken = null;
					try {
						// last column, so get upto end
						if (i == (fieldLengthArray.length - 1)) {
							// The last field takes the rest of the line. A non-last field that
							// runs past the line end, or a last field starting past it, becomes
							// "". Example: widths {3,5,4} on "abcdefghijklmno" give "abc",
							// "defgh", "ijklmno", and on "abcd" they give "abc", "", "".
							newToken = line.substring(fromIndex);
						} else {
							newToken = line.substring(fromIndex, toIndex);
						}
					} catch (Exception ex) {
					}

					fromIndex = toIndex;
					rowValues.add(newToken == null ? "" : newToken);
				}

				// first row includes column headers
				if (row == 0) {
					numColumns = rowValues.size();
					if (columnHeaderIncluded == true) {
						// Prepare columns from row
						this.setColumns(rowValues);
						row++;
						continue;
					}
				}

				// check number of fields in each row
				if (row > 0 && numColumns != rowValues.size()) {
					System.out.println("Number of columns in row " + row + " is " + numColumns + ". but number of columns in row " + (row + 1) + " is " + rowValues.size() + ". Row not loaded");
				} else {
					loadedRows.add(rowValues);
				}
				row++;
			}
		} catch (Exception ex) {
			System.out.println("Error loading stream " + ex.getMessage());
			if (loadedRows.size() == 0) {
				throw ex;
			}
		} finally {
			try {
				reader.close();
			} catch (Exception ex) {
			}
		}

		dataRows = null;
		dataRows = loadedRows;
		this.refreshColumns();
		rowCount = loadedRows.size();
		lastRow = rowCount - 1;
	}

	/**
	 * Refresh from Database executing the sql stored in the dbTable
	 * @throws SQLException
	 */
	protected void refresh() throws SQLException {
		try {
			refreshData(null, null);
		} catch (Exception ex) {

			// UI waits for this event, so notify it
			if (rowCount == 0) {
				// A failed refresh with no rows still notifies the view, then rethrows. Non-SQL
				// exceptions are wrapped in an SQLException that carries only the message.
				this.fireTableChanged(new TableModelEvent(this));
			}
			if (this.dbTable.debug) {
				ex.printStackTrace();
			}
			if (ex instanceof SQLException) {
				throw ((SQLException) ex);
			} else {
				throw new SQLException(ex.getMessage());
			}
		}
	}

	/**
	 * Refresh data based on the data type set in setDataType
	 * @throws Exception 
	 */
	protected void refreshData(Object data, Properties properties) throws Exception {
		// Pending edits are sent before dataRows is replaced, because currentRow and postponedRows
		// index the old rows. postponedRows and savedValues are then cleared.
		this.finishEditing();
		
		if (dataType == TYPE_SQL || dataType == TYPE_RESULTSET) {
			int rowCount = 0;
			if (dataType == TYPE_SQL) {
				if (this.dbTable.selectSql == null)
					return;
				// row count used for row count query
				rowCount = fetchRowCount();
				// -1: no connection could be made, and the failure has been reported
				if (rowCount == -1)
					return;
			} else {
				rowCount = Integer.MAX_VALUE;
				// A ResultSet source has no count, so every row is read. The given ResultSet
				// becomes the one closeStatements closes.
				resultSet = (ResultSet) data;
			}
			// populate columns
			// Columns are recreated from the metadata if recreating is requested,
			// or for a resultset when old column properties are not used
			if ((columnModel.recreateColumns || this.dataType == TYPE_RESULTSET && dbTable.oldColumnProperties == false)) { 
				// Metadata is reloaded when recreateColumns is set, or for a ResultSet source when
				// oldColumnProperties is false; && binds tighter than || in the condition above.
				if (dbTable.debug) {
					System.out.println("Initializing column properties. Any properties set using getColumn(i).setXXXX() will be lost. To retain old column properties use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
				loadColumnMetadata(resultSet);
			} else{
				if(this.dbTable.debug){
					System.out.println("Skipping recreating columns. To refresh column properties everytime, use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
			}
			dataRows = null;
			// A known row count starts with one block of fetchSize rows, and the rest are fetched
			// on demand. An unknown count (Integer.MAX_VALUE) reads every row at once.
			if (rowCount != Integer.MAX_VALUE) {
				dataRows = new DataVector(rowCount);
				// fetch the first fetchSize records
				this.fetchRows(0);
				// rowCount is capped at maxRows. Example: a count of 1000 with maxRows 500 reports
				// 500 rows, of which 40 are fetched now.
				if (rowCount > maxRows) {
					this.rowCount = maxRows;
				} else {
					this.rowCount = rowCount;
				}
			} else {
				dataRows = new DataVector();
				this.rowCount = this.fetchAllRows();
			}
		
		//  data added using vector
		}else if (dataType == TYPE_VECTOR) {
			DataVector loadedRows = null;
			try {
				loadedRows = new DataVector((Vector) data, true);
			} catch (Exception e) {
				System.out.println("Data vector is not in right format: " + e.getMessage());
				return;
			}
			dataRows = null;
			dataRows = loadedRows;
			this.refreshColumns();
			rowCount = dataRows.size();
			lastRow = rowCount - 1;
			
			//  data fetched from array
		} else if (dataType == TYPE_ARRAY) {
			DataVector loadedRows = null;
			try {
				loadedRows = new DataVector((Object[]) data, true);
			} catch (Exception e) {
				System.out.println("Data Array is not valid: " + e.getMessage());
				return;
			}
			dataRows = null;
			dataRows = loadedRows;
			this.refreshColumns();
			rowCount = dataRows.size();
			lastRow = rowCount - 1;
			
			//  stream is of comma separated or fixed width. Parameters set in properties
		} else if (dataType == TYPE_STREAM) {
			if (properties.get("delimiter") != null) {
				loadDelimited((BufferedReader) data, properties);
			} else {
				loadFixedWidth((BufferedReader) data, properties);
			}
		//  data is provided as set of java beans
		} else if (dataType == TYPE_BEAN) {
			Vector beans = (Vector)data;
			// get all field names
			if (columnModel.recreateColumns) { 
				if (dbTable.debug) {
					System.out.println("Initializing column properties. Any properties set using getColumn(i).setXXXX() will be lost. To retain old column properties use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
				String[] methodNames = (String[])properties.get("methodNames");
				if(beans.size() > 0){
					if(methodNames != null){
						this.columnModel.initColumns(VectorTableLoader.buildColumns(beans.elementAt(0), methodNames, this.dbTable));
					}else{
						this.columnModel.initColumns(VectorTableLoader.buildColumns(beans.elementAt(0), this.dbTable));
					}
				// first element not available and methodNames array provided as property
				}else if(methodNames !=null && methodNames.length > 0){
					DataVector columns = new DataVector();
					for(int i =0; i<methodNames.length; i++){
						columns.add(VectorTableLoader.buildColumn(methodNames[i]));
					}
					this.columnModel.initColumns(columns);
				}
			} else{
				if(this.dbTable.debug){
					System.out.println("Skipping recreating columns. To refresh column properties everytime use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
			}
			DataVector loadedRows = null;
			// load data in bean to array structure before updating into table
			try {
				loadedRows = VectorTableLoader.loadRows(beans, this.dbTable, this.maxRows);
			} catch (Exception e) {
				System.out.println("Error loading data: " + e.getMessage());
				return;
			}
			dataRows = null;
			dataRows = loadedRows;
			rowCount = dataRows.size();
			lastRow = rowCount - 1;
		}else{
			System.out.println("Nothing to refresh. No grid type provided");
		}
		refreshView();
	}

	/**
	 * Remove all records from table , but don't execute any sql
	 */
	protected void clearData() {
		this.finishEditing();
		dataRows.clear();
		this.rowCount = 0;
		this.lastRow = this.rowCount - 1;
		refreshView();
	}

	/**
	 * @param context
	 *		   The context to set.
	 */
	protected void setContext(DBTableContext context) {
		this.context = context;
	}

	/**
	 * Delete data in column associated with the dbcolumn
	 * @param dbcolumn
	 */
	protected void removeColumnData(Column dbcolumn) {
		// The rows not read yet are read first, while the result set still matches the columns,
		// so every row loses the column.
		if (lastRow < rowCount - 1) {
			try {
				fetchRows(rowCount - 1 - lastRow);
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		// getModelIndex is one-based, so 1 is subtracted before the value is removed from each
		// stored row.
		int columnIndex = dbcolumn.getModelIndex() - 1;
		// iterate through each data vector and remove the column
		for(int i=0; i<this.dataRows.size(); i++){
			((DataVector) dataRows.get(i)).removeAt(columnIndex);
		}
		
		// hide column will be removed from hidden column count
		if(dbcolumn.isHidden()){
			this.hiddenColumnCount--;
		}
	}

	/**
	 * Removes an object of type <code>DatabaseChangeListener</code>
	 * @param rowListener
	 */
	protected void removeDatabaseChangeListener(DatabaseChangeListener rowListener) {
		if (this.rowListeners == null) {
			return;
		}
		rowListeners.remove(rowListener);
	}

	/**
	 * Removes an object implementing <code>DBTableCellListener</code> from DBTable
	 * @param cellListener Cell listener callback
	 */
	protected void removeCellListener(DBTableCellListener cellListener) {
		if (this.cellListeners == null) {
			return;
		}
		cellListeners.remove(cellListener);
	}

	/**
	 * If there is any insertion or update of the row pending, it sends it to database
	 */
	protected void commitPendingEdit() {
		JTable table = dbTable.getTable();
		int oldSelectedRow = table.getSelectedRow();

		// The row committed is the last edited one, held in currentRow, not the selected row.
		// Afterwards currentRow is reset to the selected row on every path except the
		// pending-insert return.
		int editedRow = currentRow;

		// insert the row again if it has failed previously
		if (postponed && !insertRequested && postponedRows.containsKey(new Integer(editedRow))) {
			// A row whose earlier insert was postponed or failed is inserted again rather than
			// updated.
			requestInsert();
		}
		// There is a change in InsertRow. So we should store it
		if (this.insertRequested) {
			// While DBTable reports an insert as pending, nothing is sent and insertRequested
			// stays set, so a later call sends the row.
			if (dbTable.isInsertPending()) {
				return;
			}

			try {
				// Flags are cleared before the row is sent, so a commitPendingEdit reached again
				// from inside insertRow does not see this insert as still pending.
				resetPendingFlags();
				insertRow(editedRow);
				// A row queued by a beforeInsert rejection carries the marker "postpone" and stays
				// in postponedRows after this call. A row queued by an exception carries "" and is
				// dropped once its insert returns normally.
				if (postponed && postponedRows.containsKey(new Integer(editedRow)) && !"postpone".equals(postponedRows.get(new Integer(editedRow)))) {
					postponedRows.remove(new Integer(editedRow));
					if (postponedRows.size() == 0)
						postponed = false;
				}
			} catch (Exception ex) {
				// The failed row stays queued. commitPendingEdit and setValueAt request its insert
				// again while postponed is true, so it is retried on the next commit of that row.
				postponed = true;
				postponedRows.put(new Integer(editedRow), "");
				currentRow = oldSelectedRow;

				for (int i = 0; dbTable.errorListeners != null && i < dbTable.errorListeners.size(); i++) {
					if (((DBTableErrorListener) dbTable.errorListeners.elementAt(i)).errorOccured(5, ex.getMessage(), ex)) {
						return;
					}
				}
				if (this.dbTable.debug) {
					ex.printStackTrace();
				}
				this.dbTable.saveUIDefaults();
				JOptionPane.showMessageDialog(this.dbTable.getOwnerFrame(), ex.getMessage(), dbTable.getMessage("InsertError"), JOptionPane.ERROR_MESSAGE);
				this.dbTable.restoreUIDefaults();

				return;
			}

		} else if (updateRequested) {
			try {
				resetPendingFlags();
				updateRow(editedRow);
			} catch (Exception ex) {
				currentRow = oldSelectedRow;

				for (int i = 0; dbTable.errorListeners != null && i < dbTable.errorListeners.size(); i++) {
					if (((DBTableErrorListener) dbTable.errorListeners.elementAt(i)).errorOccured(3, ex.getMessage(), ex)) {
						return;
					}
				}
				if (this.dbTable.debug) {
					ex.printStackTrace();
				}
				this.dbTable.saveUIDefaults();
				JOptionPane.showMessageDialog(this.dbTable.getOwnerFrame(), ex.getMessage(), this.dbTable.getMessage("UpdateError"), JOptionPane.ERROR_MESSAGE);
				this.dbTable.restoreUIDefaults();
				return;
			}
		}
		currentRow = oldSelectedRow;
	}

	/**
	 * @param connection The connection to set.
	 */
	protected void setConnection(Connection connection) {
		this.ownConnection = false;
		this.connection = connection;
		// share the connection with the column model
		columnModel.setConnection(this.connection);
	}

	/**
	 * Switching away from sql data closes the statements used for sql
	 * @param dataType
	 */
	protected void setDataType(int dataType){
		if(this.dataType == dataType) return;
		// Leaving TYPE_SQL sends pending edits and closes the cached statements. selectSql is
		// cleared, so refreshData for TYPE_SQL returns early until a new one is set.
		if(this.dataType == TYPE_SQL){
			this.closeDeleteStatements();
			this.closeInsertStatements();
			this.closeUpdateStatements();
			// ownConnection is cleared before closeStatements, so a retained connection stays
			// open for a later SQL load.
			if(this.dbTable.retainConnection){
				this.ownConnection = false;
				try{
					this.closeStatements();
				}catch(SQLException ex){}
			}
			this.dbTable.selectSql = null;
		}
		this.dataType = dataType;
	}
	private void requestInsert() {
		updateRequested = false;
		insertRequested = true;
	}

	/**
	 * @param maxRows The maxRows to set.
	 */
	protected void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	/**
	 * @param parentComponent The parentComponent to set.
	 */
	protected void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	/*
	 Marks the current row to be updated in the database
	 */
	private void requestUpdate() {
		updateRequested = true;
		insertRequested = false;
	}

	/**
	 * send data to database.
	 * @param data to set
	 * @param row zero based row index value, regardless of sorting
	 * @param col one based column index value of model
	 */
	public void setValueAt(Object data, int row, int col) {

		// Reject update for invalid set of row and column
		if (data == null) {
			return;
		}

		// Rows are checked against getRowCount(), which can exceed the fetched rows. The
		// getValueAt call below loads the row before it is read. Columns are one-based, so col 0
		// is rejected.
		if (row >= getRowCount() || row < 0 || col <= 0 || col > getColumnCount()) {
			new Exception("You are trying to set the value " + data + " for row=" + row + " column=" + col + " but the maximum number of rows=" + getRowCount() + " and number of columns=" + getColumnCount()).printStackTrace();
			System.out.println("Please note row/column index starts from 0");
			return;
		}
		// make sure the row is fetched
		getValueAt(row, col);

		// skip update, as value not modified by user
		if (row < dataRows.size() && data.equals(((DataVector) (dataRows.get(row))).get(col - 1))) {
			// This equals check runs before any cell listener, so listeners are not called for an
			// unchanged value.
			if (this.dbTable.debug) {
				System.out.println("setValueAt() didn't update the data " + data + " at row=" + row + " col=" + col + " because new value same as old value");
			}
			return;
		}

		// insert the records which are left out earlier due to insert error
		if (postponed && !insertRequested && postponedRows.containsKey(new Integer(currentRow))) {
			// A row still queued from a failed or postponed insert is sent as an insert, not an
			// update.
			requestInsert();
		}

		// Moving to another row first sends the pending insert or update of the previous row.
		// While this commit runs, updating is true: updateRow then skips editingStopped, and a
		// nested setValueAt skips this block, so the commit does not re-enter itself.
		if (row != currentRow) {

			// user left the previous row, so send its pending changes unless already doing so
			if (!this.updating) {
				this.updating = true;
				commitPendingEdit();
				this.updating = false;
			}
		}
		// update current row to new row
		this.currentRow = row;

		// call all listeners regardless of data change or read-only 
		if (cellListeners != null) {
			for (int i = 0; i < this.cellListeners.size(); i++) {
				DBTableCellListener cellListener = (DBTableCellListener) cellListeners.get(i);
				// While the flag is set, DBTable.setValueAt leaves the open editor alone, so a
				// listener that sets a cell does not stop the edit being stored again.
				this.dbTable.skipEditingStop = true;
				Object newValue = null;
				try{
					// col, the one-based model column, is already the column's original number
					newValue = cellListener.cellValueChanged(context.toViewRow(row), col, ((DataVector) (dataRows.get(row))).get(col - 1), data);
				}finally{
					// The flag is cleared even if the listener throws, so later setValueAt calls
					// are not treated as coming from a listener.
					this.dbTable.skipEditingStop = false;
				}
				// A null from any listener rejects the edit. Otherwise its return value replaces
				// data for the next listener and for storage, so listeners act as a chain in the
				// order they were added.
				if (newValue == null) {
					if (this.dbTable.debug) {
						System.out.println("DBTableCellListener.cellValueChanged rejected setValueAt data '" + data + "' at row=" + row + " col=" + col + " by returning null");
					}
					return;
				}
				data = newValue;
			}
		}

		// get column details for checks
		Column column = (Column) columnModel.getModelColumn(col - 1);

		// in case datamap informationis available , data is updated to database
		// using modified data inserted/updated by user
		DataMap map = column.getDataMap();
		if (map != null) {
			data = map.convertDataToStore(data);
		}

		// An empty string in a non-nullable column is rejected before anything is stored. Only the
		// first rejection is reported: errorCell records its row and one-based column, and while
		// errorCell is non-null later rejections return silently.
		if (column.getNullable() == false && "".equals(data)) {
			if (this.dbTable.debug) {
				System.out.println("Column non nullable, rejected setValueAt update '" + data + "' at row=" + row + " col=" + col + ". To allow null, set getColumn(i).setNullable(true)");
			}
			if (errorCell != null) {
				return;
			}
			errorCell = new int[2];
			errorCell[0] = row;
			errorCell[1] = col;
			for (int i = 0; dbTable.errorListeners != null && i < dbTable.errorListeners.size(); i++) {
				if (((DBTableErrorListener) dbTable.errorListeners.elementAt(i)).errorOccured(1, "This cell can't be empty!", null)) {
					return;
				}
			}

			this.dbTable.saveUIDefaults();
			JOptionPane.showMessageDialog(this.dbTable.getOwnerFrame(), this.dbTable.getMessage("EmptyCell"));
			this.dbTable.restoreUIDefaults();
			return;
		}

		Object oldValue = ((DataVector) (dataRows.get(row))).get(col - 1);

		// check for previous value
		if (oldValue != null) {
			try {
				String oldValueString = oldValue.toString();
				String newValueString = data.toString();

				// old and new values are same, so just skip the continue
				if (oldValueString.compareTo(newValueString) == 0) {
					if (dbTable.debug) {
						System.out.println("oldvalue: " + oldValueString + " new value: " + newValueString + " are same. So this will not be updated to database");
					}
					return;
				}
				
				// values as they would be stored in the database
				Object oldData = ColumnValueMapper.mapValue(this.getRowCount()>0?((DataVector) this.dataRows.get(0)).get(col-1):null, column, oldValue);
				Object newData = ColumnValueMapper.mapValue(this.getRowCount()>0?((DataVector) this.dataRows.get(0)).get(col-1):null, column, data);

				// date and time values are compared without seconds and milliseconds
				if (column.getType() == Types.DATE || column.getType() == Types.TIME || column.getType() == Types.TIMESTAMP) {
					// DATE, TIME and TIMESTAMP values count as unchanged when they differ only in
					// seconds or milliseconds, e.g. 10:15:30 and 10:15:59 on the same day. Any
					// cast or mapping exception falls to the catch below, and the update proceeds.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime((Date)oldData);
					calendar.clear(Calendar.SECOND);
					calendar.clear(Calendar.MILLISECOND);
					Date oldDate = calendar.getTime();
					calendar.setTime((Date)newData);
					calendar.clear(Calendar.SECOND);
					calendar.clear(Calendar.MILLISECOND);
					Date newDate = calendar.getTime();

					if (oldDate.equals(newDate)) {
						if (dbTable.debug) {
							System.out.println("oldvalue: " + oldDate + " new value: " + newDate + " are same. So this will not be updated to database");
						}
						return;
					}
				} else {
					if (oldValueString.compareTo(newValueString) == 0) {
						if (dbTable.debug) {
							System.out.println("oldvalue: " + oldValueString + " new value: " + newValueString + " are same. So this will not be updated to database");
						}
						return;
					}
				}
			} catch (Exception ex) {
				// compare error is not a fatal error, we will try to proceed
			}
		} else if ("".equals(data)) {
			// empty value for an empty cell is no change
			return;
		}

		if (dbTable.debug) {
			System.out.println("Data updated (" + row + "," + (col - 1) + "): oldvalue: " + oldValue + " new value: " + data);
		}

		// Only key columns with a non-empty old value are saved, and only the first old value of a
		// cell is kept. Repeated edits of a key before the update succeeds therefore still match
		// the row as stored. The key is the row and zero-based column joined as text with a comma
		// between, e.g. row 4, column 2 gives "4,2".
		if (this.keyColumns.containsKey(new Integer(col - 1)) && oldValue != null && !"".equals(oldValue)) {
			String rowCol = "" + row + "," + (col - 1);
			if (this.savedValues.containsKey(rowCol) == false) {
				this.savedValues.put(rowCol, oldValue);
			}
		}

		// an update is requested unless an insert is pending or the column is hidden
		if ((insertRequested == false) && column.isHidden() == false) {
			// Edits to hidden columns are stored but never start an update on their own. An edit
			// made while an insert is pending keeps the row an insert.
			requestUpdate();
		}

		// store the new value
		if (row < dataRows.size()) {
			((DataVector) (dataRows.get(row))).set(data, col - 1);
		}

		if ((this.updateRequested || this.insertRequested) && this.dbTable.getDatabaseUpdateMode() == DBTable.UPDATE_DATABASE_ON_CELL_EXIT) {
			// On cell exit the row is sent after every accepted cell edit, instead of when the
			// user leaves the row.
			commitPendingEdit();
		}
	}

	/**
	 * Substitute values from the row at dataRowIndex for the one-based column
	 * numbers written between '#' characters in sql
	 * @param sql
	 * @param dataRowIndex
	 * @return sql with the values substituted
	 */
	private String substituteValues(String sql, int dataRowIndex) {
		// Each one-based column number between '#' marks is replaced by that column's value in the
		// row, e.g. "id=#1#" with 7 in column 1 gives "id=7". Values are inserted as text, without
		// quoting.
		StringTokenizer st = new StringTokenizer(sql, "#", true);
		String newSql = new String();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if ("#".equals(token)) {
				newSql += ((DataVector) dataRows.get(dataRowIndex)).get(Integer.parseInt(st.nextToken()) - 1);
				// This skips the closing '#'.
				st.nextToken();
			} else {
				newSql += token;
			}
		}
		return newSql;
	}

	/**
	 * Sends the row to the database using the update sqls. For primary key
	 * arguments the saved old values are used, if available.
	 * @param row		 index in model
	 */
	protected void updateRow(int row) throws Exception {
		JTable table = this.dbTable.getTable();
		// While setValueAt is committing a previous row (updating is true), the editor is left
		// alone, since stopping it would call setValueAt again from inside that commit.
		if (table.isEditing() && !updating) {
			table.editingStopped(new ChangeEvent(table));
		}

		// Reject update of rows that are not stored
		if (row >= dataRows.size()) {
			return;
		}

		// call receivers before values are posted to database
		if (rowListeners != null) {
			for (int i = 0; i < this.rowListeners.size(); i++) {
				DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(i);
				// update is cancelled, if any one of the listener returns false
				if (!databaseChangeListener.beforeUpdate(context.toViewRow(row))) {
					if (this.dbTable.debug) {
						System.out.println("update cancelled by beforeUpdate()");
					}
					return;
				}
			}
		}

		// If sql and column names for updating update statement never provided by the programmer
		if (updateSqls == null) {
			if (dbTable.debug) {
				System.out.println("UpdateSql not set for DBTable, so your update is not done in database");
			}
			this.resetPendingFlags();
			// Sql for updation is not there, so just return
			return;
		}

		// Create PreparedStatement from updateSqls only one time for the life of application
		if (updateStatements == null) {
			updateStatements = new DataVector();
			int i = 0;
			while (i < updateSqls.size()) {
				try {
					updateStatements.add(
					    connection.prepareStatement((String) updateSqls.get(i)));
					i++;
				} catch (Exception ex) {
					updateStatements = null;
					System.out.println("Error during creating prepared statement for" + updateSqls.get(i));
					throw ex;
				}
			}
		}

		// Same transaction handling as insertRow: every update sql of the row is committed
		// together, or rolled back together.
		if (this.dbTable.autoCommit && connection != null) {
			// turn on transaction
			try {
				connection.setAutoCommit(false);
			} catch (Throwable th) {
			}
		}

		parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		int i = 0;
		try {
			while (i < updateStatements.size()) {
				PreparedStatement statement = (PreparedStatement) updateStatements.get(i);
				int updateParams[] = (int[]) updateParamColumns.get(i);
				// The last primaryKeys.length entries of updateParams are the where-clause
				// arguments, so wherePos = updateParams.length - primaryKeys.length and every p
				// above it is a key argument. Example: arguments "2,3,1" with keys {0} give
				// wherePos 3 - 1 = 2, so only p = 3 takes the saved old key value.
				int primaryKeys[] = (int[]) updateKeyColumns.get(i);
				// identify the index of first where clause parameter
				int wherePos = updateParams.length - primaryKeys.length;

				if (dbTable.debug) {
					System.out.println("Executing sql " + updateSqls.get(i) + " with arguments:");
				}

				for (int p = 1; p <= updateParams.length; p++) {

					// for sorted table view row does not matched cell in DataSource
					// so map view cell to model cell index
					int modelIndex = context.toModelColumn(updateParams[p - 1]);
					Column column = (Column) columnModel.getModelColumn(modelIndex);

					//By default use the current value
					Object cellDataToStore = ((DataVector) this.dataRows.get(row)).get(updateParams[p - 1]);
					// For primary keys, old values must be used, if available
					if (p > wherePos) {
						// A key argument uses the value setValueAt saved before the key was
						// edited, because the where clause has to find the row under the key it
						// still has in the database.
						String rowCol = "" + row + "," + updateParams[p - 1];

						// if primary key modified its saved in the hashtable
						if (this.savedValues.containsKey(rowCol)) {
							cellDataToStore = this.savedValues.get(rowCol);
						}
					}

					cellDataToStore = ColumnValueMapper.mapValue(this.getRowCount()>0?((DataVector) this.dataRows.get(0)).get(updateParams[p - 1]):null, 
																 column, cellDataToStore);

					if (this.dbTable.debug) {
						if (cellDataToStore == null) {
							System.out.println("Argument " + p + ": " + "Datatype in database:" + dbTable.getSqlTypeName(column.getType()) + ". Value:NULL");
						} else {
							System.out.println("Argument " + p + ": " + "Datatype in database:" + dbTable.getSqlTypeName(column.getType()) + ". " + "Datatype of cell data: " + cellDataToStore.getClass().getName() + ". " + "Value:" + cellDataToStore);
						}
					}

					if (cellDataToStore == null) {
						try {
								statement.setNull(p, column.getType());
						} catch (Exception t) {
							if (column.getType() == Types.TIMESTAMP) {
								statement.setNull(p, Types.CHAR);
							}
						}
					} else {
						if (column.getResultSetMap() != null) {
							column.getResultSetMap().setObject(statement, p, cellDataToStore);
						// timestamp columns are set using setTimestamp
						} else if (column.getType() == Types.TIMESTAMP) {
							// A TIMESTAMP value without a ResultSetMap is bound with setTimestamp,
							// so the mapped value must be a Timestamp at this point.
							statement.setTimestamp(p, (Timestamp)cellDataToStore);
						} else {  
							statement.setObject(p, cellDataToStore);
						}
					}
				}// for
				statement.executeUpdate();
				statement.clearParameters();
				i++;
			}

			// flush updated data to database immediately
			if (dbTable.autoCommit && connection != null) {
				connection.commit();
			}
			// the row is updated, so the saved key values are no longer needed
			for(int c=0; c<this.getColumnCount(); c++){
				// After the commit, this row's saved key values are dropped, using the same
				// row-plus-column text key as setValueAt. On failure the exception skips this
				// loop, so a retry still uses the old key.
				String rowCol = "" + row + "," + c;
			
				if (this.savedValues.containsKey(rowCol)) {
					this.savedValues.remove(rowCol);
				}
			}
		} // try
		catch (Exception ex) {
			if (dbTable.autoCommit && connection != null) {
				connection.rollback();
			}
			throw ex;
		} finally {
			this.parentComponent.setCursor(Cursor.getDefaultCursor());
			// restore original transaction state
			if (this.dbTable.autoCommit && this.connection != null) {
				try {
					this.connection.setAutoCommit(true);
				} catch (Throwable th) {
				}
			}
			// the update is done, so no insert or update is pending
			this.resetPendingFlags();
		}

		// call receivers after values are posted to database
		if (rowListeners != null) {
			// afterUpdate runs only after every update sql has executed without an exception.
			for (int j = 0; j < this.rowListeners.size(); j++) {
				DatabaseChangeListener databaseChangeListener = (DatabaseChangeListener) rowListeners.get(j);
				databaseChangeListener.afterUpdate(context.toViewRow(row));
			}
		}
	}

	/**
	 * Sets the value of a cell using setValueAt
	 */
	protected void setCellValue(int row, int column, Object obj) {
		setValueAt(obj, row, column);
	}
}
