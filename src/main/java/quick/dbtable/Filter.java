package quick.dbtable;

import javax.swing.table.TableModel;

/**
 * Decides which rows DBTable shows.
 * @see DBTable#filter(Filter)
 */
public interface Filter
{
	/**
	 * @param model the model holding the values; its columns are one-based
	 * @param row a row of model
	 * @return true to show the row
	 */
	boolean accept(TableModel model, int row);
}
