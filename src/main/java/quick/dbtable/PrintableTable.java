/*
 * Splits a JTable into pages of a fixed pixel size and paints one page at a time through a shared
 * CellRendererPane. Nothing is cached: getPageCount and printPage each run layout again, so both
 * follow the current column widths, row heights and header. A page is an int array of row and
 * column bounds, each end exclusive. printPage walks the columns of that range, painting the
 * header cell and then that column's cells downward, each column starting where the previous one
 * ended.
 */
package quick.dbtable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.CellRendererPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Lays a grid out in pages and draws them. Each page shows the column headers, then the rows
 * that fit under them, in the columns that fit across; pages go across the columns first, then
 * down the rows.
 */
class PrintableTable
{
	private JTable table;
	private PrintProperties printProperties;
	/**
	 * One pane serves every page and cell, and paints renderer components onto whatever Graphics
	 * it is given.
	 */
	private CellRendererPane rendererPane = new CellRendererPane();

	/**
	 * Lays the grid out in pages of 468 by 648 pixels, a Letter page within one-inch margins.
	 */
	PrintableTable(JTable table)
	{
		this(table, new PrintProperties(468, 648));
	}

	PrintableTable(JTable table, PrintProperties printProperties)
	{
		this.table = table;
		this.printProperties = printProperties;
	}

	PrintProperties getPrintProperties()
	{
		return printProperties;
	}

	/**
	 * Lays the grid out as it is now.
	 * @return the pages, each an int[] {first row, end row, first column, end column}
	 */
	private Vector layout()
	{
		Vector pages = new Vector();
		Vector columnBands = new Vector();
		int columnCount = table.getColumnCount();
		int start = 0;
		// A column or row bigger than the page gets a page of its own and is cut. An empty grid
		// still gives one page with the headers.
		do
		{
			int end = start;
			int width = 0;
			// The end == start test always admits a band's first column, even one wider than the
			// page. With widths 300, 200 and 100 and a 468-wide page, 300 + 200 = 500 overflows,
			// giving {0, 1}, then 200 + 100 = 300 fits, giving {1, 3}.
			while(end < columnCount && (end == start || width + columnWidth(end) <= printProperties.getPageWidth()))
			{
				width += columnWidth(end++);
			}
			columnBands.addElement(new int[] {start, end});
			start = end;
		}
		while(start < columnCount);

		int rowCount = table.getRowCount();
		// Each page repeats the header, so rows get only what is left. If the header is taller
		// than the page, the value is negative and each page takes one row through the end ==
		// start rule.
		int rowsHeight = printProperties.getPageHeight() - headerHeight();
		start = 0;
		do
		{
			int end = start;
			int height = 0;
			while(end < rowCount && (end == start || height + table.getRowHeight(end) <= rowsHeight))
			{
				height += table.getRowHeight(end++);
			}
			// Every row band is paired with every column band. With 2 column bands and 3 row bands
			// there are 6 pages, and page 3 is the second row band in the second column band.
			for(int i = 0; i < columnBands.size(); i++)
			{
				int[] band = (int[]) columnBands.elementAt(i);
				pages.addElement(new int[] {start, end, band[0], band[1]});
			}
			start = end;
		}
		while(start < rowCount);
		return pages;
	}

	private int columnWidth(int column)
	{
		return table.getColumnModel().getColumn(column).getWidth();
	}

	private int headerHeight()
	{
		JTableHeader header = table.getTableHeader();
		// Without a header, rows get the whole page height.
		return header == null ? 0 : header.getPreferredSize().height;
	}

	/**
	 * @return the number of pages of the grid as it is now
	 */
	int getPageCount()
	{
		return layout().size();
	}

	/**
	 * Draws a page at the origin of the graphics, shrunk to fit the given area when it is bigger
	 * and the graphics is a Graphics2D.
	 * @param g where to draw
	 * @param pageIndex the page, counted from 0
	 * @param areaWidth width of the area to fill
	 * @param areaHeight height of the area to fill
	 * @return false past the last page, when nothing is drawn
	 */
	boolean printPage(Graphics g, int pageIndex, double areaWidth, double areaHeight)
	{
		Vector pages = layout();
		if(pageIndex < 0 || pageIndex >= pages.size())
		{
			return false;
		}
		int[] page = (int[]) pages.elementAt(pageIndex);
		int pageWidth = printProperties.getPageWidth();
		int pageHeight = printProperties.getPageHeight();
		// Scale and clip go onto a copy, so the caller's Graphics is unchanged. The copy is
		// disposed at the end.
		g = g.create();
		// Pages are never enlarged, only shrunk. An area 400 wide for a 468-wide page gives about
		// 0.85, while 540 by 720 for 468 by 648 gives more than 1 and no scaling.
		double scale = Math.min(areaWidth / pageWidth, areaHeight / pageHeight);
		if(scale < 1 && g instanceof Graphics2D)
		{
			((Graphics2D) g).scale(scale, scale);
		}
		g.clipRect(0, 0, pageWidth, pageHeight);

		JTableHeader header = table.getTableHeader();
		int headerHeight = headerHeight();
		int x = 0;
		for(int column = page[2]; column < page[3]; column++)
		{
			TableColumn tableColumn = table.getColumnModel().getColumn(column);
			int width = tableColumn.getWidth();
			if(header != null)
			{
				TableCellRenderer renderer = tableColumn.getHeaderRenderer();
				if(renderer == null)
				{
					renderer = header.getDefaultRenderer();
				}
				Component c = renderer.getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false, false, -1, column);
				rendererPane.paintComponent(g, c, table, x, 0, width, headerHeight, true);
			}
			int y = headerHeight;
			for(int row = page[0]; row < page[1]; row++)
			{
				int height = table.getRowHeight(row);
				// Painted as neither selected nor focused, so the user's selection does not show
				// on paper.
				Component c = table.getCellRenderer(row, column).getTableCellRendererComponent(table, table.getValueAt(row, column), false, false, row, column);
				rendererPane.paintComponent(g, c, table, x, y, width, height, true);
				// Grid lines are drawn after the cell, on its last pixel row and column, so they
				// lie inside the cell's own rectangle.
				g.setColor(table.getGridColor());
				if(table.getShowHorizontalLines())
				{
					g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
				}
				if(table.getShowVerticalLines())
				{
					g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
				}
				y += height;
			}
			x += width;
		}
		g.dispose();
		return true;
	}
}
