/*
 * One day cell of the date chooser's grid, sized to a grid cell and drawn in the dialog's font. A
 * click first tells the dialog which day was picked and then colours this button as the chosen
 * day.
 */
package quick.dbtable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A day of the date chooser's month grid. A click commits the day and marks it chosen.
 */
class DayButton extends JButton
{
	/**
	 * Creates a day button.
	 * @param day the day of the month
	 * @param size the size of a grid cell
	 * @param dialog the date chooser
	 */
	DayButton(final int day, Dimension size, final DateChooserDialog dialog)
	{
		super(Integer.toString(day));
		setPreferredSize(size);
		setMargin(new Insets(0, 0, 0, 0));
		setFont(dialog.font);
		// Every day starts out unchosen; the dialog marks the current day afterwards.
		deselect();
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// commitSelection deselects the old day only, so the new one is selected after it
				dialog.commitSelection(day);
				select();
			}
		});
	}

	/** Marks the day as chosen */
	void select()
	{
		setBackground(new Color(0, 55, 207));
		setForeground(Color.white);
	}

	/** Marks the day as not chosen */
	void deselect()
	{
		setBackground(Color.white);
		setForeground(Color.black);
	}
}
