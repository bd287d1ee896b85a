/*
 * Converts an edited cell value to the Java type that a JDBC statement binds for its column.
 * mapValue takes a target class from the column's java.sql.Types code through targetClass. For
 * text columns it falls back on the class of a sample value through targetOf. It then turns text
 * into a Boolean, a number through BigDecimal, or a date chosen by the shape of the text, and
 * wraps the result in the target class.
 */
package quick.dbtable;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Turns a cell value into the value bound to a statement for the column's SQL type.
 */
class ColumnValueMapper
{
	/**
	 * Maps a cell value. A value is converted to the Java type of the column's SQL type; for a
	 * text column whose row 0 value is not a String, as with data not read from a database, the
	 * type of that value is used. Dates come back as java.sql.Date, Time or Timestamp. An empty
	 * text in a column that is not text gives null.
	 * @param sample the same column's value in row 0, or null
	 * @param column the column
	 * @param value the cell value
	 * @return the value to bind
	 */
	static Object mapValue(Object sample, Column column, Object value) throws Exception
	{
		// A null cell binds as null, whatever the type.
		if(value == null)
		{
			return null;
		}
		Class target = targetClass(column.getType());
		if(target == String.class)
		{
			// A text column keeps the value as it is unless row 0 holds a typed value; an Integer
			// in row 0, for example, makes the text 42 bind as the Integer 42.
			if(sample == null || sample instanceof String || targetOf(sample) == null)
			{
				return value;
			}
			target = targetOf(sample);
		}
		// Only non-text targets get here, so for a real text column an empty string stays empty.
		if("".equals(value))
		{
			return null;
		}
		// A null target, as for BLOB and the other unlisted codes, binds the value unchanged, and
		// so does a value already of the target class.
		if(target == null || target.isInstance(value))
		{
			return value;
		}
		String text = value.toString().trim();
		if(target == Boolean.class)
		{
			// Only true in any case, or 1, count as true; yes or t become false.
			return Boolean.valueOf(text.equalsIgnoreCase("true") || text.equals("1"));
		}
		if(Number.class.isAssignableFrom(target))
		{
			// A Number goes through its own toString so that a Double of 2.5 converts exactly;
			// text that is not a number throws NumberFormatException to the caller.
			BigDecimal number = value instanceof Number ? new BigDecimal(value.toString()) : new BigDecimal(text);
			if(target == Integer.class)
			{
				// intValue drops the fraction and keeps only the low 32 bits: 3.9 becomes 3, and
				// values beyond the int range wrap.
				return new Integer(number.intValue());
			}
			if(target == Long.class)
			{
				return new Long(number.longValue());
			}
			if(target == Float.class)
			{
				return new Float(number.floatValue());
			}
			if(target == Double.class)
			{
				return new Double(number.doubleValue());
			}
			// A BigDecimal target keeps the full value.
			return number;
		}
		long time;
		// From here on the target is one of the three date classes.
		if(value instanceof java.util.Date)
		{
			time = ((java.util.Date) value).getTime();
		}
		else if(text.indexOf('-') < 0)
		{
			time = Time.valueOf(text).getTime();
		}
		else if(text.indexOf(':') < 0)
		{
			time = java.sql.Date.valueOf(text).getTime();
		}
		else
		{
			time = Timestamp.valueOf(text).getTime();
		}
		// The same millisecond instant is wrapped in the target class.
		if(target == java.sql.Date.class)
		{
			return new java.sql.Date(time);
		}
		if(target == Time.class)
		{
			return new Time(time);
		}
		return new Timestamp(time);
	}

	/**
	 * Returns the Java class for a java.sql.Types code: String for text, null when the value
	 * is bound as it is.
	 */
	private static Class targetClass(int type)
	{
		switch(type)
		{
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.NCHAR:
			case Types.NVARCHAR:
			case Types.LONGNVARCHAR:
			case Types.CLOB:
			case Types.NCLOB:
				return String.class;
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
				return Integer.class;
			case Types.BIGINT:
				return Long.class;
			case Types.REAL:
				return Float.class;
			case Types.FLOAT:
			case Types.DOUBLE:
				return Double.class;
			case Types.NUMERIC:
			case Types.DECIMAL:
				return BigDecimal.class;
			case Types.BIT:
			case Types.BOOLEAN:
				return Boolean.class;
			case Types.DATE:
				return java.sql.Date.class;
			case Types.TIME:
				return Time.class;
			case Types.TIMESTAMP:
				return Timestamp.class;
			default:
				return null;
		}
	}

	/**
	 * Returns the class a value of the sample's type maps to, or null for other types.
	 */
	private static Class targetOf(Object sample)
	{
		// Time, java.sql.Date and Timestamp are all java.util.Date subclasses, so they are checked
		// here before the plain java.util.Date case below, which falls back to Timestamp.
		Class[] classes = {Integer.class, Long.class, Float.class, Double.class, BigDecimal.class, Boolean.class, java.sql.Date.class, Time.class, Timestamp.class};
		for(int i = 0; i < classes.length; i++)
		{
			if(classes[i].isInstance(sample))
			{
				return classes[i];
			}
		}
		if(sample instanceof java.util.Date)
		{
			return Timestamp.class;
		}
		return null;
	}
}
