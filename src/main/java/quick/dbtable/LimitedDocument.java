/*
 * A PlainDocument that drops any insert that would take it past maxLength characters.
 */
package quick.dbtable;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that takes no more than a number of characters.
 */
class LimitedDocument extends PlainDocument
{
	private int maxLength;

	/**
	 * Creates a document.
	 * @param maxLength the most characters the document takes
	 * @param unused -1 at every caller
	 * @param dbTable the grid
	 */
	LimitedDocument(int maxLength, int unused, DBTable dbTable)
	{
		this.maxLength = maxLength;
	}

	/** Inserts the text only when the document then holds no more than maxLength characters */
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
	{
		// The whole insert is dropped, not cut short. With a limit of 5 and 3 characters held,
		// pasting "abc" (6) adds nothing, while "ab" (5) fits. Null text is ignored.
		if(text != null && getLength() + text.length() <= maxLength)
		{
			super.insertString(offset, text, attributes);
		}
	}
}
