package quick.dbtable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A base model class that maintains a row index map. It allows a model
 * to refer to the rows of other table models and map them to its own set of rows. It allows
 * various operations on the rows that can be supported by the base model and can be seen by
 * all upper field models.
 */
abstract class RowMapTableModel extends AbstractTableModel implements TableModelListener {
    /**
     *  The underlying source model that will store the data
     */
    TableModel model;

    /**
     * True once setModel receives another RowMapTableModel; row edits then go to source first, and
     * the entries in rows index into source.
     */
    boolean mapped;

    /**
     *  The underlying model when it is itself a RowMapTableModel
     */
    RowMapTableModel source;

    /**
     *  The map of rows that maintains the index of a row to that in the underlying source
     */
    int rows[];

    /**
     * This flag controls if the rows on the underlying model should be notified to the
     * table listeners.
     */
    boolean notifyEvents = true;

    /**
     * The model built on top of this one, set by linkTo. While it is set, resetRows also resets
     * it.
     */
    RowMapTableModel linked;

    /**
     * Creates a new RowMapTableModel object.
     */
    public RowMapTableModel() {
        // Starts empty, so that row lookups and copies work before setModel runs.
        rows = new int[0];
    }

    /**
     * This is used to return an identity transform is no map is available
     * @param row the row
     * @return row the model row
     */
    public int  identityRow(int row) {
        return row;
    }

    /**
     * Adds a model row to the rows. Note that the row should already be added to the underlying model
     * This is used internally. So it always adds it to the end
     */
    public int  addRow(int row) {
        // When mapped, source adds the row first, and this map stores the index source returns
        // rather than the given row.
        int actualRow = row;
        if (mapped) {
            actualRow = source.addRow(row);
        }
        int newRows[] = new int[rows.length + 1];

        System.arraycopy(rows, 0, newRows, 0, rows.length);
        newRows[rows.length] = actualRow;
        rows = null;
        rows = newRows;

        if (notifyEvents) {
            // Events fire only while notifyEvents is true, which stops once a model above has
            // linked to this one.
            fireTableRowsInserted(rows.length - 1, rows.length - 1);
            fireTableDataChanged();
        }

        return rows.length - 1;
    }

    /**
     * Checks if the row count is consistent. The rows are reset if it is not.
     * @return true if the row count matches the model
     */
    public boolean  checkRowCount() {
        // Before setModel there is no model, which counts as no rows.
        int rc = (model == null) ? 0 : model.getRowCount();

        // A mismatch rebuilds an identity map over every model row, so any reordering or filtering
        // held in rows is lost.
        if (rows.length != rc) {
            System.out.println("Table Model Error: Requested Row Count:" + rows.length
                               + " Available Row Count:" + rc);
            resetRows();

            return false;
        }

        return true;
    }

    /**
     * Checks if the row is a valid row.
     * @param row the view row
     * @return true if the row maps to an existing model row
     */
    public boolean  isValidRow(int row) {
        int modelRow = toModelRow(row);

        if (modelRow == -1) {
            return false;
        }

        int rc = model.getRowCount();

        if ((modelRow >= rc) || (modelRow < 0)) {
            (new Exception("Table Model Error: RequestedRow :" + modelRow
                           + " Available Row Count:" + rc)).printStackTrace();
            System.out.println("Please note row/column index starts from 0");

            return false;
        }

        return true;
    }

    /**
     * Get the model column from view column
     * @param column the view column
     * @return column the model column
     */
    public int  toModelColumn(int column) {
        return column;
    }

    /**
     * Get the view column from model column
     * @param column the model column
     */
    public int  toViewColumn(int column) {
        return column;
    }

    /**
     * Get a target row from a row
     * @param row The source row
     * @return row The target row
     */
    public int toViewRow(int row) {
        if (mapped) {
            // The row is first resolved through the lower chain, then looked up in this map.
            return findViewRow(source.toViewRow(row));
        } else {
            return findViewRow(row);
        }
    }

    /**
     * Find a target row from a row
     * @param row The source row
     * @return row The target row
     */
    public int findViewRow(int row) {
        // Searches from the end, so the last matching entry wins. When no entry holds the row, the
        // row itself is returned.
        for (int i = rows.length - 1; i >= 0; i--) {
            if (rows[i] == row) {
                return i;
            }
        }
        return row;
    }

    /**
    * Callback that is called on a row to be removed
    * Note that the row should be actually removed from the underlying model
    * This is used internally.
    */
    public void onRowRemoved (int row) {
    }

    /**
     * Removes a model row from the rows. Note that the row should be actually removed from the underlying model
     * This is used internally.
     */
    public void  removeRow(int row) {
        if (mapped) {
            // The lower model is told first, using this model's mapped index for the row.
            source.removeRow(toModelRow(row));
        }

        // Entries above the removed model row are shifted down by one. For example, rows {1,0,2}
        // with removeRow(0) drops 1, leaving {0,2}, which becomes {0,1}.
        int removedRow = rows[row];
        int newRows[] = new int[rows.length - 1];

        if (row > 0) {
            System.arraycopy(rows, 0, newRows, 0, row);
        }

        if (row < (rows.length - 1)) {
            // Copies the tail after the removed position. Its length is newRows.length - row,
            // which is zero when the last row is removed.
            System.arraycopy(rows, row + 1, newRows, row, newRows.length - row);
        }

        for (int i = 0; i < newRows.length; i++) {
            if (newRows[i] > removedRow) {
                newRows[i]--;
            }
        }

        rows = null;
        rows = newRows;

    }

    /** Return the column class
     * @param column the column
     * @return The column Class
     */
    public Class  getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    /** Return the column count
     * @return The model column count
     */
    public int  getColumnCount() {
        // Called by the table on every layout, so the row map is resynced here as well.
        checkRowCount();

        return (model == null) ? 0 : model.getColumnCount();
    }

    /**
     * Convert column number to the model column
     * @param column
     * @return mc the model column
     */
    public int  toSourceColumn(int column) {
        return column;
    }

    /**
     * Convert column number to the target column
     * @param column the source column
     * @return mc the target column
     */
    public int  modelColumn(int column) {
        return column;
    }

    /**
     * Get the name of a column
     * @param column the column
     * @return mc the name
     */
    public String  getColumnName(int column) {
        return model.getColumnName(column);
    }

    public TableModel  getModel() {
        return model;
    }

    /** Get the row count
     * @return The row count
     */
    public int  getRowCount() {
        // Resyncs against the model before answering, so the count never exceeds the model's own
        // count.
        checkRowCount();

        return rows.length;
    }

    /** Convert the row to the source row
     * @param row the row
     * @return mc the row
     */
    public int  toSourceRow(int row) {
        // Walks the whole chain down to the bottom model's row index.
        int modelRow = toModelRow(row);

        if (mapped) {
            modelRow = source.toSourceRow(modelRow);
        }

        return modelRow;
    }

    /** Get the underlying model row for a row in parent
     * @param row the row in parent
     * @return mc the row in model
     */
    public int  toModelRow(int row) {
        if (row < rows.length) {
            return rows[row];
        }

        (new Exception("Table Model Error: RequestedRow :" + row + " Available Row Count:"
                       + rows.length)).printStackTrace();
        System.out.println("Please note row/column index starts from 0");

        return -1;
    }

    /** Get value at a point
     * @param row the row
     * @param column the column
     * @return The Object at that cell
     */
    public Object  getValueAt(int row, int column) {
        int modelRow = toModelRow(row);

        if (modelRow == -1) {
            return null;
        }

        return model.getValueAt(modelRow, modelColumn(column));
    }

    /**
     * Insert a row at a row
     * @param row The view row
     * @param modelRow The model row
     * @return row The new view row (actually = row)
     */
    public int  insertRow(int row, int modelRow) {
        // Every other entry at or above the inserted model row is incremented by one, as those
        // model rows moved up. For example, rows {0,1,2} with insertRow(1, 1) gives {0,1,2,3},
        // and sorted rows {2,1,0} with insertRow(1, 1) gives {3,1,2,0}.
        int actualRow = modelRow;

        if (mapped) {
            // A row past the end is appended to source too.
            actualRow = source.insertRow((row < rows.length) ? toModelRow(row) : source.rows.length, modelRow);
        }

        int newRows[] = new int[rows.length + 1];

        if (row > 0) {
            System.arraycopy(rows, 0, newRows, 0, row);
        }

        // When row equals rows.length the row is appended and the copy length is zero.
        if (row <= rows.length) {
            System.arraycopy(rows, row, newRows, row + 1, newRows.length - row - 1);

            for (int i = 0; i < newRows.length; i++) {
                if (i != row && newRows[i] >= actualRow) {
                    newRows[i]++;
                }
            }
        }

        newRows[row] = actualRow;
        rows = null;
        rows = newRows;

        if (notifyEvents) {
            fireTableRowsInserted(row, row);
            fireTableDataChanged();
        }
        return row;
    }

    /** Check if it is editable
     * @param row the row
     * @param column the column
     * @return TRUE if it is editable
     */
    public boolean  isCellEditable(int row, int column) {
        // The row is mapped to the model row, as in getValueAt; the column is passed unchanged.
        return model.isCellEditable(toModelRow(row), column);
    }

    /**
     * Reset the entire row chain.
     */
    public void  resetRowsChain() {
	    // The reset starts at the bottom model. Each lower model has notifyEvents false, so its
	    // resetRows carries the reset up through linked.
	    if (mapped) {
            source.resetRowsChain();
        } else {
            resetRows();
        }
    }

    /**
     * Reset the row listing.
     */
    public void  resetRows() {
        int rc = model.getRowCount();
        rows = new int[rc];

        for (int i = 0; i < rc; i++) {
            rows[i] = i;
        }

        // notifyEvents is false only after linkTo, so linked is set whenever this runs.
        if (!notifyEvents) {
            linked.resetRows();
        }

    }

    /**
     * Set the underlying model.
     */
    public void  setModel(TableModel model) {
        this.model = model;
        // From now on, any change event from the model reaches tableChanged, which resets this
        // map.
        model.addTableModelListener(this);

        // A chained model is linked to this one, which also stops it firing its own row events.
        if (model instanceof RowMapTableModel) {
            mapped = true;
            source = (RowMapTableModel) model;
            source.linkTo(this);
        }

        resetRows();
    }

    /**
     * Links the model built on top of this one; its rows are reset along with these.
     * @param linked the model that uses this one as its source
     */
    public void  linkTo(RowMapTableModel linked) {
        notifyEvents = false; // Now the row events are not to be notified in this model
        this.linked = linked;
    }

    /** Set the value at a particular location given by row, column
     * @param value the value to set
     * @param row row in parent
     * @param column column in model
     */
    public void  setValueAt(Object value, int row, int column) {
        checkRowCount();

        if (!isValidRow(row)) {
            return;
        }

        model.setValueAt(value, toModelRow(row), modelColumn(column));
    }

    /**
     * Handles the table data changed event
     * @param event The event
     */
    public void  tableChanged(final TableModelEvent event) {
        // The map is rebuilt before the event is forwarded, so listeners read rows that match the
        // model.
        resetRows();
        fireTableChanged(event);
    }
}
