/*
 * Two tests. One runs Example.main, finds its window and checks the first message, the control
 * panel label, the loaded rows, and that an edit, an insert followed by save, and a delete each
 * reach the H2 table. The other takes the customizer from DBTableBeanInfo, points it at a grid,
 * and checks that confirming a new URL sets the grid property and fires one property change.
 */
package quick.dbtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.beans.BeanDescriptor;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class ExampleTest
{
	@Test
	public void exampleShowsTheTableAndWritesChangesBack() throws Exception
	{
		// Clears earlier output so elementAt(0) below is the first message raised by this run.
		TestSupport.answer = "OK";
		TestSupport.messages.clear();
		Example.main(new String[0]);
		TestSupport.settle();
		DBTable grid = null;
		// getFrames also returns frames left by other tests, so only the showing one with the
		// example's title is searched.
		Frame[] frames = Frame.getFrames();
		for(int i = 0; i < frames.length; i++)
		{
			if(frames[i].isShowing() && "DBTable example".equals(frames[i].getTitle()))
			{
				grid = (DBTable) TestSupport.find(((JFrame) frames[i]).getContentPane(), DBTable.class, null);
			}
		}
		assertNotNull(grid);
		assertEquals(grid.getVersion() + " (Free Version)", TestSupport.messages.elementAt(0));
		assertTrue(((JLabel) grid.getComponent(0)).getText().endsWith("Buy at http://vendor.example/purchase.htm"));
		assertEquals(5, grid.getRowCount());
		assertEquals("Ann Archer", grid.getValueAt(0, 1));
		String url = "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1";

		// View row 1, column 1 is the NAME of ID 2; the change reaches the table without a save.
		grid.update(1, 1, "Bea Baker");
		assertEquals("Bea Baker", TestSupport.query(url, "SELECT NAME FROM EMPLOYEE WHERE ID = 2"));

		Vector row = new Vector();
		row.add("6");
		row.add("Finn Ford");
		row.add("3000");
		row.add("2022-02-02");
		grid.insert(row);
		grid.save();
		assertEquals("Finn Ford", TestSupport.query(url, "SELECT NAME FROM EMPLOYEE WHERE ID = 6"));

		// Row 0 is ID 1; H2 returns COUNT(*) as a Long.
		grid.delete(new int[] {0});
		assertEquals(Long.valueOf(0), TestSupport.query(url, "SELECT COUNT(*) FROM EMPLOYEE WHERE ID = 1"));
		TestSupport.close(grid);
	}

	@Test
	public void customizerEditsTheGridsConnectionSettings() throws Exception
	{
		BeanDescriptor descriptor = new DBTableBeanInfo().getBeanDescriptor();
		Customizer customizer = (Customizer) descriptor.getCustomizerClass().newInstance();
		DBTable grid = new DBTable();
		grid.setJdbcUrl("jdbc:h2:mem:old");
		final Vector events = new Vector();
		customizer.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				events.add(e.getPropertyName() + "=" + e.getNewValue());
			}
		});
		customizer.setObject(grid);
		// Label and field pairs: the JDBC URL field is the fourth component.
		JTextField url = (JTextField) ((java.awt.Container) customizer).getComponent(3);
		assertEquals("jdbc:h2:mem:old", url.getText());
		url.setText("jdbc:h2:mem:new");
		// Posting the action event commits the field as Enter would.
		url.postActionEvent();
		assertEquals("jdbc:h2:mem:new", grid.getJdbcUrl());
		assertEquals("[jdbcUrl=jdbc:h2:mem:new]", events.toString());
	}
}
