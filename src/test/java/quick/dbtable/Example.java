/*
 * Seeds the EMPLOYEE table over a short-lived JDBC connection, then opens a window holding a
 * DBTable with its control panel and points the grid at the same database. The SQL parameter lists
 * refer to columns of the select, and refresh loads the rows once all the SQL is set.
 */
package quick.dbtable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JFrame;

/**
 * Example host program: a window with a DBTable over a table of an in-memory H2 database. Edited
 * cells, added rows and deleted rows are written back through the update, insert and delete SQL.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		// DB_CLOSE_DELAY=-1 keeps H2's in-memory database alive after the seeding connection
		// closes, so the grid still finds the table.
		String url = "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1";
		Connection connection = DriverManager.getConnection(url, "sa", "");
		Statement statement = connection.createStatement();
		statement.execute("CREATE TABLE EMPLOYEE (ID INTEGER PRIMARY KEY, NAME VARCHAR(40) NOT NULL, SALARY DECIMAL(10,2), HIRED DATE)");
		statement.execute("INSERT INTO EMPLOYEE VALUES (1, 'Ann Archer', 4200.00, DATE '2019-03-01'), "
			+ "(2, 'Ben Baker', 3900.50, DATE '2020-07-15'), (3, 'Cleo Carter', 5100.00, DATE '2018-11-30'), "
			+ "(4, 'Dan Dyer', 3650.25, DATE '2021-01-11'), (5, 'Eve Evans', 4475.00, DATE '2017-05-22')");
		connection.close();

		JFrame frame = new JFrame("DBTable example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		DBTable dbTable = new DBTable();
		dbTable.createControlPanel();
		frame.getContentPane().add(dbTable);
		frame.setSize(640, 360);
		frame.setVisible(true);

		dbTable.connectDatabase("org.h2.Driver", url, "sa", "");
		dbTable.setSelectSql("SELECT ID, NAME, SALARY, HIRED FROM EMPLOYEE");
		// For the ? at each place, each number names a select column, counted from 1; ID fills
		// both the SET and the WHERE.
		dbTable.addUpdateSql("UPDATE EMPLOYEE SET ID = ?, NAME = ?, SALARY = ?, HIRED = ? WHERE ID = ?", "1,2,3,4,1");
		dbTable.addInsertSql("INSERT INTO EMPLOYEE (ID, NAME, SALARY, HIRED) VALUES (?, ?, ?, ?)", "1,2,3,4");
		dbTable.addDeleteSql("DELETE FROM EMPLOYEE WHERE ID = ?", "1");
		dbTable.refresh();
	}
}
