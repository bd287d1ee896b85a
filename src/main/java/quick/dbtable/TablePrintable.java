package quick.dbtable;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * A Printable over a PrintableTable. SKELETON
 */
class TablePrintable implements Printable
{
	private PrintableTable printableTable;

	TablePrintable(PrintableTable printableTable)
	{
		this.printableTable = printableTable;
	}

	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
	{
		return NO_SUCH_PAGE;
	}
}
