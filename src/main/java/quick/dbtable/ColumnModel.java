/*
 * Holds the grid's Column objects twice: in Swing view order in DefaultTableColumnModel, and in
 * creation order in createdColumns. Columns are built from given Columns, from names, or as
 * default columns, and always go through loadColumns, which clears both lists and appends each
 * column so that the two stay in step. Removing a column renumbers the one-based model indexes of
 * the later columns down by one. Conversions between zero-based original indexes and view indexes
 * search the view for the model index plus one.
 */
package quick.dbtable;

import java.sql.Connection;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * The column model of the grid. It holds Column objects with one-based model indexes and keeps
 * them in the order they were created as well as in view order.
 */
class ColumnModel extends DefaultTableColumnModel
{
	/**
	 * True when the next load is to rebuild the columns from the data. It is set by
	 * DBTable.useOldColumnProperties(false) and cleared once the columns are rebuilt.
	 */
	boolean recreateColumns;
	/** Columns in the order they were created */
	private Vector createdColumns = new Vector();
	/**
	 * transient: these links are not kept through serialization and are null afterwards until
	 * attach and setConnection run again.
	 */
	private transient DBTable dbTable;
	private transient DBTableModel controller;
	private transient Connection connection;

	/**
	 * Links the column model to its grid and data model.
	 */
	void attach(DBTable dbTable, DBTableModel controller)
	{
		this.dbTable = dbTable;
		this.controller = controller;
	}

	/**
	 * Shares the database connection with the column model.
	 */
	void setConnection(Connection connection)
	{
		this.connection = connection;
	}

	/**
	 * Removes every column.
	 */
	void resetColumns()
	{
		while(getColumnCount() > 0)
		{
			// super.removeColumn is used so that the overriding removeColumn does not renumber
			// model indexes while everything is being cleared.
			super.removeColumn(getColumn(0));
		}
		createdColumns.removeAllElements();
	}

	/**
	 * Replaces the columns with the given ones.
	 * @param columns Vector of Column
	 */
	void loadColumns(Vector columns)
	{
		resetColumns();
		for(int i = 0; i < columns.size(); i++)
		{
			appendColumn((Column) columns.elementAt(i));
		}
		// Whichever path loaded the columns, a pending rebuild request is cleared here.
		recreateColumns = false;
	}

	/**
	 * Replaces the columns with one per element: a Column as it is, or a name that becomes the
	 * header and database name of a new Column.
	 * @param names Columns or column names
	 */
	void initColumns(DataVector names)
	{
		Vector columns = new Vector();
		for(int i = 0; i < names.size(); i++)
		{
			Object name = names.get(i);
			Column column;
			if(name instanceof Column)
			{
				column = (Column) name;
				// A given Column is renumbered to its one-based place in the list, whatever index
				// it had before.
				column.setModelIndex(i + 1);
			}
			else
			{
				// An element of any other type becomes both the database name and the header
				// through String.valueOf.
				column = new Column(i + 1, String.valueOf(name));
				column.setHeaderValue(String.valueOf(name));
			}
			columns.addElement(column);
		}
		loadColumns(columns);
	}

	/**
	 * Replaces the columns with count default columns named A, B, C...
	 * @param count the number of columns
	 */
	void createDefaultColumns(int count)
	{
		Vector columns = new Vector();
		for(int i = 1; i <= count; i++)
		{
			Column column = new Column(i);
			// Needs attach to have run, because the names come from the controller, which takes a
			// zero-based index; hence i - 1.
			column.setHeaderValue(controller.getColumnName(i - 1));
			columns.addElement(column);
		}
		loadColumns(columns);
	}

	/**
	 * Adds a column at the end.
	 */
	void appendColumn(Column column)
	{
		// The grid's shared header renderer goes only to columns without their own, and only once
		// the model is attached.
		if(dbTable != null && dbTable.headerRenderer != null && column.getHeaderRenderer() == null)
		{
			column.setHeaderRenderer(dbTable.headerRenderer);
		}
		createdColumns.addElement(column);
		addColumn(column);
	}

	/**
	 * Removes a column. The data of the columns after it moves down by one, so their model
	 * indexes follow.
	 */
	public void removeColumn(TableColumn column)
	{
		int removedIndex = column.getModelIndex();
		super.removeColumn(column);
		// Also dropped from the creation list, so lookups by name no longer find it.
		createdColumns.removeElement(column);
		for(int i = 0; i < createdColumns.size(); i++)
		{
			TableColumn other = (TableColumn) createdColumns.elementAt(i);
			// Example: removing model index 2 from 1, 2, 3, 4 leaves 1, 3, 4, renumbered to 1, 2,
			// 3 to match the data shifted left.
			if(other.getModelIndex() > removedIndex)
			{
				other.setModelIndex(other.getModelIndex() - 1);
			}
		}
	}

	/**
	 * Returns the column whose zero-based model position is index, whatever the view order.
	 */
	TableColumn getModelColumn(int index)
	{
		// Returns null when no view column holds that model position.
		int viewIndex = getCurrentIndex(index);
		return viewIndex == -1 ? null : getColumn(viewIndex);
	}

	/**
	 * Returns the column at an index in the order the columns were created.
	 */
	TableColumn getCreatedColumn(int index)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside the created columns.
		return (TableColumn) createdColumns.elementAt(index);
	}

	/**
	 * Returns the column with the given database column name, ignoring case, or null.
	 */
	Column getColumnByDatabaseName(String name)
	{
		for(int i = 0; i < createdColumns.size(); i++)
		{
			Column column = (Column) createdColumns.elementAt(i);
			// name must not be null; a column without a database name never matches.
			if(name.equalsIgnoreCase(column.getColumnName()))
			{
				return column;
			}
		}
		return null;
	}

	/**
	 * Returns the column with the given header, or null.
	 */
	Column getColumnByHeaderName(String name)
	{
		for(int i = 0; i < createdColumns.size(); i++)
		{
			Column column = (Column) createdColumns.elementAt(i);
			if(name.equals(String.valueOf(column.getHeaderValue())))
			{
				return column;
			}
		}
		return null;
	}

	/**
	 * Returns the zero-based original index of the column at a view index.
	 */
	int getOriginalIndex(int viewIndex)
	{
		// Model indexes are one-based, so the view column holding model index 3 gives original
		// index 2.
		return getColumn(viewIndex).getModelIndex() - 1;
	}

	/**
	 * Returns the view index of the column with a zero-based original index, or -1.
	 */
	int getCurrentIndex(int originalIndex)
	{
		for(int i = 0; i < getColumnCount(); i++)
		{
			// Original index 0 matches model index 1; a removed column gives -1.
			if(getColumn(i).getModelIndex() == originalIndex + 1)
			{
				return i;
			}
		}
		return -1;
	}
}
