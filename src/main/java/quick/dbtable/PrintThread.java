/*
 * A thread that prints the pages of a PrintableTable on an AWT PrintJob. Each page gets its own
 * Graphics from the job, is drawn at the job's page size and is disposed. The job is ended when
 * all pages are done.
 */
package quick.dbtable;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;

/**
 * Draws the pages of a PrintableTable on an AWT PrintJob, one graphics per page, and ends the job.
 */
class PrintThread extends Thread
{
	private PrintJob printJob;
	private int[] pages;
	private PrintableTable printableTable;
	private boolean onlySelectedPages;

	/**
	 * @param printJob the job to print on
	 * @param pages the pages to print, counted from 1, when onlySelectedPages is true
	 * @param printableTable the grid in pages
	 * @param onlySelectedPages true to print only the listed pages, false for all
	 */
	PrintThread(PrintJob printJob, int[] pages, PrintableTable printableTable, boolean onlySelectedPages)
	{
		this.printJob = printJob;
		this.pages = pages;
		this.printableTable = printableTable;
		this.onlySelectedPages = onlySelectedPages;
	}

	/**
	 * Prints the pages in order, the listed ones in the order given.
	 */
	public void run()
	{
		// With onlySelectedPages false, the pages array is never read and may be null.
		int count = onlySelectedPages ? pages.length : printableTable.getPageCount();
		Dimension size = printJob.getPageDimension();
		for(int i = 0; i < count; i++)
		{
			Graphics g = printJob.getGraphics();
			// Listed pages count from 1 and printPage from 0: pages {3, 1} print page indices 2
			// and then 0.
			printableTable.printPage(g, onlySelectedPages ? pages[i] - 1 : i, size.width, size.height);
			// Disposing a page's Graphics finishes that page before the next one is requested.
			g.dispose();
		}
		// Ends the job only after the last page.
		printJob.end();
	}
}
