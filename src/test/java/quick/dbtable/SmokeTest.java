package quick.dbtable;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

public class SmokeTest
{
	@Test
	public void loadsRowsFromTheDatabase() throws Exception
	{
		String url = TestSupport.database(100);
		DBTable grid = TestSupport.showGrid();
		grid.connectDatabase("org.h2.Driver", url, "sa", "");
		grid.setSelectSql("select ID, NAME, AMOUNT, BORN from T");
		grid.refresh();
		TestSupport.settle();
		assertEquals(100, grid.getRowCount());
		assertEquals("name 1", grid.getValueAt(0, 1));
		assertEquals("name 99", grid.getValueAt(98, 1));
		TestSupport.close(grid);
	}
}
