/*
 * Turns plain objects into grid data by reflection. buildColumns makes one Column per getter name,
 * either given or found through Introspector, and loadRows calls those getters on each object. The
 * column name is the only link between the two, because loadRows passes it to getMethod. A
 * column's name must therefore stay the exact name of a public no-argument method.
 */
package quick.dbtable;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Builds columns and rows from data objects through their getter methods. Each column's name
 * is the name of the method that returns its values.
 */
class VectorTableLoader
{
	/**
	 * Builds one column per method name.
	 * @param bean the first data object
	 * @param methodNames names of the methods that return the column values
	 * @param dbTable the grid
	 * @return the columns
	 */
	static DataVector buildColumns(Object bean, String[] methodNames, DBTable dbTable)
	{
		DataVector columns = new DataVector();
		for(int i = 0; i < methodNames.length; i++)
		{
			columns.add(buildColumn(methodNames[i]));
		}
		return columns;
	}

	/**
	 * Builds one column per readable property of the data object, in the order of the
	 * property names.
	 * @param bean the first data object
	 * @param dbTable the grid
	 * @return the columns
	 */
	static DataVector buildColumns(Object bean, DBTable dbTable)
	{
		DataVector columns = new DataVector();
		try
		{
			// Stopping the search at Object keeps getClass from becoming a column. Only properties
			// with a read method count, so setter-only properties are skipped.
			PropertyDescriptor[] properties = Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors();
			for(int i = 0; i < properties.length; i++)
			{
				if(properties[i].getReadMethod() != null)
				{
					columns.add(buildColumn(properties[i].getReadMethod().getName()));
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Unable to read the methods of " + bean.getClass().getName() + ": " + e.getMessage());
		}
		return columns;
	}

	/**
	 * Builds a column whose header and name are the method name.
	 * @param methodName name of the method that returns the column values
	 * @return the column
	 */
	static Column buildColumn(String methodName)
	{
		Column column = new Column(0, methodName);
		column.setHeaderValue(methodName);
		return column;
	}

	/**
	 * Reads the rows from the data objects through the methods named by the columns, in model
	 * order. Columns created by code get an empty value. Each row ends with its data object.
	 * @param beans the data objects
	 * @param dbTable the grid
	 * @param maxRows the most rows to read
	 * @return the rows
	 */
	static DataVector loadRows(Vector beans, DBTable dbTable, int maxRows) throws Exception
	{
		ColumnModel columnModel = dbTable.columnModel;
		int count = columnModel.getColumnCount();
		// Sized for the rows actually read: 500 objects with maxRows 100 give room for 100.
		DataVector rows = new DataVector(Math.min(beans.size(), maxRows));
		for(int i = 0; i < beans.size() && i < maxRows; i++)
		{
			Object bean = beans.elementAt(i);
			DataVector row = new DataVector(count + 1);
			for(int c = 0; c < count; c++)
			{
				// Walks model order, so values line up with model indices even after the user has
				// moved view columns.
				Column column = (Column) columnModel.getModelColumn(c);
				if(column.isHidden())
				{
					row.add("");
				}
				else
				{
					// getMethod finds public methods only, inherited ones included. A name with no
					// such method throws NoSuchMethodException, which leaves loadRows unhandled.
					Method method = bean.getClass().getMethod(column.getColumnName(), new Class[0]);
					// a public method of a class that is not public is still called
					method.setAccessible(true);
					row.add(method.invoke(bean, new Object[0]));
				}
			}
			// Stored at index count, past every model column value.
			row.add(bean);
			rows.add(row);
		}
		return rows;
	}
}
