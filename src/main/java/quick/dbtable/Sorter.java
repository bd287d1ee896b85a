package quick.dbtable;

import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Sorts the rows of DBTable in memory, in place of the default sort.
 * @see DBTable#setSorter(Sorter)
 */
public interface Sorter
{
	/**
	 * Puts the rows in order.
	 * @param model the model holding the values; its columns are one-based
	 * @param rows the rows of model in view order, to be reordered in place
	 * @param sortColumns Integers, one-based columns of model, the first sorted first
	 * @param ascending true for ascending order
	 */
	void sort(TableModel model, int[] rows, Vector sortColumns, boolean ascending);
}
