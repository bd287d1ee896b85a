package quick.dbtable;

import java.awt.PrintJob;

/**
 * Draws the pages of a PrintableTable on an AWT PrintJob. SKELETON
 */
class PrintThread extends Thread
{
	PrintThread(PrintJob printJob, int[] pages, PrintableTable printableTable, boolean onlySelectedPages)
	{
	}
}
