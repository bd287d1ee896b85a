package quick.dbtable;

/**
 * Page settings for printing DBTable. SKELETON
 */
public class PrintProperties
{
	public PrintProperties(int pageWidth, int pageHeight)
	{
	}
}
