package quick.dbtable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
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
						return;
					}
				}
			}
		};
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
					String wanted = answer;
					final AbstractButton button = (AbstractButton) find(pane, AbstractButton.class, wanted);
					final AbstractButton fallback = (AbstractButton) find(pane, AbstractButton.class, "OK");
					if(button != null || fallback != null)
					{
						messages.addElement(String.valueOf(pane.getMessage()));
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								(button != null ? button : fallback).doClick();
							}
						});
						try
						{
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
			if(type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton) children[i]).getText())))
			{
				return children[i];
			}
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

	/** Creates a grid in a shown window */
	static DBTable showGrid()
	{
		final DBTable[] grid = new DBTable[1];
		onEdt(new Runnable()
		{
			public void run()
			{
				JFrame frame = new JFrame("test");
				grid[0] = new DBTable();
				frame.getContentPane().add(grid[0]);
				frame.setSize(600, 400);
				frame.setVisible(true);
			}
		});
		return grid[0];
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
			throw new RuntimeException(e);
		}
	}

	/** Waits until the events queued so far are handled */
	static void settle()
	{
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
		String url = "jdbc:h2:mem:test" + (++databaseNumber) + ";DB_CLOSE_DELAY=-1";
		Connection connection = DriverManager.getConnection(url, "sa", "");
		Statement statement = connection.createStatement();
		statement.execute("CREATE TABLE T (ID INTEGER PRIMARY KEY, NAME VARCHAR(40) NOT NULL, AMOUNT DECIMAL(10,2), BORN DATE)");
		for(int i = 1; i <= rows; i++)
		{
			statement.execute("INSERT INTO T VALUES (" + i + ", 'name " + i + "', " + (i * 10) + ".5, DATE '2000-01-" + (1 + i % 28) + "')");
		}
		statement.close();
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
			return rs.next() ? rs.getObject(1) : null;
		}
		finally
		{
			connection.close();
		}
	}
}
