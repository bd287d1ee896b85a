/*
 * An AWT panel that draws one page of a PrintableTable, scaled by a percentage. The page size
 * comes from the table's PrintProperties. next and previous step between pages and stay within the
 * page count.
 */
package quick.dbtable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;

/**
 * Shows one page of a PrintableTable on screen, at a scale in percent.
 */
public class PreviewPanel extends Panel
{
	private PrintableTable printableTable;
	private int pageIndex;
	private int scale = 100;

	PreviewPanel(PrintableTable printableTable)
	{
		this.printableTable = printableTable;
	}

	/**
	 * Shows the next page; on the last page nothing changes.
	 */
	public void next()
	{
		if(pageIndex < printableTable.getPageCount() - 1)
		{
			pageIndex++;
			repaint();
		}
	}

	/**
	 * Shows the previous page; on the first page nothing changes.
	 */
	public void previous()
	{
		if(pageIndex > 0)
		{
			pageIndex--;
			repaint();
		}
	}

	/**
	 * Sets the scale of the page; the preferred size follows it.
	 * @param percent the scale, 100 for the page size
	 */
	public void setScale(int percent)
	{
		scale = percent;
		// invalidate lets the layout pick up the new preferred size.
		invalidate();
		repaint();
	}

	/**
	 * @return the page size at the current scale
	 */
	public Dimension getPreferredSize()
	{
		PrintProperties p = getPrintProperties();
		// Integer arithmetic: a 612 by 792 page at 50 percent gives 306 by 396.
		return new Dimension(p.getPageWidth() * scale / 100, p.getPageHeight() * scale / 100);
	}

	/**
	 * Draws the current page on a white sheet.
	 */
	public void paint(Graphics g)
	{
		PrintProperties p = getPrintProperties();
		// Drawing is done on a copy, so the scale does not remain on the panel's Graphics; the
		// copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(scale / 100.0, scale / 100.0);
		g2.setColor(Color.white);
		// The sheet is filled in page units because the scale is already set; at 50 percent it
		// covers half the panel size.
		g2.fillRect(0, 0, p.getPageWidth(), p.getPageHeight());
		printableTable.printPage(g2, pageIndex, p.getPageWidth(), p.getPageHeight());
		g2.dispose();
	}

	/**
	 * @return the print properties of the previewed pages
	 */
	public PrintProperties getPrintProperties()
	{
		return printableTable.getPrintProperties();
	}
}
