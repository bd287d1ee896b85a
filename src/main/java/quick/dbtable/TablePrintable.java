/*
 * Hands PrintableTable to a print job as a Printable. It moves the origin to the imageable area,
 * passes that area's size on, and turns printPage's boolean into PAGE_EXISTS or NO_SUCH_PAGE.
 */
package quick.dbtable;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * A Printable over a PrintableTable, as handed to a java.awt.print.PrinterJob.
 */
class TablePrintable implements Printable
{
	private PrintableTable printableTable;

	TablePrintable(PrintableTable printableTable)
	{
		this.printableTable = printableTable;
	}

	/**
	 * Draws a page in the imageable area of the page format, shrunk when it does not fit.
	 * @return PAGE_EXISTS, or NO_SUCH_PAGE past the last page
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
	{
		// The int casts drop fractions of the offset. This translate applies to the job's own
		// Graphics, while printPage draws on a copy.
		graphics.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
		if(!printableTable.printPage(graphics, pageIndex, pageFormat.getImageableWidth(), pageFormat.getImageableHeight()))
		{
			return NO_SUCH_PAGE;
		}
		return PAGE_EXISTS;
	}
}
