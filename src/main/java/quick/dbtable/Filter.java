package quick.dbtable;

/**
 * Decides which rows DBTable shows. SKELETON
 * @see DBTable#filter(Filter)
 */
public interface Filter
{
}
