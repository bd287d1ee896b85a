/*
 * A non-modal find, and find-and-replace, dialog for DBTable's grid. On each opening, init sets
 * the mode and lists every grid column, all selected. Between clicks the dialog keeps its position
 * in currentRow and columnIndex. findNext and replace pass these, the one-based view numbers of
 * the picked columns and the direction to DBTable's find and replace, and then move the position
 * from the Point that comes back.
 */
package quick.dbtable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The non-modal find and find-and-replace dialog of DBTable. It searches the columns picked in
 * its list, down or up, from the selected row, through DBTable's find, replace and replaceAll.
 */
class FindReplaceDialog extends JDialog
{
	private transient DBTable dbTable;
	private JTextField findField = new JTextField(20);
	private JTextField replaceField = new JTextField(20);
	private JLabel replaceLabel;
	private JList columnList = new JList();
	private JRadioButton downButton;
	private JButton findButton;
	private JButton replaceButton;
	private JButton replaceAllButton;
	/** The view row where the next search starts */
	private int currentRow;
	/** The index into the searched columns where the next search starts, -1 for the row's start */
	private int columnIndex = -1;

	FindReplaceDialog(Frame owner, DBTable dbTable)
	{
		// Not modal, so the grid stays usable while the dialog is open.
		super(owner, false);
		this.dbTable = dbTable;
		replaceLabel = new JLabel(dbTable.getMessage("ReplaceWith"));
		JRadioButton upButton = new JRadioButton(dbTable.getMessage("Up"));
		downButton = new JRadioButton(dbTable.getMessage("Down"), true);
		ButtonGroup direction = new ButtonGroup();
		direction.add(upButton);
		direction.add(downButton);
		findButton = new JButton(dbTable.getMessage("FindNext"));
		replaceButton = new JButton(dbTable.getMessage("Replace"));
		replaceAllButton = new JButton(dbTable.getMessage("ReplaceAll"));
		JButton closeButton = new JButton(dbTable.getMessage("Close"));

		// GridBagLayout leaves no room for the replace controls while they are hidden.
		JPanel fields = new JPanel(new GridBagLayout());
		place(fields, new JLabel(dbTable.getMessage("FindWhat")), 0, 0);
		place(fields, findField, 1, 0);
		place(fields, replaceLabel, 0, 1);
		place(fields, replaceField, 1, 1);
		JPanel directionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		directionPanel.add(upButton);
		directionPanel.add(downButton);
		JPanel columns = new JPanel(new BorderLayout());
		columns.add(new JLabel(dbTable.getMessage("SearchColumns")), BorderLayout.NORTH);
		columnList.setVisibleRowCount(5);
		columns.add(new JScrollPane(columnList), BorderLayout.CENTER);
		columns.add(directionPanel, BorderLayout.SOUTH);
		JPanel buttons = new JPanel(new GridBagLayout());
		place(buttons, findButton, 0, 0);
		place(buttons, replaceButton, 0, 1);
		place(buttons, replaceAllButton, 0, 2);
		place(buttons, closeButton, 0, 3);
		JPanel east = new JPanel(new BorderLayout());
		east.add(buttons, BorderLayout.NORTH);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		content.add(fields, BorderLayout.NORTH);
		content.add(columns, BorderLayout.CENTER);
		content.add(east, BorderLayout.EAST);
		setContentPane(content);
		// Enter in either text field clicks Find Next.
		getRootPane().setDefaultButton(findButton);

		ActionListener listener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(e.getSource() == findButton)
				{
					findNext();
				}
				else if(e.getSource() == replaceButton)
				{
					replace();
				}
				else if(e.getSource() == replaceAllButton)
				{
					// Replace all runs over the whole grid.
					FindReplaceDialog.this.dbTable.replaceAll(0, 0, findField.getText(), replaceField.getText(), searchColumns());
				}
				else
				{
					setVisible(false);
				}
			}
		};
		findButton.addActionListener(listener);
		replaceButton.addActionListener(listener);
		replaceAllButton.addActionListener(listener);
		closeButton.addActionListener(listener);
	}

	/**
	 * Puts a component in one grid cell with a 2-pixel gap on each side, stretched to the column's
	 * width so the buttons line up.
	 */
	private static void place(JPanel panel, Component component, int x, int y)
	{
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(2, 2, 2, 2);
		panel.add(component, constraints);
	}

	/** Sets the dialog up for finding */
	void initFind()
	{
		init(dbTable.getMessage("Find"), false);
	}

	/** Sets the dialog up for finding and replacing */
	void initFindAndReplace()
	{
		init(dbTable.getMessage("FindAndReplace"), true);
	}

	private void init(String title, boolean replacing)
	{
		setTitle(title);
		// In find mode the replace label, field and buttons are hidden, and the shared layout
		// closes up their space.
		replaceLabel.setVisible(replacing);
		replaceField.setVisible(replacing);
		replaceButton.setVisible(replacing);
		replaceAllButton.setVisible(replacing);
		// Every column of the grid, in view order, is listed and picked.
		Vector names = new Vector();
		for(int i = 0; i < dbTable.table.getColumnCount(); i++)
		{
			// Reads the headers in view order, so list index i is view column i; a column move
			// after init makes the list out of date until the next init.
			names.addElement(String.valueOf(dbTable.table.getColumnModel().getColumn(i).getHeaderValue()));
		}
		columnList.setListData(names);
		columnList.setSelectionInterval(0, names.size() - 1);
		// getSelectedRow is -1 when no row is selected, so the search then starts at row 0.
		currentRow = Math.max(dbTable.table.getSelectedRow(), 0);
		columnIndex = -1;
		pack();
		setLocationRelativeTo(dbTable);
	}

	/** @return the one-based view numbers of the picked columns */
	private Vector searchColumns()
	{
		Vector columns = new Vector();
		int[] picked = columnList.getSelectedIndices();
		for(int i = 0; i < picked.length; i++)
		{
			// List indices are zero-based and DBTable takes one-based column numbers: picked {0,
			// 2} becomes {1, 3}.
			columns.addElement(new Integer(picked[i] + 1));
		}
		return columns;
	}

	/** @return the index into columns where the search starts */
	private int startIndex(Vector columns, boolean down)
	{
		// A position that is unset or past the list, for example after fewer columns were picked,
		// starts at the near end. With three columns, going down starts at 0 and going up at 2.
		if(columnIndex < 0 || columnIndex >= columns.size())
		{
			return down ? 0 : columns.size() - 1;
		}
		return columnIndex;
	}

	/** Finds the next match from where the last one was, in the chosen direction */
	void findNext()
	{
		Vector columns = searchColumns();
		boolean down = downButton.isSelected();
		Point point = dbTable.find(currentRow, startIndex(columns, down), findField.getText(), columns, down);
		if(point == null)
		{
			return;
		}
		// A search that ended without a match leaves lastFindIndex at -1; the next one starts
		// over from the first row in its direction.
		if(dbTable.lastFindIndex == -1)
		{
			// Wraps: going up starts again at the last row, going down at row 0.
			currentRow = down ? 0 : dbTable.getRowCount() - 1;
			columnIndex = -1;
		}
		else
		{
			currentRow = point.x;
			// The next search starts from the match's position in the searched columns.
			columnIndex = point.y;
		}
	}

	private void replace()
	{
		Vector columns = searchColumns();
		boolean down = downButton.isSelected();
		Point point = dbTable.replace(currentRow, startIndex(columns, down), findField.getText(), replaceField.getText(), columns, down);
		if(point != null)
		{
			// Replace returns a column index or, when cancelled, a column number, so the next
			// search starts at the beginning of the row.
			currentRow = point.x;
			columnIndex = -1;
		}
	}

	/**
	 * Moves the start of the next search to a row the user selected.
	 * @param row the view row
	 */
	void setCurrentRow(int row)
	{
		// Selecting the row the search is already on keeps the column position, so Find Next goes
		// on from the last match.
		if(row != currentRow)
		{
			currentRow = row;
			columnIndex = -1;
		}
	}

	/**
	 * Applies a font to the controls.
	 * @param font the font
	 */
	void applyFont(Font font)
	{
		applyFont(getContentPane(), font);
		// The new font changes the controls' preferred sizes, so the dialog is sized again.
		pack();
	}

	private void applyFont(Container container, Font font)
	{
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++)
		{
			children[i].setFont(font);
			if(children[i] instanceof Container)
			{
				// Goes down through every nested panel, since each Swing component is a Container.
				applyFont((Container) children[i], font);
			}
		}
	}
}
