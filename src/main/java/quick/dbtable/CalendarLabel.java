/*
 * A centred label fixed to one grid cell size and the date chooser's font, so weekday names and
 * blank cells keep the chooser's grid layout.
 */
package quick.dbtable;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A weekday name or a blank cell of the date chooser's month grid.
 */
class CalendarLabel extends JLabel
{
	/**
	 * Creates a label.
	 * @param text the weekday name, or "" for a blank cell
	 * @param size the size of a grid cell
	 * @param dialog the date chooser
	 */
	CalendarLabel(String text, Dimension size, DateChooserDialog dialog)
	{
		super(text, JLabel.CENTER);
		setPreferredSize(size);
		setFont(dialog.font);
	}
}
