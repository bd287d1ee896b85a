/*
 * Drives DBTable through each of its loading paths and checks the rows, headers and column mapping
 * that result. The paths are SQL on H2, a ResultSet, vectors, arrays, delimited and fixed-width
 * text from a file, stream, reader or local HTTP server, and data objects. Every Swing step runs
 * on the event thread through edt, which carries any failure back to the JUnit thread. TestSupport
 * supplies the databases, shown grids, event settling and the recorded message texts the tests
 * read.
 */
package quick.dbtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Loading data of every kind into a grid, shaping its columns and reading the data back.
 */
public class DataCoreTest
{
	/** Swing work run on the event thread */
	private abstract static class Step
	{
		/**
		 * Lets a test body throw checked exceptions, which a Runnable cannot.
		 */
		abstract void run() throws Exception;
	}

	private static void edt(final Step step) throws Exception
	{
		// A one-element array because the anonymous Runnable can capture only final locals. It
		// carries what the step threw back to the calling thread.
		final Throwable[] failure = new Throwable[1];
		TestSupport.onEdt(new Runnable()
		{
			public void run()
			{
				try
				{
					step.run();
				}
				catch(Throwable t)
				{
					failure[0] = t;
				}
			}
		});
		// Rethrown on the JUnit thread so the test fails there. Exceptions keep their type, and
		// failed assertions, which are Errors, go through the second branch.
		if(failure[0] instanceof Exception)
		{
			throw (Exception) failure[0];
		}
		if(failure[0] != null)
		{
			throw (Error) failure[0];
		}
	}

	private static Vector row(Object first, Object second)
	{
		return new Vector(Arrays.asList(new Object[] {first, second}));
	}

	private static DBTable sqlGrid(String url, String sql) throws Exception
	{
		// Connects, sets the select SQL and loads in one go. A connection or SQL failure reaches
		// the test as an exception.
		DBTable grid = TestSupport.showGrid();
		grid.connectDatabase("org.h2.Driver", url, "sa", "");
		grid.setSelectSql(sql);
		grid.refresh();
		return grid;
	}

	@Test
	public void sqlLoadReadsRowsAsTheGridScrolls() throws Exception
	{
		final String url = TestSupport.database(100);
		edt(new Step()
		{
			void run() throws Exception
			{
				// a row map has no rows or columns before its model is set
				assertEquals(0, new RowMapTableModel() {}.getColumnCount());
				DBTable grid = sqlGrid(url, "select ID, NAME, AMOUNT, BORN from T");
				assertEquals(100, grid.getRowCount());
				assertEquals(4, grid.getColumnCount());
				assertEquals("NAME", grid.getColumn(1).getHeaderValue());
				// Names in T count from 1, so row index 98 holds name 99.
				assertEquals("name 99", grid.getValueAt(98, 1));
				// The count query, not the select, decides how many rows the grid reports: 60 of
				// the 100. loadAllRows reads up to that count, so row 59 is name 60.
				grid.setRowCountSql("select count(*) from T where ID <= 60");
				grid.refresh();
				assertEquals(60, grid.getRowCount());
				grid.loadAllRows();
				assertEquals("name 60", grid.getValueAt(59, 1));
				// the rows between the first block and the limit are read when asked for
				grid.setMaximumRowCount(50);
				// The maximum of 50 caps the 60 the count query gives.
				grid.refresh();
				assertEquals(50, grid.getRowCount());
				// rows read after a column was removed line up with the rows read before
				grid.removeColumn(grid.getColumn(0));
				// With ID removed, NAME is view column 0.
				assertEquals("name 46", grid.getValueAt(45, 0));
				assertEquals("name 50", grid.getValueAt(49, 0));
				grid.setSelectSql("select NOPE from T");
				try
				{
					grid.refresh();
					fail("bad SQL accepted");
				}
				catch(SQLException e)
				{
				}
				// The failed refresh leaves the 50 rows loaded before it.
				assertEquals(50, grid.getRowCount());
				// without its driver the grid tells the user and keeps its rows
				grid.close();
				grid.setDatabaseDriver("no.such.Driver");
				grid.setJdbcUrl("jdbc:none:db");
				// With an unknown driver, refresh shows a message instead of throwing.
				grid.refresh();
				assertTrue(TestSupport.messages.contains("Database driver not found"));
				assertEquals(50, grid.getRowCount());
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void columnsFromQueryWithoutRows() throws Exception
	{
		final String url = TestSupport.database(5);
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = TestSupport.showGrid();
				grid.setConnection(DriverManager.getConnection(url, "sa", ""));
				grid.setSelectSql("select ID, NAME from T");
				// Reads only the query's column metadata through the given connection, so the
				// columns appear while the row count stays 0.
				grid.createColumnModelFromQuery();
				assertEquals(2, grid.getColumnCount());
				assertEquals(0, grid.getRowCount());
				// The database name matches regardless of case: id finds ID.
				assertEquals("ID", grid.getColumnByDatabaseName("id").getHeaderValue());
				assertFalse(grid.getColumn(1).getNullable());
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void resultSetLoadKeepsMapsOnTheirColumns() throws Exception
	{
		final String url = TestSupport.database(5);
		edt(new Step()
		{
			void run() throws Exception
			{
				Connection connection = DriverManager.getConnection(url, "sa", "");
				DBTable grid = TestSupport.showGrid();
				// A ResultSet load needs no select SQL; columns and rows come from the result set
				// itself.
				grid.refresh(connection.createStatement().executeQuery("select ID, NAME, BORN from T"));
				assertEquals(5, grid.getRowCount());
				assertEquals("name 5", grid.getValueAt(4, 1));
				assertEquals(java.sql.Date.valueOf("2000-01-06"), grid.getValueAt(4, 2));
				// a map on ID still reads ID after the user moved the columns
				grid.getColumnByDatabaseName("ID").setResultSetMap(new ResultSetMap()
				{
					public Object getObject(ResultSet rs, int column) throws SQLException
					{
						return "#" + rs.getObject(column);
					}

					public void setObject(PreparedStatement ps, int parameterIndex, Object value)
					{
					}
				});
				grid.moveColumn(0, 1);
				// Keeps the current columns, their order and their maps for the next load. After
				// it NAME stays first, and ID, now second, comes through the map as #1.
				grid.useOldColumnProperties(true);
				grid.refresh(connection.createStatement().executeQuery("select ID, NAME, BORN from T"));
				assertEquals("name 1", grid.getValueAt(0, 0));
				assertEquals("#1", grid.getValueAt(0, 1));
				connection.close();
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void vectorAndArrayLoads() throws Exception
	{
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = TestSupport.showGrid();
				Vector rows = new Vector();
				rows.add(row("a", new Integer(1)));
				rows.add(row("b", new Integer(2)));
				grid.refresh(rows);
				assertEquals(2, grid.getRowCount());
				// Rows from vectors carry no names, so columns are headed by letters, A for the
				// first.
				assertEquals("A", grid.getColumn(0).getHeaderValue());
				assertEquals(new Integer(2), grid.getValueAt(1, 1));
				// refused: the grid keeps its rows
				grid.refresh((Vector) null);
				grid.refresh(new Vector());
				assertEquals(2, grid.getRowCount());
				// An array load replaces the columns as well as the rows: one row of three values
				// gives three columns.
				grid.refresh(new Object[][] {{"x", "y", "z"}});
				assertEquals(1, grid.getRowCount());
				assertEquals(3, grid.getColumnCount());
				assertEquals("z", grid.getValueAt(0, 2));
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void textLoads() throws Exception
	{
		final File file = File.createTempFile("core", ".txt");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		// After the header line come 1;one, then ;two with an empty ID, then 3;x;y with three
		// fields, then 4;four. Rows 0 to 2 therefore hold IDs 1, empty and 4.
		writer.write("ID;NAME\n1;one\n;two\n3;x;y\n4;four\n");
		writer.close();
		final String[] authorization = new String[1];
		// Port 0 lets the system pick a free loopback port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws java.io.IOException
			{
				// Records the Authorization header of the grid's request for the check after the
				// URL load.
				authorization[0] = exchange.getRequestHeaders().getFirst("Authorization");
				byte[] body = "u,v\nw,x\n".getBytes("ISO-8859-1");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		final URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/data");
		try
		{
			edt(new Step()
			{
				void run() throws Exception
				{
					DBTable grid = TestSupport.showGrid();
					Properties properties = new Properties();
					properties.put("delimiter", ";");
					properties.put("firstRowHasColumnNames", "yes");
					grid.refresh(file, properties);
					// the header line names the columns; a line with another field count is skipped
					assertEquals("NAME", grid.getColumn(1).getHeaderValue());
					assertEquals(3, grid.getRowCount());
					assertEquals("", grid.getValueAt(1, 0));
					assertEquals("four", grid.getValueAt(2, 1));
					// A file that does not exist leaves the three rows in place.
					grid.refresh(new File(file.getPath() + ".missing"), ";");
					assertEquals(3, grid.getRowCount());
					Properties fixed = new Properties();
					fixed.put("isfixedLengthColumns", "yes");
					fixed.put("columnLengthArray", new int[] {2, 3});
					// Widths 2 and 3 cut abcdefg into ab and cdefg, so the last column takes the
					// rest of the line past its width. The line hi fills only the first column and
					// leaves the second empty.
					grid.refresh(new ByteArrayInputStream("abcdefg\nhi\n".getBytes()), fixed);
					assertEquals("B", grid.getColumn(1).getHeaderValue());
					assertEquals("cdefg", grid.getValueAt(0, 1));
					assertEquals("", grid.getValueAt(1, 1));
					// A Reader load takes just the delimiter string, here a comma.
					grid.refresh(new BufferedReader(new StringReader("p,q,r")), ",");
					assertEquals("r", grid.getValueAt(0, 2));
					Properties login = new Properties();
					login.put("delimiter", ",");
					login.put("username", "user");
					login.put("password", "secret");
					// The username and password properties go with the request. The server records
					// its header, and x in the second response line shows the body was loaded.
					grid.refresh(url, login);
					assertEquals("Basic dXNlcjpzZWNyZXQ=", authorization[0]);
					assertEquals("x", grid.getValueAt(1, 1));
					TestSupport.close(grid);
				}
			});
		}
		finally
		{
			// Stopped in finally so the port is released even when the grid step fails.
			server.stop(0);
		}
	}

	@Test
	public void dataObjectLoads() throws Exception
	{
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = TestSupport.showGrid();
				java.awt.Point second = new java.awt.Point(3, 4);
				// Only getY and getX are read, in that order. Point returns both as doubles, so
				// the cells hold Doubles.
				grid.refreshDataObject(Arrays.asList(new Object[] {new java.awt.Point(1, 2), second}), new String[] {"getY", "getX"});
				assertEquals(2, grid.getRowCount());
				assertEquals("getY", grid.getColumn(0).getHeaderValue());
				assertEquals(new Double(4), grid.getValueAt(1, 0));
				// The row keeps the data object itself, yet getDataArray gives only the two column
				// values.
				assertSame(second, grid.getRowObject(1));
				assertEquals(2, grid.getDataArray()[1].length);
				// without names, one column per getter
				grid.refreshDataObject(new Vector(Arrays.asList(new Object[] {second})).elements(), null);
				// Without names, columns follow Point's readable properties by name (location, x
				// and y), giving getLocation, getX and getY; getY is third.
				assertEquals(3, grid.getColumnCount());
				assertEquals("getY", grid.getColumn(2).getHeaderValue());
				assertEquals(new Double(4), grid.getValueAt(0, 2));
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void columnsShapedInCode() throws Exception
	{
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = TestSupport.showGrid();
				grid.addColumn("First");
				grid.addColumn("Second");
				grid.addColumn("Third");
				// Keeps the three hand-made columns and their headers through the next refresh, as
				// the check after it shows.
				grid.useOldColumnProperties(true);
				Vector rows = new Vector();
				Vector values = new Vector(Arrays.asList(new Object[] {"a", "b", "c"}));
				rows.add(values);
				grid.refresh(rows);
				assertEquals("Second", grid.getColumn(1).getHeaderValue());
				// Moving view column 0 to 2 gives the order Second, Third, First. The index calls
				// below translate between that view order and creation order.
				grid.moveColumn(0, 2);
				assertEquals("First", grid.getColumn(2).getHeaderValue());
				assertEquals("a", grid.getValueAt(0, 2));
				assertEquals(0, grid.getOriginalColumnIndex(2));
				assertEquals(2, grid.getCurrentIndexForOriginalColumn(0));
				assertEquals("First", grid.getColumnAsCreated(0).getHeaderValue());
				// update takes the view column, wherever it was moved
				grid.update(0, 2, "A");
				assertEquals("A", grid.getValueAt(0, 2));
				// View column 1 now holds Third.
				assertEquals("c", grid.getValueAt(0, 1));
				// the data of the columns after a removed one keep their columns
				grid.removeColumn(grid.getColumnByHeaderName("Second"));
				assertEquals(2, grid.getColumnCount());
				assertEquals("c", grid.getValueAt(0, 0));
				assertEquals("A", grid.getValueAt(0, 1));
				assertTrue(grid.getTable().isCellEditable(0, 0));
				grid.setEditable(false);
				assertFalse(grid.getTable().isCellEditable(0, 0));
				TestSupport.close(grid);
				// after setSelectSql, columns come from the query
				DBTable sql = TestSupport.showGrid();
				sql.setSelectSql("select ID from T");
				// Refused once select SQL is set, so the grid still has no columns.
				sql.addColumn("Refused");
				assertEquals(0, sql.getColumnCount());
				TestSupport.close(sql);
			}
		});
	}

	@Test
	public void dataReadBack() throws Exception
	{
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = TestSupport.showGrid();
				grid.refresh(new Object[][] {{"a", "1"}, {"b", "2"}, {"c", "3"}});
				assertEquals(3, grid.getRowCount());
				assertEquals("c", grid.getValueAt(2, 0));
				assertEquals("2", grid.getDataArray()[1][1]);
				assertEquals(row("c", "3"), grid.getDataVector().elementAt(2));
				// a row inserted at an index pushes the later rows down
				grid.insertSilent(row("n", "9"), 1);
				assertEquals("n", grid.getValueAt(1, 0));
				assertEquals("b", grid.getValueAt(2, 0));
				assertEquals(4, grid.getRowCount());
				// Created before removeAllRows so the panel's count label can be checked
				// afterwards.
				grid.createControlPanel();
				grid.removeAllRows();
				assertEquals(0, grid.getRowCount());
				// the control panel's count follows
				javax.swing.JPanel panel = grid.getControlPanel();
				assertEquals("of 0", ((javax.swing.JLabel) panel.getComponent(panel.getComponentCount() - 1)).getText());
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void retainedConnectionStaysOpenAfterOtherData() throws Exception
	{
		final String url = TestSupport.database(3);
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = TestSupport.showGrid();
				// With this public field set, the array load at the next refresh leaves the
				// connection open, and the later SQL refresh reads through it again.
				grid.retainConnection = true;
				grid.connectDatabase("org.h2.Driver", url, "sa", "");
				grid.setSelectSql("select ID from T");
				grid.refresh();
				grid.refresh(new Object[][] {{"a"}});
				assertFalse(grid.getConnection().isClosed());
				grid.setSelectSql("select ID, NAME from T");
				grid.refresh();
				assertEquals(3, grid.getRowCount());
				TestSupport.close(grid);
			}
		});
	}

	@Test
	public void deleteWithSqlShrinksTheGrid() throws Exception
	{
		final String url = TestSupport.database(10);
		// An array so that the second edt step reaches the grid the first one created.
		final DBTable[] grid = new DBTable[1];
		edt(new Step()
		{
			void run() throws Exception
			{
				grid[0] = sqlGrid(url, "select ID, NAME from T");
				grid[0].addDeleteSql("delete from T where ID = ?", "1");
				// no open editor whose removal would lay the grid out anyway
				grid[0].save();
			}
		});
		// Lets the events queued by save run before the delete.
		TestSupport.settle();
		edt(new Step()
		{
			void run() throws Exception
			{
				// Deletes view rows 0 and 1, IDs 1 and 2, leaving 8 of the 10 rows.
				grid[0].delete(new int[] {0, 1});
			}
		});
		TestSupport.settle();
		assertEquals(8L, ((Number) TestSupport.query(url, "select count(*) from T")).longValue());
		// The table's height must already fit 8 rows, so the delete lays out the component, not
		// just the model.
		assertEquals(8 * grid[0].getTable().getRowHeight(), grid[0].getTable().getHeight());
		TestSupport.close(grid[0]);
	}

	@Test
	public void valuesAreBoundInTheColumnsType() throws Exception
	{
		Column text = new Column(1);
		Column number = new Column(1);
		number.setType(Types.INTEGER);
		Column decimal = new Column(1);
		decimal.setType(Types.DECIMAL);
		Column date = new Column(1);
		date.setType(Types.DATE);
		Column stamp = new Column(1);
		stamp.setType(Types.TIMESTAMP);
		// An empty text stays empty in a text column but becomes null in an INTEGER column, so an
		// empty cell binds as SQL NULL.
		assertEquals("", ColumnValueMapper.mapValue(null, text, ""));
		assertNull(ColumnValueMapper.mapValue(null, number, ""));
		assertEquals(new Integer(7), ColumnValueMapper.mapValue(null, number, "7"));
		assertEquals(new BigDecimal("2.50"), ColumnValueMapper.mapValue(null, decimal, "2.50"));
		// data not read from a database: row 0 tells the type
		assertEquals(new Integer(7), ColumnValueMapper.mapValue(new Integer(1), text, "7"));
		assertEquals(java.sql.Date.valueOf("2001-02-03"), ColumnValueMapper.mapValue(null, date, "2001-02-03"));
		assertEquals(Timestamp.valueOf("2001-02-03 04:05:06"), ColumnValueMapper.mapValue(null, stamp, "2001-02-03 04:05:06"));
		// A java.util.Date bound to a TIMESTAMP column keeps its milliseconds, 5000 here.
		assertEquals(new Timestamp(5000), ColumnValueMapper.mapValue(null, stamp, new java.util.Date(5000)));
		final String url = TestSupport.database(3);
		edt(new Step()
		{
			void run() throws Exception
			{
				DBTable grid = sqlGrid(url, "select ID, NAME, AMOUNT, BORN from T");
				// Parameters name one-based select columns: 3 is AMOUNT, 4 is BORN, and 1 is ID
				// for the where clause.
				grid.addUpdateSql("update T set AMOUNT = ?, BORN = ? where ID = ?", "3,4,1");
				// Empties AMOUNT of the row with ID 1, which reads back as NULL below. The next
				// line sets BORN of ID 2 from text.
				grid.update(0, 2, "");
				grid.update(1, 3, "2001-02-03");
				TestSupport.close(grid);
			}
		});
		assertNull(TestSupport.query(url, "select AMOUNT from T where ID = 1"));
		assertEquals(java.sql.Date.valueOf("2001-02-03"), TestSupport.query(url, "select BORN from T where ID = 2"));
	}
}
