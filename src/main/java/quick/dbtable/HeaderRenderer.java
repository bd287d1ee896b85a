/*
 * Draws a table header cell as a list of its text lines, using a JList as the renderer component.
 * The header value is split at line breaks, and each line becomes one list item. The shared
 * SortIndicatorRenderer draws those items and puts an arrow icon on the first line of the sorted
 * column. setSort and clearSort record which column is sorted and in which direction. Each header
 * render then turns that into the renderer's sortState before the new lines are set.
 */
package quick.dbtable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/** 
 * The header cell renderer.
 * 
 */ 
class HeaderRenderer extends JList implements TableCellRenderer {
  DBTable table;
  
  /**
   * Centres each line; the text is placed to the left of the icon, so the arrow follows the first
   * line's text.
   */
  static class SortIndicatorRenderer extends DefaultListCellRenderer {
    private int sortState;

    Icon ascendingIcon, descendingIcon;

    public SortIndicatorRenderer(final HeaderRenderer headerRenderer) {
        sortState = -1;
        // ArrowIcon is an inner class of HeaderRenderer, so creating one needs an enclosing
        // HeaderRenderer instance.
        this.ascendingIcon = headerRenderer.new ArrowIcon(true);
        this.descendingIcon = headerRenderer.new ArrowIcon(false);
        setHorizontalAlignment(CENTER);
        setHorizontalTextPosition(LEFT);

    }

    public Component getListCellRendererComponent(final JList list, final Object value,
        final int index, final boolean isSelected, final boolean cellHasFocus) {
        Component c = super.getListCellRendererComponent(list, value, index, isSelected,
                    cellHasFocus);
        
        if (index == 0) { // Only the first line has icon
            setIcon(getSortIcon());
        } else {
          setIcon(null);
        }
        return c;
    }

    /**
     * -1 gives no icon, 0 the up arrow and any other value the down arrow.
     */
    Icon getSortIcon() {
        if (sortState == -1) {
            return null;
        }

        if (sortState == 0) {
            return ascendingIcon;
        }

        return descendingIcon;
    }

    // -1: not sorted, 0: ascending, 1: descending
    public void setSortState(final int sortState) {
        this.sortState = sortState;
    }
  
  }
  
  SortIndicatorRenderer renderer = new SortIndicatorRenderer(this);
  
  /**
   * Zero-based column, or -1 when nothing is sorted.
   */
  int sortedColumn = -1;
  
  boolean ascending;

  /** 
   * Creates a header renderer for the given table.
   * 
   * @param table The DBTable object
   *
   */ 
  HeaderRenderer(DBTable table) {
    this.table = table;
    setOpaque(true);
    setForeground((Color)table.getSkinValue("Quicktable.headerForeground"));
    setBackground((Color)table.getSkinValue("Quicktable.headerBackground"));
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    setCellRenderer(renderer);
  }
  
  /** 
   * Clears the sorted column.
   */ 
  public void clearSort() {
    sortedColumn = -1;
  }

  /** 
   * Renders the header text line by line, with a sort arrow on the sorted column.
   */ 
  public Component getTableCellRendererComponent(JTable htable, Object value, boolean isSelected, boolean isFocused, int row, int column) {
    setFont((Font)table.getSkinValue("Quicktable.headerFont"));
    setForeground((Color)table.getSkinValue("Quicktable.headerForeground"));
    setBackground((Color)table.getSkinValue("Quicktable.headerBackground"));
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    
    // The comparison uses the table's original column index, so the arrow stays on the sorted data
    // column after columns are moved. One renderer instance serves every header cell, so its state
    // is reset on each call.
    if (table.getOriginalColumnIndex(column) != sortedColumn) {
      renderer.setSortState(-1);
    } else if (ascending) {
      renderer.setSortState(0);
    } else {
      renderer.setSortState(1);
    }
    String text = (value == null) ? "" : value.toString();
    
    // For example, "Unit\nPrice" gives the two items "Unit" and "Price". An empty or null value
    // gives no items at all.
    BufferedReader reader = new BufferedReader(new StringReader(text));
    String line = "";
    Vector lines = new Vector();
    
    try {
      while ((line = reader.readLine()) != null) {
        lines.addElement(line);
      }
    } catch (IOException ex) {
      ex.printStackTrace();
      
    }
    
    setListData(lines);
    return this;
  }


  /** 
   * Sets the sorted column.
   *
   * @param sortColumn the sorted column, counted from 1
   * @param ascend true for ascending order
   *
   */ 
  public void setSort(int sortColumn, boolean ascend) {
    // The argument counts from 1, so setSort(3, true) stores 2.
    sortedColumn = sortColumn - 1;
    ascending = ascend;
  }
  
  class ArrowIcon implements Icon {

    int size = 10;
    int half = size / 2;
    boolean pointsUp;

    public ArrowIcon(boolean pointsUp) {
        this.pointsUp = pointsUp;
    }

    public int getIconHeight() {
        return size;
    }

    public int getIconWidth() {
        return size;
    }

    /**
     * A 10-pixel triangle in the component's foreground colour. The up arrow has its apex at (x+5,
     * y) and its base along y+10. The down arrow has its base along y and its apex at (x+5, y+10).
     */
    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        g.setColor(c.getForeground());

        if (pointsUp) {
            int xpoints[] = {x + half, x + size, x};
            int ypoints[] = {y, y + size, y + size};
            g.fillPolygon(xpoints, ypoints, xpoints.length);
        } else {
            int xpoints[] = {x, x + size, x + half};
            int ypoints[] = {y, y, y + size};
            g.fillPolygon(xpoints, ypoints, xpoints.length);
        }
    }
  }
}
