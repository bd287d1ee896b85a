package quick.dbtable;

/**
 * Compares cell values when DBTable sorts in memory. SKELETON
 * @see DBTable#setComparator(Comparator)
 */
public interface Comparator
{
}
