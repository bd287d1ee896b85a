package quick.dbtable;

/**
 * Sorts the rows of DBTable in memory. SKELETON
 * @see DBTable#setSorter(Sorter)
 */
public interface Sorter
{
}
