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

	LimitedDocument(int maxLength, int unused, DBTable dbTable)
	{
		// SKELETON
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
	{
		if(text != null && getLength() + text.length() <= maxLength)
		{
			super.insertString(offset, text, attributes);
		}
	}
}
