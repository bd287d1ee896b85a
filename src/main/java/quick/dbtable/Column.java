/*
 * A Swing TableColumn extended with the database metadata of its column: name, SQL type, length,
 * precision, scale, nullability and read-only flag, plus an optional DataMap and ResultSetMap.
 * ColumnValueMapper reads the type, and the text cell editor reads the length to limit typing.
 * Hiding keeps the column in the column model but squeezes all its widths to zero, and it
 * remembers the width to give back. setCellComponent installs a matching editor and renderer that
 * share one display map.
 */
package quick.dbtable;

import java.util.Hashtable;

import javax.swing.table.TableColumn;

/**
 * A column of DBTable. Model indexes are one-based: the first data column is 1.
 */
public class Column extends TableColumn
{
	/**
	 * The name in the database, which may differ from the header text.
	 */
	private String columnName;
	/**
	 * 0 means the length is not known; the text editor then sets no typing limit.
	 */
	private int length;
	/**
	 * Reported by isHidden.
	 */
	private boolean createdByCode;
	private boolean visible = true;
	/**
	 * Saved each time the column is hidden and given back when it is shown again.
	 */
	private int widthWhenVisible;
	private boolean readOnly;
	private boolean nullable = true;
	/**
	 * Defaults to VARCHAR, so a column with no type metadata is treated as text by
	 * ColumnValueMapper.
	 */
	private int type = java.sql.Types.VARCHAR;
	private int precision;
	private int scale;
	private boolean signed;
	private DataMap dataMap;
	private ResultSetMap resultSetMap;

	/**
	 * Creates a column.
	 * @param modelIndex the one-based model index
	 */
	public Column(int modelIndex)
	{
		super(modelIndex);
	}

	/**
	 * Creates a column.
	 * @param modelIndex the one-based model index
	 * @param columnName the database column name
	 */
	public Column(int modelIndex, String columnName)
	{
		super(modelIndex);
		this.columnName = columnName;
	}

	/** Returns the database column name */
	public String getColumnName()
	{
		return columnName;
	}

	/** Sets the database column name */
	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	/** Returns the length in characters */
	public int getLength()
	{
		return length;
	}

	/** Sets the length in characters */
	public void setLength(int length)
	{
		this.length = length;
	}

	/** Sets whether the column was created by code rather than from the data */
	public void setCreatedByCode(boolean createdByCode)
	{
		this.createdByCode = createdByCode;
	}

	/** Returns true for a column created by code, whose values are kept after the data columns */
	public boolean isHidden()
	{
		return createdByCode;
	}

	/** Returns false while the column is hidden from the grid */
	public boolean isVisible()
	{
		return visible;
	}

	/**
	 * Shows or hides the column. A hidden column stays in the column model with no width.
	 * @param visible false to hide the column
	 */
	public void setVisible(boolean visible)
	{
		// Repeated calls return early, so hiding twice does not overwrite the saved width with 0.
		if(visible == this.visible)
		{
			return;
		}
		this.visible = visible;
		if(visible)
		{
			// The maximum is raised first; while it is still 0, TableColumn would hold the width
			// and preferred width at 0.
			setMaxWidth(Integer.MAX_VALUE);
			setMinWidth(15);
			setPreferredWidth(widthWhenVisible);
			setWidth(widthWhenVisible);
		}
		else
		{
			// Saved before the widths are zeroed below.
			widthWhenVisible = getWidth();
			// The minimum goes to 0 before the maximum, since TableColumn does not let the maximum
			// fall below the current minimum.
			setMinWidth(0);
			setMaxWidth(0);
			setPreferredWidth(0);
			setWidth(0);
		}
	}

	/** Returns true if the cells cannot be edited */
	public boolean getReadOnly()
	{
		return readOnly;
	}

	/** Sets whether the cells cannot be edited */
	public void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	/** Returns false if the column refuses empty values */
	public boolean getNullable()
	{
		return nullable;
	}

	/** Sets whether the column takes empty values */
	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	/** Returns the java.sql.Types code */
	public int getType()
	{
		return type;
	}

	/** Sets the java.sql.Types code */
	public void setType(int type)
	{
		this.type = type;
	}

	/** Returns the numeric precision */
	public int getPrecision()
	{
		return precision;
	}

	/** Sets the numeric precision */
	public void setPrecision(int precision)
	{
		this.precision = precision;
	}

	/** Sets the numeric scale */
	public void setScale(int scale)
	{
		this.scale = scale;
	}

	/** Sets whether numbers are signed */
	public void setSigned(boolean signed)
	{
		this.signed = signed;
	}

	/** Returns the map between stored and displayed values, or null */
	public DataMap getDataMap()
	{
		return dataMap;
	}

	/** Sets the map between stored and displayed values */
	public void setDataMap(DataMap dataMap)
	{
		this.dataMap = dataMap;
	}

	/** Returns the JDBC read and bind map, or null */
	public ResultSetMap getResultSetMap()
	{
		return resultSetMap;
	}

	/** Sets the JDBC read and bind map */
	public void setResultSetMap(ResultSetMap resultSetMap)
	{
		this.resultSetMap = resultSetMap;
	}

	/**
	 * Sets the component that shows and edits the cells: 3 text, 4 date, 5 choice.
	 * @param componentType the component type
	 * @param cellValueToDisplayHash stored value to shown text
	 * @param keysSortOrder the order of the choices, or null
	 * @param dbTable the grid
	 * @param addClearOption true to offer an empty choice
	 */
	public void setCellComponent(int componentType, Hashtable cellValueToDisplayHash, Object[] keysSortOrder, DBTable dbTable, boolean addClearOption)
	{
		// Editor and renderer get the same map, so a chosen text is stored as its key and shown
		// again as the same text.
		setCellEditor(new DBTableCellEditor(componentType, cellValueToDisplayHash, keysSortOrder, addClearOption, dbTable));
		setCellRenderer(new DBTableCellRenderer(componentType, cellValueToDisplayHash, dbTable));
		// cells already shown take the new renderer
		dbTable.getTable().repaint();
	}
}
