package quick.dbtable;

/**
 * Compares cell values when DBTable sorts in memory, in place of DBTable.compareObject.
 * @see DBTable#setComparator(Comparator)
 */
public interface Comparator
{
	/**
	 * Compares two values of a sort column.
	 * @param o1 the first value
	 * @param o2 the second value
	 * @return DBTable.LESS, DBTable.EQUAL or DBTable.GREATER (any negative number, zero or positive
	 * number) as o1 comes before, with or after o2 in ascending order
	 */
	int compare(Object o1, Object o2);
}
