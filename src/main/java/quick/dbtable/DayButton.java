package quick.dbtable;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * A day of the date chooser's month grid.
 */
class DayButton extends JButton
{
	DayButton(int day, Dimension size, DateChooserDialog dialog)
	{
		// SKELETON
		super(Integer.toString(day));
	}

	void select()
	{
		// SKELETON
	}

	void deselect()
	{
		// SKELETON
	}
}
