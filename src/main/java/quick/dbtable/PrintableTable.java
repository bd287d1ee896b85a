package quick.dbtable;

import javax.swing.JTable;

/**
 * Lays a grid out in pages and draws them. SKELETON
 */
class PrintableTable
{
	private PrintProperties printProperties;

	PrintableTable(JTable table)
	{
		this(table, new PrintProperties(600, 800));
	}

	PrintableTable(JTable table, PrintProperties printProperties)
	{
		this.printProperties = printProperties;
	}

	PrintProperties getPrintProperties()
	{
		return printProperties;
	}
}
