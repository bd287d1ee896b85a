package quick.dbtable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * The date chooser dialog which displays a calendar to choose the date from.
 *
 */
class DateChooserDialog extends JDialog implements Serializable,ItemListener,KeyListener,ActionListener {
    Font font = new Font("TimesRoman", Font.BOLD, 10);
    FontMetrics metrics;
    int selectedDay; // Selected day
    String monthNames[];
    /**
     * February is 28 here. The leap-year case is handled in rebuildDays.
     */
    int daysInMonth[] = {31,28,31,30,31,30,31,31,30,31,30,31};
    String weekdayNames[];
    DayButton dayButtons[];
    Dimension cellSize;
    int gap = 3;
    JTextField target;
    int pendingIndex = -1;
    int pendingDay = -1;
    JButton okButton, cancelButton, clearButton; // Buttons
    SimpleDateFormat formatter;
    JComboBox monthBox;
    JTextField yearField;
    JTextField hourField;
    JTextField minuteField;
    JComboBox ampmBox;
    JPanel dayGrid, headerPanel;
    Date initialDate;
    DBTable table;
    /**
     * Set while the month box is changed in code, so itemStateChanged neither rebuilds the days
     * nor commits.
     */
    boolean updating = false;
    Date result = null;
    /**
     * The table cell that commitSelection writes into. It is set by open.
     */
    int row, column;

    /**
     * Creates a new DateChooserDialog object.
     * @param formatter the format used for the chosen date
     * @param target the text field that receives the formatted date
     * @param table the table that owns the dialog
     */
    DateChooserDialog(SimpleDateFormat formatter, JTextField target, DBTable table) {
        // The dialog is modal only when the table's root component is a Dialog.
        super(table.getOwnerFrame(), table.getMessage("SelectDate"), table.getRootComponent() instanceof Dialog);
        setFormatter(formatter);
        this.target = target;
        this.table = table;
        table.applyFont(this);

        monthNames  = new String[12];
        monthNames[0] = table.getMessage("January");
        monthNames[1] = table.getMessage("February");
        monthNames[2] = table.getMessage("March");
        monthNames[3] = table.getMessage("April");
        monthNames[4] = table.getMessage("May");
        monthNames[5] = table.getMessage("June");
        monthNames[6] = table.getMessage("July");
        monthNames[7] = table.getMessage("August");
        monthNames[8] = table.getMessage("September");
        monthNames[9] = table.getMessage("October");
        monthNames[10] = table.getMessage("November");
        monthNames[11] = table.getMessage("December");
        weekdayNames = new String[7];
        weekdayNames[0] = table.getMessage("Sunday");
        weekdayNames[1] = table.getMessage("Monday");
        weekdayNames[2] = table.getMessage("Tuesday");
        weekdayNames[3] = table.getMessage("Wednesday");
        weekdayNames[4] = table.getMessage("Thursday");
        weekdayNames[5] = table.getMessage("Friday");
        weekdayNames[6] = table.getMessage("Saturday");
        JPanel content = new JPanel();
        content.setBorder(new LineBorder(Color.black));
        getContentPane().add(content);
        content.setLayout(new BorderLayout());
        headerPanel = new JPanel();
        headerPanel.setBackground(new Color(0, 55, 207));
        headerPanel.setForeground(Color.white);
        headerPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        monthBox = new JComboBox();
        monthBox.setLightWeightPopupEnabled(false);

        // Fill the month box
        for (int i = 0; i < 12; i++) {
            monthBox.addItem(monthNames[i]);
        }

        monthBox.addItemListener(this);
        table.applyFont(monthBox);
        yearField = new JTextField(4);
        yearField.addKeyListener(this);
        yearField.setDocument(new LimitedDocument(4, -1, table));
        headerPanel.add(monthBox);
        headerPanel.add(yearField);
        hourField = new JTextField(2);
        hourField.setDocument(new LimitedDocument(2, -1, table));
        minuteField = new JTextField(2);
        minuteField.setDocument(new LimitedDocument(2, -1, table));
        ampmBox = new JComboBox();
        ampmBox.addItem("AM");
        ampmBox.addItem("PM");
        ampmBox.setLightWeightPopupEnabled(false);

        JComponent colon = new JLabel(":");
        headerPanel.add(hourField);
        headerPanel.add(colon);
        headerPanel.add(minuteField);
        headerPanel.add(ampmBox);

        String pattern = formatter.toPattern();

        // When the pattern contains none of 'h', 'H' or 'k', the time controls are hidden.
        // selectedDate still reads them, so the hour and minute come from the values setFromDate
        // filled in.
        if ((pattern != null) &&
                (pattern.indexOf("h") < 0) &&
                (pattern.indexOf("H") < 0) &&
                (pattern.indexOf("k") < 0)) {
            hourField.setVisible(false);
            minuteField.setVisible(false);
            colon.setVisible(false);
            ampmBox.setVisible(false);
        }

        content.add(headerPanel, BorderLayout.NORTH);
        dayGrid = new JPanel();
        table.applyFont(dayGrid);
        dayGrid.setBackground(new Color(0, 159, 255));
        setBackground(new Color(0, 159, 255));
        // Zero rows means seven columns with as many rows as the day cells need.
        dayGrid.setLayout(new GridLayout(0, 7));
        setFont(font);

        metrics = getFontMetrics(font);

        // If '0' is 6 pixels wide and the font is 13 high, a cell is 6*2+9 = 21 by 13+6 = 19
        // pixels.
        cellSize = new Dimension((metrics.charWidth('0') * 2) + (gap * 3),
                                 metrics.getHeight() + (gap * 2));

        content.add(dayGrid, BorderLayout.CENTER);

        JPanel bottomButtonPanel = new JPanel();
        bottomButtonPanel.setBackground(new Color(0, 55, 207));
        bottomButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        okButton = new JButton(table.getMessage("Ok"));
        table.applyFont(okButton);
        okButton.addActionListener(this);
        cancelButton = new JButton(table.getMessage("Cancel"));
        table.applyFont(cancelButton);
        cancelButton.addActionListener(this);
        clearButton = new JButton(table.getMessage("Clear"));
        table.applyFont(clearButton);
        clearButton.addActionListener(this);
        bottomButtonPanel.add(okButton);
        bottomButtonPanel.add(cancelButton);
        bottomButtonPanel.add(clearButton);
        content.add(bottomButtonPanel, BorderLayout.SOUTH);

        setSize(getPreferredSize());
    }

    /**
     * Handles the Ok, Cancel and Clear buttons.
     * @param e The action event
     */
    public void actionPerformed(ActionEvent e) {
        // Cancel leaves the text field untouched and restores initialDate only when there was one.
        // Clear empties the field and makes the result null. Any other source counts as Ok.
        if (e.getSource() == cancelButton) {
            if (initialDate != null) {
                result = initialDate;
            }
        } else if (e.getSource() == clearButton) {
            target.setText("");
            result = null;
        } else {
            target.setText(formatSelected());
            result = selectedDate();
        }

        setVisible(false);
    }

    /**
     * Rebuilds the day panel
     */
    private void rebuildDays() {
        dayGrid.removeAll();

        int month = monthIndex();
        int year = yearValue();
        Calendar cal = Calendar.getInstance();

        cal.set(year, month, 1);

        cal.setTime(cal.getTime());

        // Day of week of the 1st, from 1 (Sunday) to 7 (Saturday). It gives firstWeekday-1 blank
        // cells, so a month starting on Wednesday (4) gets 3 blanks.
        int firstWeekday = cal.get(Calendar.DAY_OF_WEEK);
        int nDays;

        // isLeapYear exists only on GregorianCalendar, so February gets 29 days only there.
        if ((month == Calendar.FEBRUARY) && (cal instanceof GregorianCalendar)) {
            if (((GregorianCalendar) cal).isLeapYear(year)) {
                nDays = 29;
            } else {
                nDays = daysInMonth[month];
            }
        } else {
            nDays = daysInMonth[month];
        }

        // Keeps the day within the month. For example, day 31 becomes 30 when the month changes to
        // April.
        if (selectedDay > nDays) {
            selectedDay = nDays;
        }

        for (int i = 0; i < 7; i++) {
            dayGrid.add(new CalendarLabel(weekdayNames[i], cellSize, this));
        }

        for (int i = 1; i < firstWeekday; i++) {
            dayGrid.add(new CalendarLabel("", cellSize, this));
        }

        dayButtons = new DayButton[nDays];

        for (int i = 0; i < nDays; i++) {
            dayButtons[i] = new DayButton(i + 1, cellSize, this);
            dayGrid.add(dayButtons[i]);
        }

        // selectedDay must already be in 1..nDays, so setDay has to run before the first rebuild,
        // as open does through setFromDate.
        dayButtons[selectedDay - 1].select();
        pack();
    }

    /**
     * Get selectedAmPm
     */
    private int selectedAmPm() {
        return ampmBox.getSelectedIndex();
    }

    /**
     * Get user's selection in a Date object.
     * @return the chosen date, or null if the selection was cleared
     */
    public Date getResult() {
        return result;
    }

    /**
     * Format a selection
     */
    public String formatSelected() {
        return formatter.format(selectedDate());
    }

    /**
     * Returns the currently selected date
     */
    public Date selectedDate() {
        Calendar time = Calendar.getInstance();

        time.set(yearValue(), monthIndex(), getSelectedDay(), hourValue(),
                 minuteValue());
        // The hour is set again as HOUR, the field AM_PM goes with; otherwise Calendar would
        // take HOUR, still holding the current hour, over the HOUR_OF_DAY set above. HOUR runs
        // from 0 to 11, so 12 is set as 0: 12 AM is midnight and 12 PM noon.
        time.set(Calendar.HOUR, hourValue() % 12);
        // Index 0 and 1 match Calendar.AM and Calendar.PM, the order in which the box was filled.
        time.set(Calendar.AM_PM, selectedAmPm());

        return time.getTime();
    }

    private int getSelectedDay() {
        return selectedDay;
    }

    /**
     * @return the entered hour, at most 12, or 0 if empty
     */
    private int hourValue() {
        // Blank gives 0 and values above 12 are capped at 12. Non-numeric text makes parseInt
        // throw NumberFormatException.
        if ((hourField.getText() == null) ||
                "".equals(hourField.getText())) {
            return 0;
        }

        int v = Integer.parseInt(hourField.getText());

        if (v > 12) {
            return 12;
        }

        return v;
    }

    /**
     * @return the entered minute, at most 59, or 0 if empty
     */
    private int minuteValue() {
        // Blank gives 0 and values above 59 are capped at 59.
        if ((minuteField.getText() == null) ||
                "".equals(minuteField.getText())) {
            return 0;
        }

        int v = Integer.parseInt(minuteField.getText());

        if (v > 59) {
            return 59;
        }

        return v;
    }

    private int monthIndex() {
        return monthBox.getSelectedIndex();
    }

    /**
     * @return the entered year, or 0 if empty
     */
    private int yearValue() {
        // Blank gives 0. Non-numeric text makes parseInt throw.
        if ((yearField.getText() == null) || "".equals(yearField.getText())) {
            return 0;
        }

        return Integer.parseInt(yearField.getText());
    }

    /**
     * Rebuilds the days when another month is chosen.
     * @param ev the item event
     */
    public void itemStateChanged(ItemEvent ev) {
        // Reacts only to a user choice while the dialog is showing. The rebuild runs first, so the
        // day is clamped to the new month before it is committed.
        if ((ev.getStateChange() == ItemEvent.SELECTED) && isVisible() && !updating) {
            rebuildDays();
            commitSelection(getSelectedDay());
            // commitSelection deselected the day that the rebuild selected, so it is selected again
            dayButtons[selectedDay - 1].select();
        }
    }

    public void keyPressed(KeyEvent e) {
    }

    /**
     * Rebuilds the days while the year is typed.
     * @param e the key event
     */
    public void keyReleased(KeyEvent e) {
        // Rebuilding on each key release, once the typed character is in the field, keeps the
        // day grid, including leap-year February, in step with the year being typed.
        rebuildDays();
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Apply a particular font
     * @param font the font
     */
    void applyFont(Font font) {
        setFont(font);
        dayGrid.setFont(font);
        okButton.setFont(font);
        cancelButton.setFont(font);
        clearButton.setFont(font);
        monthBox.setFont(font);
    }

    /**
     * Sets the AM PM index
     * @param amPm the AM/PM index
     */
    private void setAmPm(int amPm) {
        ampmBox.setSelectedIndex(amPm);
    }

    /**
     * Fills the fields from a date.
     * @param date the date to show
     */
    public void setFromDate(Date date) {
        Calendar time = Calendar.getInstance();

        time.setTime(date);
        setYearText(time.get(Calendar.YEAR));
        setMonthIndex(time.get(Calendar.MONTH));
        setDay(time.get(Calendar.DAY_OF_MONTH));
        // Calendar.HOUR runs from 0 to 11, so noon and midnight show as 0 with AM/PM telling them
        // apart.
        setHourText(time.get(Calendar.HOUR));
        setMinuteText(time.get(Calendar.MINUTE));
        setAmPm(time.get(Calendar.AM_PM));
    }

    /**
     * Call this method to commit the date selection to the table
     */
    protected void commitSelection(int day) {
        // The old button is deselected before selectedDay changes, because its index comes from
        // the old day.
        dayButtons[selectedDay - 1].deselect();
        setDay(day);

        JTable jTable = table.getTable();

        // When the cell is not being edited, the date goes straight into the table. Otherwise it
        // goes into the editor's text field.
        if (!jTable.isEditing()) {
            jTable.setValueAt(selectedDate(), row, column);
        } else {
            target.setText(formatSelected());
        }
    }

    /**
     * Sets the selected day.
     * @param day day of month
     */
    private void setDay(int day) {
        selectedDay = day;
    }

    /**
     * Sets the format used to display the chosen date.
     * @param formatter the date format
     */
    public void setFormatter(SimpleDateFormat formatter) {
        this.formatter = formatter;
    }

    /**
     * Sets a new hour.
     * @param hr the hour
     */
    private void setHourText(int hr) {
        hourField.setText(Integer.toString(hr));
    }

    /**
     * Sets a new minute.
     * @param mn the minute
     */
    private void setMinuteText(int mn) {
        minuteField.setText(Integer.toString(mn));
    }

    /**
     * Changes the selected month without updating the selected day.
     * @param month the month index
     */
    private void setMonthIndex(int month) {
        updating = true;
        monthBox.setSelectedIndex(month);
        updating = false;
    }

    /**
     * Sets a new year.
     * @param yr the year
     */
    private void setYearText(int yr) {
        yearField.setText(Integer.toString(yr));
    }

    /**
     * Shows the dialog
     * @param comp Component on which the dialog will popup determining its orientation
     * @param x The x position
     * @param y The y position
     */
    public void showAt(Component comp, int x, int y) {
        // getLocationOnScreen throws IllegalComponentStateException unless comp is showing on
        // screen.
        if (comp != null) {
            Point p = comp.getLocationOnScreen();

            setLocation(p.x + x, p.y + y);
        } else {
            setLocation(x, y);
        }

        setVisible(true);
        cancelButton.requestFocus();
    }

    /**
     * Shows the dialog for a table cell.
     * @param target the component the position is relative to
     * @param initialDate the date to start with, or null for today
     * @param x The x position
     * @param y The y position
     * @param row the table row
     * @param column the table column
     */
    public void open(Component target, Date initialDate, int x, int y, int row, int column) {
        this.initialDate = initialDate;
        this.row = row;
        this.column = column;

        // A null initial date starts the dialog at the current date and time.
        if (initialDate == null) {
            setFromDate(new Date());
        } else {
            setFromDate(initialDate);
        }

        rebuildDays();
        // Set before showAt, which returns only once the user has chosen when the dialog is modal.
        result = initialDate;
        showAt(target, x, y);
    }
}
