/*
 * Holds the page width and height in pixels, a pixel being 1/72 inch, as used by both the preview
 * and printing.
 */
package quick.dbtable;

/**
 * Page settings for printing and previewing DBTable: the size of a page in pixels, where a pixel
 * is 1/72 inch on paper.
 */
public class PrintProperties
{
	private int pageWidth;
	private int pageHeight;

	/**
	 * Creates the settings for pages of the given size.
	 * @param pageWidth Width of the page in pixels
	 * @param pageHeight Height of the page in pixels
	 */
	public PrintProperties(int pageWidth, int pageHeight)
	{
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
	}

	int getPageWidth()
	{
		return pageWidth;
	}

	int getPageHeight()
	{
		return pageHeight;
	}
}
