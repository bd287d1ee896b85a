package quick.dbtable;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A weekday name or a blank cell of the date chooser's month grid.
 */
class CalendarLabel extends JLabel
{
	CalendarLabel(String text, Dimension size, DateChooserDialog dialog)
	{
		// SKELETON
		super(text);
	}
}
