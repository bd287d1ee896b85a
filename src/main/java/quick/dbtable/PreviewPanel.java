package quick.dbtable;

import java.awt.Panel;

/**
 * Shows the pages of a PrintableTable on screen. SKELETON
 */
public class PreviewPanel extends Panel
{
	private PrintableTable printableTable;

	PreviewPanel(PrintableTable printableTable)
	{
		this.printableTable = printableTable;
	}

	public void next()
	{
	}

	public void previous()
	{
	}

	public void setScale(int percent)
	{
	}

	public PrintProperties getPrintProperties()
	{
		return printableTable.getPrintProperties();
	}
}
