package quick.dbtable;

import java.util.Hashtable;

/**
 * Values that change the look of DBTable, under the Quicktable.* keys, such as
 * "Quicktable.tableFont" or "Quicktable.rowHeigth". A missing key takes the default.
 * @see DBTable#setSkin(Skin)
 */
public class Skin extends Hashtable
{
}
