package quick.dbtable;

import java.awt.Component;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

/**
 * Creates on demand and shows the date chooser dialog for a text field.
 */
class DateEditor implements Serializable {
    SimpleDateFormat formatter;
    DBTable table;
    JTextField field;
    DateChooserDialog dialog;

    /**
     * Creates a new DateEditor object.
     * @param formatter the date format
     * @param field the text field that receives the date
     * @param table the owning table
     */
    DateEditor(SimpleDateFormat formatter, JTextField field, DBTable table) {
        setFormatter(formatter);
        this.field = field;
        this.table = table;
    }

    /**
     * Returns null until getDate, setVisible or showDialog has created the dialog.
     */
    public Component getDialog() {
        return dialog;
    }

    /**
     * @return the date chosen in the dialog
     */
    public Date getDate() {
        ensureDialog();

        return dialog.getResult();
    }

    private void ensureDialog() {
        if (dialog == null) {
            dialog = new DateChooserDialog(formatter, field, table);
        }
    }

    /**
     * @param formatter the date format
     */
    public void setFormatter(SimpleDateFormat formatter) {
        this.formatter = formatter;

        // An existing dialog is updated here. A dialog created later gets the formatter through
        // its constructor.
        if (dialog != null) {
            dialog.setFormatter(this.formatter);
        }
    }

    /**
     * @param visible whether the dialog is shown
     */
    public void setVisible(boolean visible) {
        ensureDialog();
        dialog.setVisible(visible);
        dialog.toFront();
    }

    /**
     * Shows the dialog for a table cell.
     * @param target the component the position is relative to
     * @param initialDate the date to start with
     * @param x the x position
     * @param y the y position
     * @param row the table row
     * @param column the table column
     */
    public void showDialog(Component target, Date initialDate, int x, int y, int row, int column) {
        ensureDialog();
        dialog.open(target, initialDate, x, y, row, column);
        dialog.toFront();
    }
}
