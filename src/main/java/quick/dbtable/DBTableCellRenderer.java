/*
 * One opaque JLabel reused for every cell of its columns and restyled on each call. The focus cell
 * takes its colours and border from the grid's skin; other cells take the table's selection or
 * normal colours and the skin's cell border. The value becomes text by the mode fixed at
 * construction: choices through the display map, dates through the editor's pattern, anything else
 * through toString.
 */
package quick.dbtable;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer of DBTable: 3 text, 4 date, 5 choice. Its label text is what the user sees.
 */
class DBTableCellRenderer extends JLabel implements TableCellRenderer
{
	int rendererType;
	/** Stored value to shown text, for type 5 */
	private Hashtable cellValueToDisplayHash;
	private DBTable dbTable;
	private SimpleDateFormat formatter;

	/**
	 * Creates a renderer.
	 * @param rendererType 3 text, 4 date, 5 choice
	 * @param cellValueToDisplayHash stored value to shown text, or null
	 * @param dbTable the grid
	 */
	DBTableCellRenderer(int rendererType, Hashtable cellValueToDisplayHash, DBTable dbTable)
	{
		this.rendererType = rendererType;
		this.cellValueToDisplayHash = cellValueToDisplayHash;
		this.dbTable = dbTable;
		// A JLabel is transparent by default; opaque, it paints the background set for each cell.
		setOpaque(true);
		if(rendererType == 4)
		{
			formatter = new SimpleDateFormat(DBTableCellEditor.DATE_PATTERN);
		}
	}

	/**
	 * Shows the cell in the grid's colours with the skin's cell border, or the focus cell in the
	 * skin's focus colours and border. A choice shows its shown text, a date the date pattern.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Font, colours and border are set on every call, because the one label still carries the
		// previous cell's state.
		setFont(table.getFont());
		if(hasFocus)
		{
			setForeground((Color) dbTable.getSkinValue("Quicktable.focusCellForeground"));
			setBackground((Color) dbTable.getSkinValue("Quicktable.focusCellBackground"));
			setBorder((Border) dbTable.getSkinValue("Quicktable.focusCellHighlightBorder"));
		}
		else
		{
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setBorder((Border) dbTable.getSkinValue("Quicktable.CellBorder"));
		}
		// A choice value missing from the map is shown by its own toString rather than left blank.
		if(rendererType == 5 && value != null && cellValueToDisplayHash.get(value) != null)
		{
			value = cellValueToDisplayHash.get(value);
		}
		else if(rendererType == 4 && value instanceof Date)
		{
			value = formatter.format((Date) value);
		}
		setText(value == null ? "" : value.toString());
		return this;
	}
}
