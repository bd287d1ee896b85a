/*
 * Holds the set-up shared by the grid tests: a DBTable shown in a window, work run on the event
 * thread while the caller waits, lookups of windows and components, and numbered in-memory H2
 * databases. A daemon thread started when the class loads plays the user. Every 50 ms it finds
 * showing option-pane dialogs, records each message in messages, and clicks the button named by
 * answer, or OK when there is no such button. Tests set answer before the action that opens a box
 * and read or clear messages afterwards.
 */
package quick.dbtable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Shared test set-up: a grid in a window, an H2 database, and a user who answers every message
 * box by clicking a button.
 */
class TestSupport
{
	/** Text of the button the user clicks in the next message boxes ("OK", "Yes", "No", "Cancel") */
	static volatile String answer = "OK";
	/** Messages of the boxes answered so far */
	static final Vector messages = new Vector();
	/**
	 * Gives each database its own name, so tests never share data.
	 */
	private static int databaseNumber;

	static
	{
		Thread user = new Thread()
		{
			public void run()
			{
				while(true)
				{
					answerDialogs();
					try
					{
						Thread.sleep(50);
					}
					catch(InterruptedException e)
					{
						// An interrupt ends the user thread.
						return;
					}
				}
			}
		};
		// Daemon, so this thread never keeps the JVM running after the tests.
		user.setDaemon(true);
		user.start();
	}

	private static void answerDialogs()
	{
		Window[] windows = Window.getWindows();
		for(int i = 0; i < windows.length; i++)
		{
			if(windows[i] instanceof JDialog && windows[i].isShowing())
			{
				JOptionPane pane = (JOptionPane) find(((JDialog) windows[i]).getContentPane(), JOptionPane.class, null);
				if(pane != null)
				{
					// Read once, so both lookups use the same answer even if a test changes it
					// meanwhile.
					String wanted = answer;
					final AbstractButton button = (AbstractButton) find(pane, AbstractButton.class, wanted);
					// Boxes without the wanted button, such as plain messages, are answered with
					// OK.
					final AbstractButton fallback = (AbstractButton) find(pane, AbstractButton.class, "OK");
					if(button != null || fallback != null)
					{
						messages.addElement(String.valueOf(pane.getMessage()));
						// The click is made on the event thread, where Swing components are
						// handled.
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								(button != null ? button : fallback).doClick();
							}
						});
						try
						{
							// Gives the click time to close the box before the next scan, so one
							// box is not recorded twice.
							Thread.sleep(100);
						}
						catch(InterruptedException e)
						{
						}
					}
				}
			}
		}
	}

	/** Finds the first component of a class, with the given button text when text is not null */
	static Component find(Container container, Class type, String text)
	{
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++)
		{
			// The cast to AbstractButton is only reached when text is given, so text must only be
			// passed with a button type.
			if(type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton) children[i]).getText())))
			{
				return children[i];
			}
			// Depth first: a child's descendants are searched before its later siblings.
			if(children[i] instanceof Container)
			{
				Component found = find((Container) children[i], type, text);
				if(found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** Creates a grid in a shown frame */
	static DBTable showGrid()
	{
		return showGrid(false);
	}

	/** Creates a grid in a shown frame, or in a shown dialog, where the date chooser is modal */
	static DBTable showGrid(final boolean inDialog)
	{
		final DBTable[] grid = new DBTable[1];
		onEdt(new Runnable()
		{
			public void run()
			{
				Window window = inDialog ? new JDialog() : new JFrame("test");
				grid[0] = new DBTable();
				((RootPaneContainer) window).getContentPane().add(grid[0]);
				window.setSize(600, 400);
				window.setVisible(true);
			}
		});
		return grid[0];
	}

	/** Returns the first showing window of a class, or null */
	static Window showing(Class type)
	{
		Window[] windows = Window.getWindows();
		for(int i = 0; i < windows.length; i++)
		{
			if(type.isInstance(windows[i]) && windows[i].isShowing())
			{
				return windows[i];
			}
		}
		return null;
	}

	/** Closes the window of a grid */
	static void close(final DBTable grid)
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				SwingUtilities.getWindowAncestor(grid).dispose();
			}
		});
	}

	/** Runs on the event thread and waits */
	static void onEdt(Runnable runnable)
	{
		try
		{
			// Runs directly when already on the event thread, because invokeAndWait throws an
			// Error when called from that thread.
			if(SwingUtilities.isEventDispatchThread())
			{
				runnable.run();
			}
			else
			{
				SwingUtilities.invokeAndWait(runnable);
			}
		}
		catch(Exception e)
		{
			// Wraps checked exceptions, including InvocationTargetException carrying the
			// runnable's failure.
			throw new RuntimeException(e);
		}
	}

	/** Waits until the events queued so far are handled */
	static void settle()
	{
		// Events are handled in order, so once this empty run returns, everything queued before it
		// has been handled.
		onEdt(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	/**
	 * Opens a new in-memory H2 database holding table T (ID INTEGER key, NAME VARCHAR NOT NULL,
	 * AMOUNT DECIMAL, BORN DATE) with rows named "name 1" to "name " + rows.
	 * @return its JDBC URL
	 */
	static String database(int rows) throws Exception
	{
		// H2's DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the connection below
		// closes, so the grid can connect to it later.
		String url = "jdbc:h2:mem:test" + (++databaseNumber) + ";DB_CLOSE_DELAY=-1";
		Connection connection = DriverManager.getConnection(url, "sa", "");
		connection.createStatement().execute("CREATE TABLE T (ID INTEGER PRIMARY KEY, NAME VARCHAR(40) NOT NULL, AMOUNT DECIMAL(10,2), BORN DATE)");
		PreparedStatement insert = connection.prepareStatement("INSERT INTO T VALUES (?, ?, ?, ?)");
		for(int i = 1; i <= rows; i++)
		{
			insert.setInt(1, i);
			insert.setString(2, "name " + i);
			// AMOUNT is i * 10 + 0.5; e.g. row 3 gives 30.5.
			insert.setBigDecimal(3, new BigDecimal(i * 10 + ".5"));
			// Day 1 + i % 28 is always a valid January day; e.g. row 1 gives 2000-01-02 and row 28
			// gives 2000-01-01.
			insert.setDate(4, java.sql.Date.valueOf("2000-01-" + (1 + i % 28)));
			insert.executeUpdate();
		}
		connection.close();
		return url;
	}

	/** Runs a query and returns the first column of the first row */
	static Object query(String url, String sql) throws Exception
	{
		Connection connection = DriverManager.getConnection(url, "sa", "");
		try
		{
			java.sql.ResultSet rs = connection.createStatement().executeQuery(sql);
			// Null when the query returns no rows.
			return rs.next() ? rs.getObject(1) : null;
		}
		finally
		{
			connection.close();
		}
	}
}
