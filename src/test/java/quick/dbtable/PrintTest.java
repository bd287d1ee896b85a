/*
 * Tests a grid's printing by replacing column renderers with recorders that log which rows get
 * drawn. The tests then paint preview canvases and Printable pages into off-screen images and
 * compare the logged rows with the expected ones. Each test builds a grid over a 100-row H2 table,
 * does its Swing work on the event thread, and closes the grid's window at the end. Print dialogs
 * are answered by the TestSupport user thread, and its collected messages and captured standard
 * output show which print paths ran. ImageJob keeps an AWT print job's pages as images, so
 * PrintThread output can be compared pixel by pixel with Printable output.
 */
package quick.dbtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.junit.Test;

/**
 * Printing and print preview. No printer exists here: the JDK's print dialog path ends in its
 * "No print service found." message box, which the test user answers.
 */
public class PrintTest
{
	/**
	 * Records the rows (-1 for the header) that a column's renderers draw for the test's own
	 * drawing on thread, outside Swing's painting and sizing and the window's repaints
	 */
	static class Recorder implements TableCellRenderer
	{
		/**
		 * The column's previous renderer; every call is passed on to it, so drawing looks
		 * unchanged.
		 */
		TableCellRenderer renderer;
		/**
		 * record() shares this list with the header recorder, so header draws (-1) and cell draws
		 * land in one list in draw order.
		 */
		Vector rows = new Vector();
		/**
		 * Only calls made on this thread are logged; null stops logging.
		 */
		volatile Thread thread;
		Recorder header;

		/**
		 * Sets the thread on both this recorder and its header, so they start and stop together;
		 * record() must have set header first.
		 */
		void recordOn(Thread thread)
		{
			this.thread = thread;
			header.thread = thread;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			// Frame 1 of the stack trace is the caller. Calls from javax classes, which are
			// Swing's own painting and sizing, are skipped, so only draws asked for from outside
			// javax packages are counted.
			if(Thread.currentThread() == thread && !new Throwable().getStackTrace()[1].getClassName().startsWith("javax."))
			{
				rows.addElement(new Integer(row));
			}
			return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	}

	/** An AWT print job whose pages are images */
	static class ImageJob extends PrintJob
	{
		/**
		 * One image per getGraphics() call, in call order, so pages.size() counts the pages drawn.
		 */
		Vector pages = new Vector();
		boolean ended;

		public Graphics getGraphics()
		{
			// Same size as getPageDimension(), so each page matches the 400 by 300 reference
			// images in the test.
			BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
			pages.addElement(image);
			return image.getGraphics();
		}

		public Dimension getPageDimension()
		{
			return new Dimension(400, 300);
		}

		public int getPageResolution()
		{
			return 72;
		}

		public boolean lastPageFirst()
		{
			return false;
		}

		public void end()
		{
			// Lets a test check that the job was ended after its pages.
			ended = true;
		}
	}

	static DBTable grid() throws Exception
	{
		// Column 1 of the loaded query is NAME and column 3 is BORN, which the tests record.
		DBTable grid = TestSupport.showGrid();
		grid.connectDatabase("org.h2.Driver", TestSupport.database(100), "sa", "");
		load(grid, "select ID, NAME, AMOUNT, BORN from T");
		return grid;
	}

	static void load(final DBTable grid, final String sql)
	{
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				try
				{
					grid.setSelectSql(sql);
					grid.refresh();
				}
				catch(Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		// Waits for the events the refresh queued, then drops messages answered while loading, so
		// later checks count only printing messages.
		TestSupport.settle();
		TestSupport.messages.removeAllElements();
	}

	static Recorder record(DBTable grid, int column)
	{
		TableColumn c = grid.getTable().getColumnModel().getColumn(column);
		Recorder recorder = new Recorder();
		// Taken before setCellRenderer, so the recorder wraps the renderer that was in use.
		recorder.renderer = grid.getTable().getCellRenderer(0, column);
		c.setCellRenderer(recorder);
		Recorder header = new Recorder();
		// A column with no header renderer of its own falls back to the table header's default.
		header.renderer = c.getHeaderRenderer() != null ? c.getHeaderRenderer() : grid.getTable().getTableHeader().getDefaultRenderer();
		// Shared list: a page's log reads header first, then its rows.
		header.rows = recorder.rows;
		c.setHeaderRenderer(header);
		recorder.header = header;
		return recorder;
	}

	/** Paints a component on an image on the event thread and returns the rows a recorder saw */
	static Vector paint(final Component c, final Recorder recorder)
	{
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Clearing, logging and stopping all happen inside one event-thread run, so
				// repaints queued before or after are not logged.
				recorder.rows.removeAllElements();
				recorder.recordOn(Thread.currentThread());
				c.paint(new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB).getGraphics());
				recorder.recordOn(null);
			}
		});
		// A copy, so later logging cannot change the returned rows.
		return new Vector(recorder.rows);
	}

	static PreviewFrame preview()
	{
		// Lets the window opened by printPreview become showing before the lookup.
		TestSupport.settle();
		return (PreviewFrame) TestSupport.showing(PreviewFrame.class);
	}

	static void click(final Button b)
	{
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Dispatched directly, so the button's listeners run on the event thread without
				// any mouse input.
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
			}
		});
	}

	/**
	 * Expected log for one page: the header, then rows first to end - 1; e.g. rows(0, 3) is [-1,
	 * 0, 1, 2].
	 */
	static Vector rows(int first, int end)
	{
		Vector v = new Vector();
		v.addElement(new Integer(-1));
		for(int i = first; i < end; i++)
		{
			v.addElement(new Integer(i));
		}
		return v;
	}

	/** A page format whose imageable area has the size given and starts at (margin, margin) */
	static PageFormat page(int width, int height, int margin)
	{
		Paper paper = new Paper();
		// The paper is the area plus a margin on every side; e.g. page(400, 300, 10) gives a 420
		// by 320 paper whose imageable area runs from (10, 10) to (410, 310).
		paper.setSize(width + 2 * margin, height + 2 * margin);
		paper.setImageableArea(margin, margin, width, height);
		PageFormat format = new PageFormat();
		format.setPaper(paper);
		return format;
	}

	@Test
	public void previewShowsPagesAndZooms() throws Exception
	{
		final DBTable grid = grid();
		Recorder names = record(grid, 1);
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				grid.printPreview();
			}
		});
		final PreviewFrame frame = preview();
		assertTrue(frame.preview.isShowing());
		Vector first = paint(frame.preview, names);
		// Minus one for the header entry.
		int perPage = first.size() - 1;
		// as many rows as fit under the header on the 648 pixel page
		assertEquals((648 - grid.getTableHeader().getPreferredSize().height) / grid.getTable().getRowHeight(), perPage);
		assertEquals(rows(0, perPage), first);
		click(frame.nextButton);
		assertEquals(rows(perPage, 2 * perPage), paint(frame.preview, names));
		click(frame.previousButton);
		// The second click from page two must stay on the first page, since the first page's rows
		// are what get drawn next.
		click(frame.previousButton);
		assertEquals(first, paint(frame.preview, names));
		assertEquals(new Dimension(468, 648), frame.preview.getPreferredSize());
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				frame.zoomChoice.select("50 %");
				// Choice.select() fires no ItemEvent, so the event is dispatched by hand for the
				// frame to apply the zoom.
				frame.zoomChoice.dispatchEvent(new ItemEvent(frame.zoomChoice, ItemEvent.ITEM_STATE_CHANGED, "50 %", ItemEvent.SELECTED));
			}
		});
		// Half of 468 by 648; the rows per page stay the same, as the next check shows.
		assertEquals(new Dimension(234, 324), frame.preview.getPreferredSize());
		assertEquals(rows(0, perPage), paint(frame.preview, names));

		// the preview's Print button prints with the preview's properties
		click(frame.printButton);
		// With no printer, the print path ends in one answered "No print service found." box.
		assertEquals(1, TestSupport.messages.size());

		// another way; only the newest preview window is kept
		final PrintProperties properties = new PrintProperties(500, 400);
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				grid.printPreview(properties);
			}
		});
		PreviewFrame last = preview();
		// Opening the second preview disposed the first window.
		assertFalse(frame.isDisplayable());
		assertSame(properties, last.preview.getPrintProperties());
		assertEquals(new Dimension(500, 400), last.preview.getPreferredSize());
		// Disposed here because close(grid) only disposes the grid's own window.
		last.dispose();
		TestSupport.close(grid);
	}

	@Test
	public void printablePagesHoldEveryRowOnce() throws Exception
	{
		final DBTable grid = grid();
		final Recorder names = record(grid, 1);
		final Recorder born = record(grid, 3);
		JTable table = grid.getTable();
		// two columns fit across a page, the other two go on the pages beside it
		int width = table.getColumnModel().getColumn(0).getWidth() + table.getColumnModel().getColumn(1).getWidth();
		assertTrue(table.getColumnModel().getColumn(2).getWidth() + table.getColumnModel().getColumn(3).getWidth() <= width);
		// A page exactly as wide as columns 0 and 1, so each band of rows prints on two pages side
		// by side.
		final Printable printable = grid.getPrintable(new PrintProperties(width, 300));
		// An array, so the anonymous Runnable can update the count.
		final int[] pages = new int[1];
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				names.rows.removeAllElements();
				born.rows.removeAllElements();
				names.recordOn(Thread.currentThread());
				born.recordOn(Thread.currentThread());
				try
				{
					// Prints from page 0 until NO_SUCH_PAGE, and the 200 cap ends a Printable that
					// never stops. pages[0] ends as the index of the first missing page, which is
					// the page count.
					while(printable.print(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics(), new PageFormat(), pages[0]) == Printable.PAGE_EXISTS && pages[0] < 200)
					{
						pages[0]++;
					}
				}
				catch(Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		Recorder[] columns = {names, born};
		for(int c = 0; c < 2; c++)
		{
			// Index 0 counts header draws (row -1) and index r + 1 counts row r, for the 100 rows.
			int[] seen = new int[101];
			for(int i = 0; i < columns[c].rows.size(); i++)
			{
				seen[((Integer) columns[c].rows.elementAt(i)).intValue() + 1]++;
			}
			// every row once, a header on each of half the pages
			assertEquals(pages[0] / 2, seen[0]);
			int[] once = new int[100];
			Arrays.fill(once, 1);
			assertTrue(Arrays.equals(once, Arrays.copyOfRange(seen, 1, 101)));
		}
		// More than two pages, so the rows also run down several pages, not only across two.
		assertTrue(pages[0] > 2);

		// the canvas a program shows itself
		PreviewPanel canvas = grid.getPrintPreviewCanvas(width, 300);
		assertEquals(new Dimension(width, 300), canvas.getPreferredSize());
		// The first three NAME draws on the canvas are the header, then rows 0 and 1.
		assertEquals(rows(0, 2), paint(canvas, names).subList(0, 3));

		// a page bigger than the paper is shrunk into its imageable area, a grid without rows gives a header page
		BufferedImage image = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
		// A 2 * width by 600 table printed on a page with a width by 300 area at (10, 10) must be
		// scaled by half into that area.
		grid.getPrintable(new PrintProperties(2 * width, 600)).print(image.getGraphics(), page(width, 300, 10), 0);
		// Opaque black, the colour getRGB reports for the untouched TYPE_INT_RGB image.
		int black = 0xff000000;
		// The margin pixel stays untouched, while a point inside the area is drawn on.
		assertTrue(image.getRGB(5, 5) == black && image.getRGB(15, 30) != black);
		// One point right of the area and one below it stay black, so nothing is drawn outside the
		// imageable area.
		assertTrue(image.getRGB(width + 20, 30) == black && image.getRGB(15, 320) == black);
		// IDs run from 1 to 100, so no row matches.
		load(grid, "select ID, NAME, AMOUNT, BORN from T where ID < 0");
		Printable empty = grid.getPrintable(new PrintProperties(2000, 300));
		// A grid without rows still prints exactly one page, and no second one.
		assertEquals(Printable.PAGE_EXISTS, empty.print(image.getGraphics(), new PageFormat(), 0));
		assertEquals(Printable.NO_SUCH_PAGE, empty.print(image.getGraphics(), new PageFormat(), 1));
		TestSupport.close(grid);
	}

	/** Calls print(), print(int[]) or print(PrintProperties) as the argument says, on the event thread */
	static void print(final DBTable grid, final Object how)
	{
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				// Null calls print(), an int[] calls print(int[]), and any object other than a
				// PrintProperties becomes a null argument to print(PrintProperties).
				if(how == null)
				{
					grid.print();
				}
				else if(how instanceof int[])
				{
					grid.print((int[]) how);
				}
				else
				{
					grid.print(how instanceof PrintProperties ? (PrintProperties) how : null);
				}
			}
		});
	}

	@Test
	public void printReachesTheJdkPrintDialog() throws Exception
	{
		DBTable grid = grid();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The grid's failure texts are read from standard output, and autoflush sends each println
		// into the buffer.
		System.setOut(new PrintStream(printed, true));
		try
		{
			print(grid, null);
			print(grid, new int[] {2});
			print(grid, new PrintProperties(600, 800));
			print(grid, new int[0]);
			print(grid, "no properties");
		}
		finally
		{
			// Restored in finally, so a failing call never leaves System.out redirected.
			System.setOut(out);
		}
		// print(), print(int[]) and print(PrintProperties) each reach the JDK's dialog once
		assertEquals(Arrays.asList(new String[] {"No print service found.", "No print service found.", "No print service found."}), TestSupport.messages);
		String text = printed.toString();
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
		// times the phrase occurs, even at the very end.
		assertEquals(3, text.split("Unable to find the Printer or print cancelled", -1).length - 1);
		// The empty array and the null properties are rejected with a message and never reach the
		// dialog.
		assertTrue(text.contains("Empty array passed for parameter pages in the method print(int[] pages)"));
		assertTrue(text.contains("Null passed for parameter prop in the method print(PrintProperties prop)"));
		TestSupport.close(grid);
	}

	@Test
	public void printThreadDrawsTheListedPagesAndEndsTheJob() throws Exception
	{
		DBTable grid = grid();
		// 400 by 300, the same as ImageJob's page dimension.
		PrintableTable table = new PrintableTable(grid.getTable(), new PrintProperties(400, 300));
		ImageJob job = new ImageJob();
		// The comparison below shows these numbers count from 1: page 2 matches Printable page
		// index 1 and is drawn first.
		PrintThread thread = new PrintThread(job, new int[] {2, 1}, table, true);
		thread.start();
		thread.join();
		assertTrue(job.ended);
		assertEquals(2, job.pages.size());
		Printable printable = grid.getPrintable(new PrintProperties(400, 300));
		for(int i = 0; i < 2; i++)
		{
			BufferedImage expected = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
			// A zero-margin page, so the Printable fills the same 400 by 300 as a job page.
			printable.print(expected.getGraphics(), page(400, 300, 0), 1 - i);
			BufferedImage got = (BufferedImage) job.pages.elementAt(i);
			assertTrue(Arrays.equals(expected.getRGB(0, 0, 400, 300, null, 0, 400), got.getRGB(0, 0, 400, 300, null, 0, 400)));
		}
		job = new ImageJob();
		// With no page list every page is drawn, so the job gets getPageCount() pages.
		thread = new PrintThread(job, null, table, false);
		thread.start();
		thread.join();
		assertTrue(job.ended);
		assertEquals(table.getPageCount(), job.pages.size());
		TestSupport.close(grid);
	}
}
