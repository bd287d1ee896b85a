package quick.dbtable;

import java.util.Vector;

/**
 * Builds columns and rows from data objects through their getter methods.
 */
class VectorTableLoader
{
	static DataVector buildColumns(Object bean, String[] methodNames, DBTable dbTable)
	{
		// SKELETON
		DataVector columns = new DataVector();
		for(int i = 0; i < methodNames.length; i++)
		{
			columns.add(buildColumn(methodNames[i]));
		}
		return columns;
	}

	static DataVector buildColumns(Object bean, DBTable dbTable)
	{
		// SKELETON
		return new DataVector();
	}

	static Column buildColumn(String methodName)
	{
		Column column = new Column(0, methodName);
		column.setHeaderValue(methodName);
		return column;
	}

	static DataVector loadRows(Vector beans, DBTable dbTable, int maxRows) throws Exception
	{
		// SKELETON
		return new DataVector();
	}
}
