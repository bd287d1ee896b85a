/*
 * Describes the DBTable component to JavaBeans introspection: its bean class and customizer, its
 * icons, the properties and public methods a tool may offer, and that it declares no event sets.
 * getPropertyDescriptors and getMethodDescriptors call one small builder per entry. Each builder
 * finds a DBTable method by reflection, first by exact parameter types and then by name and
 * parameter count through findMethod, and wraps it in a descriptor that labels its parameters. The
 * class has no fields, so every call rebuilds its descriptors. Reflection failures inside builders
 * are caught, printed through reportException and answered with a simpler descriptor or null.
 */
package quick.dbtable;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Bean info for DBTable. getAdditionalBeanInfo also exposes the bean info
 *  of the bean's superclass.  @see SimpleBeanInfo 
 */
public class DBTableBeanInfo extends SimpleBeanInfo {
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addColumn_quickdbtableColumnMethodDescriptor() {
		// Stays null unless a descriptor gets built. It is returned as is, so getMethodDescriptors
		// can receive null from this builder when every attempt below fails.
		MethodDescriptor methodDescriptor = null;

		// The outer try is the last catch point: any Throwable that escapes both inner stages is
		// printed by reportException, and the null result is kept.
		try {
			Method method = null;

			// Stage one asks DBTable for the public method whose parameter list is exactly
			// (Column). getMethod throws when that signature does not exist, and the catch then
			// takes the fallback.
			try {
				Class[] params = {
					Column.class,
					 };
				method = getBeanClass().getMethod("addColumn", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Fallback by name and arity only: findMethod returns the first public addColumn
				// that takes one argument, of any type, or null if there is none.
				method = findMethod(getBeanClass(), "addColumn", 1);
			}
			try {
				// Stage two attaches one ParameterDescriptor per argument, in declaration order,
				// so a builder tool can label each argument instead of showing only its type.
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				// The programmatic name follows an argN pattern counted from 1. The display name
				// set next is the label a visual tool shows.
				pd_0.setName("arg1");
				pd_0.setDisplayName("aColumn");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				// Pairs the resolved Method with the parameter array. The array length matches the
				// method's arity, one here, and its order must match the argument order.
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				// If the labelled descriptor cannot be built, a plain descriptor for the same
				// Method is tried. If that throws too, the exception reaches the outer catch and
				// null is returned.
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addDBTableErrorListener_quickdbtableDBTableErrorListenerMethodDescriptor() {
		// Same two-stage resolve-then-describe steps as the addColumn builder, for
		// addDBTableErrorListener with a single DBTableErrorListener argument.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					DBTableErrorListener.class,
					 };
				// Matches only the overload whose one parameter is declared exactly as
				// DBTableErrorListener. A parameter declared as a supertype or subtype fails here
				// and goes to the fallback.
				method = getBeanClass().getMethod("addDBTableErrorListener", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Name-and-arity matching takes the first one-argument addDBTableErrorListener in
				// getMethods order. That is the exact method whenever it is the only one-argument
				// overload with that name.
				method = findMethod(getBeanClass(), "addDBTableErrorListener", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("yourListener");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addDatabaseChangeListener_quickdbtableDatabaseChangeListenerMethodDescriptor() {
		// Describes addDatabaseChangeListener(DatabaseChangeListener). The structure and failure
		// handling are the same as for the other single-argument builders.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					DatabaseChangeListener.class,
					 };
				method = getBeanClass().getMethod("addDatabaseChangeListener", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// One argument is expected, so the fallback rules out any overload of this name
				// that takes zero or two or more parameters.
				method = findMethod(getBeanClass(), "addDatabaseChangeListener", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				// The tc label is also used for the listener argument in the table-cell listener
				// builders and in removeDatabaseChangeListener.
				pd_0.setDisplayName("tc");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addDeleteSql_javalangString_javalangStringMethodDescriptor() {
		// Describes addDeleteSql(String, String). It is one of three SQL-registration builders,
		// with insert and update, that share this shape and the columnPointer label.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					String.class,
					 };
				// getMethod compares the whole parameter-type array in order, so only a method
				// with exactly two String parameters is accepted.
				method = getBeanClass().getMethod("addDeleteSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 2 separates addDeleteSql from overloads with another argument count, but
				// not from a second two-argument overload, if one exists.
				method = findMethod(getBeanClass(), "addDeleteSql", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("deleteStatement");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("columnPointer");
				// The array order follows the parameters: arg1 gets the label deleteStatement and
				// arg2 gets columnPointer, matching positions 0 and 1 of the lookup types.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addInsertSql_javalangString_javalangStringMethodDescriptor() {
		// Describes addInsertSql(String, String) with the same two-label layout as the delete and
		// update builders.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					String.class,
					 };
				method = getBeanClass().getMethod("addInsertSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// If the exact (String, String) lookup fails, any public two-argument addInsertSql
				// is used.
				method = findMethod(getBeanClass(), "addInsertSql", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("insertStatement");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("columnPointer");
				// arg1 is labelled insertStatement and arg2 columnPointer, in parameter order.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addTableCellListener_quickdbtableDBTableCellListenerMethodDescriptor() {
		// Describes addTableCellListener(DBTableCellListener). It is paired with the
		// removeTableCellListener builder further down, which uses the same argument label.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					DBTableCellListener.class,
					 };
				method = getBeanClass().getMethod("addTableCellListener", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity-1 fallback. It returns null when DBTable has no public one-argument
				// addTableCellListener.
				method = findMethod(getBeanClass(), "addTableCellListener", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("tc");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor addUpdateSql_javalangString_javalangStringMethodDescriptor() {
		// Describes addUpdateSql(String, String), the third of the SQL-registration builders.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					String.class,
					 };
				method = getBeanClass().getMethod("addUpdateSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Falls back to any public two-argument addUpdateSql when the exact signature is
				// not found.
				method = findMethod(getBeanClass(), "addUpdateSql", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("updateStatement");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("columnPointer");
				// arg1 is labelled updateStatement and arg2 columnPointer, in parameter order.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor cellPropertiesModelPropertyDescriptor() {
		// Builds the bound read/write property cellPropertiesModel. The getter and setter are
		// resolved separately, so a missing accessor does not stop the other one from being found.
		PropertyDescriptor propertyDescriptor = null;

		try {
			// This inner try builds the descriptor from explicitly resolved accessors. Its catch
			// switches to building by naming convention.
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					// An empty Class array selects the overload of getCellPropertiesModel with no
					// parameters.
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getCellPropertiesModel", params);
				} catch (Throwable exception) {
					reportException(exception);					
					// Falls back to any public zero-argument getCellPropertiesModel, or null if
					// there is none.
					readMethod = findMethod(getBeanClass(), "getCellPropertiesModel", 0);
				}
				try {
					Class[] params = {
						CellPropertiesModel.class,
						 };
					// The setter must take exactly a CellPropertiesModel. A setter declared with
					// another parameter type is reached only through the arity fallback.
					writeMethod = getBeanClass().getMethod("setCellPropertiesModel", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setCellPropertiesModel", 1);
				}
				// The three-argument PropertyDescriptor constructor checks the accessors against
				// each other. It throws IntrospectionException when they do not fit, for example
				// when the getter's return type differs from the setter's parameter type.
				propertyDescriptor = new PropertyDescriptor("cellPropertiesModel", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				// Second chance: the two-argument constructor finds accessors on DBTable by the
				// standard get/set naming for cellPropertiesModel. If it throws too, the outer
				// catch leaves the result null.
				propertyDescriptor = new PropertyDescriptor("cellPropertiesModel", getBeanClass());
			}
			// Marking the property bound declares that DBTable fires PropertyChangeEvents when its
			// value changes. This runs only after one of the constructors has succeeded.
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor clearAllDeleteSqlMethodDescriptor() {
		// Describes the no-argument clearAllDeleteSql. The empty lookup array and the arity-0
		// fallback both select the parameterless overload.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("clearAllDeleteSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "clearAllDeleteSql", 0);
			}
			try {
				// An empty ParameterDescriptor array still goes through the two-argument
				// constructor, so the descriptor states explicitly that there are no parameters.
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor clearAllInsertSqlMethodDescriptor() {
		// Describes the no-argument clearAllInsertSql, built in the same way as clearAllDeleteSql.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("clearAllInsertSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity-0 fallback. It returns null if DBTable has no public parameterless
				// clearAllInsertSql.
				method = findMethod(getBeanClass(), "clearAllInsertSql", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor clearAllUpdateSqlMethodDescriptor() {
		// Describes the no-argument clearAllUpdateSql, the last of the three clear builders.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("clearAllUpdateSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "clearAllUpdateSql", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor closeMethodDescriptor() {
		// Describes the no-argument close method of DBTable.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("close", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Any public parameterless close, including an inherited one, satisfies this
				// fallback, because getMethods also lists inherited public methods.
				method = findMethod(getBeanClass(), "close", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.IndexedPropertyDescriptor
	 */
	public IndexedPropertyDescriptor columnPropertyDescriptor() {
		IndexedPropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;
				Method indexedReadMethod = null;
				Method indexedWriteMethod = null;

				try {
					Class[] params = {
						int.class,
						 };
					indexedReadMethod = getBeanClass().getMethod("getColumn", params);
				} catch (Throwable exception) {
					reportException(exception);					
					indexedReadMethod = findMethod(getBeanClass(), "getColumn", 1);
				}
				propertyDescriptor = new IndexedPropertyDescriptor("column", readMethod, writeMethod, indexedReadMethod, indexedWriteMethod);
			} catch (Throwable exception) {
				reportException(exception);
				propertyDescriptor = new IndexedPropertyDescriptor("column", getBeanClass());
			}
			propertyDescriptor.setBound(true);
			propertyDescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor connectDatabaseMethodDescriptor() {
		// Describes the no-argument connectDatabase. The four-argument overload has its own
		// builder, and the arities 0 and 4 keep their fallbacks apart.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("connectDatabase", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// With arity 0 the fallback cannot pick the four-String overload.
				method = findMethod(getBeanClass(), "connectDatabase", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor connectDatabase_javalangString_javalangString_javalangString_javalangStringMethodDescriptor() {
		// Describes connectDatabase taking four Strings. The labels tell a tool which value goes
		// into each position.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					String.class,
					String.class,
					String.class,
					 };
				// All four parameters must be declared as String, in this order, for the exact
				// lookup to succeed.
				method = getBeanClass().getMethod("connectDatabase", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 4 separates this fallback from the parameterless connectDatabase.
				method = findMethod(getBeanClass(), "connectDatabase", 4);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("dbDriver");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("jdbcUrl");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("user");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("password");
				// The labels follow argument positions arg1 to arg4: dbDriver, jdbcUrl, user and
				// password.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor connectionPropertyDescriptor() {
		// Builds the bound read/write connection property in the same way as cellPropertiesModel,
		// with a setter that takes a java.sql.Connection.
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getConnection", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getConnection", 0);
				}
				try {
					Class[] params = {
						Connection.class,
						 };
					// The exact lookup requires the parameter to be declared as
					// java.sql.Connection, the interface imported above.
					writeMethod = getBeanClass().getMethod("setConnection", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setConnection", 1);
				}
				// The property type comes from getConnection's return type, and the constructor
				// requires it to agree with the setter's Connection parameter.
				propertyDescriptor = new PropertyDescriptor("connection", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				// Convention-based fallback for connection, used only if the explicit accessors
				// could not be combined.
				propertyDescriptor = new PropertyDescriptor("connection", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor copyToClipboard_int__MethodDescriptor() {
		// Describes copyToClipboard taking an int array, labelled row.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				// int[].class names the array type. A lookup with int.class would match a method
				// taking a single int, not one taking int[].
				Class[] params = {
					int[].class,
					 };
				method = getBeanClass().getMethod("copyToClipboard", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Any public one-argument copyToClipboard qualifies here, whatever the element or
				// parameter type.
				method = findMethod(getBeanClass(), "copyToClipboard", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("row");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor createColumnModelFromQueryMethodDescriptor() {
		// Describes the no-argument createColumnModelFromQuery.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("createColumnModelFromQuery", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "createColumnModelFromQuery", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor createControlPanelMethodDescriptor() {
		// Describes the no-argument createControlPanel.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("createControlPanel", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity-0 fallback by name. It returns null when no public parameterless
				// createControlPanel exists.
				method = findMethod(getBeanClass(), "createControlPanel", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor databaseDriverPropertyDescriptor() {
		// Builds the bound read/write databaseDriver property from getDatabaseDriver and a setter
		// that takes a String.
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getDatabaseDriver", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getDatabaseDriver", 0);
				}
				try {
					Class[] params = {
						String.class,
						 };
					// The setter is looked up with a String parameter. The three-argument
					// constructor below then requires the getter to return String as well.
					writeMethod = getBeanClass().getMethod("setDatabaseDriver", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setDatabaseDriver", 1);
				}
				propertyDescriptor = new PropertyDescriptor("databaseDriver", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				// Fallback by naming convention for databaseDriver, reached only when the explicit
				// pairing threw.
				propertyDescriptor = new PropertyDescriptor("databaseDriver", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor deleteMethodDescriptor() {
		// Describes the zero-argument delete. The int[] overload below has the same name, and the
		// fallback arities 0 and 1 separate the two.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("delete", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// With arity 0 the fallback cannot land on delete(int[]).
				method = findMethod(getBeanClass(), "delete", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor delete_int__MethodDescriptor() {
		// Describes delete taking an int array, labelled rows.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				// The parameter must be declared as int[]. This is what tells this overload apart
				// from the parameterless delete in the exact lookup.
				Class[] params = {
					int[].class,
					 };
				method = getBeanClass().getMethod("delete", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 1 selects the first public one-argument delete in getMethods order.
				method = findMethod(getBeanClass(), "delete", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("rows");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor doFindAndReplaceMethodDescriptor() {
		// Describes the no-argument doFindAndReplace.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("doFindAndReplace", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "doFindAndReplace", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor doFindMethodDescriptor() {
		// Describes the no-argument doFind. Its name differs from the parameterised find
		// overloads, so their fallbacks do not overlap.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("doFind", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "doFind", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor enableExcelCopyPasteMethodDescriptor() {
		// Describes the no-argument enableExcelCopyPaste.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("enableExcelCopyPaste", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "enableExcelCopyPaste", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	public static Method findMethod(Class beanClass, String name, int numParams) {
		// Any Throwable raised during reflection, for example a SecurityException from getMethods,
		// is swallowed without a report and leads to the null return below.
		try {
			// getMethods lists the public methods, including inherited ones, in no particular
			// order. When several overloads share a name and arity, the one returned cannot be
			// predicted.
			Method[] meths = beanClass.getMethods();
			for (int i = 0; i < meths.length; i++) {
				Method meth = meths[i];
				Class[] params = meth.getParameterTypes();
				// Only the parameter count is compared, never the parameter types. Example: for
				// name refresh and numParams 2, the overloads taking (File, String) and (URL,
				// String) both qualify, and whichever comes first in the array is returned.
				if (params.length == numParams && meth.getName().equals(name))
					return meth;
			}
		} catch (Throwable exception) {}
		// Reached when no public method matches or when reflection threw. Callers pass this null
		// on to the descriptor constructors.
		return null;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor find_int_int_javalangString_javautilVector_booleanMethodDescriptor() {
		// Describes the five-argument find: two ints, a String, a Vector and a boolean.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					String.class,
					Vector.class,
					boolean.class,
					 };
				// The five types must match exactly and in order. The six-argument find, which
				// adds an int[], has its own builder.
				method = getBeanClass().getMethod("find", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 5 keeps this fallback from picking the six-argument find.
				method = findMethod(getBeanClass(), "find", 5);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("r");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("colIndex");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("findString");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("searchCol");
				ParameterDescriptor pd_4 = new ParameterDescriptor();
				pd_4.setName("arg5");
				pd_4.setDisplayName("next");
				// The labels r, colIndex, findString, searchCol and next are given to arg1 through
				// arg5 in parameter order.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3,pd_4, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor find_int_int_javalangString_javautilVector_boolean_int__MethodDescriptor() {
		// Describes the six-argument find, which has the five parameters of the shorter overload
		// plus a trailing int[].
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					String.class,
					Vector.class,
					boolean.class,
					int[].class,
					 };
				// The trailing int[].class is the only type that separates this exact lookup from
				// the five-argument one.
				method = getBeanClass().getMethod("find", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 6 targets this overload. Any other public six-argument find would also
				// qualify.
				method = findMethod(getBeanClass(), "find", 6);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("r");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("colIndex");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("findString");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("searchCol");
				ParameterDescriptor pd_4 = new ParameterDescriptor();
				pd_4.setName("arg5");
				pd_4.setDisplayName("next");
				ParameterDescriptor pd_5 = new ParameterDescriptor();
				pd_5.setName("arg6");
				pd_5.setDisplayName("row");
				// The sixth label, row, marks the added int[] argument. The first five labels
				// repeat those of the shorter overload.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3,pd_4,pd_5, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor firstMethodDescriptor() {
		// Describes the no-argument first method of DBTable.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("first", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "first", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return BeanInfo[]
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// The superclass is taken from the class that getBeanDescriptor reports, not from
		// getBeanClass. getBeanDescriptor builds a new descriptor on each call.
		Class superClass = null;
		BeanInfo superBeanInfo = null;

		try {
			// If getBeanDescriptor returned null, this chained call throws, and the method gives
			// up with null, so no superclass info is exposed.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			return null;
		}

		try {
			// Introspector.getBeanInfo collects the superclass's own BeanInfo or its reflected
			// features. An IntrospectionException is ignored and leaves superBeanInfo null.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException ex) {}

		// A one-element array is returned only when the superclass was introspected. Otherwise the
		// result is null, which means there is no additional info.
		if (superBeanInfo != null) {
			BeanInfo[] beanInfoArray = new BeanInfo[1];
			beanInfoArray[0] = superBeanInfo;
			return beanInfoArray;
		} else
			return null;
	}
	/**
	 * @return java.lang.Class
	 */
	public static Class getBeanClass() {
		// The fixed target of every lookup in this class. Every builder and findMethod call
		// resolves methods against this class.
		return DBTable.class;
	}
	/**
	 * @return java.lang.String
	 */
	public static String getBeanClassName() {
		// Must name the same class that getBeanClass returns, written as a string.
		return "quick.dbtable.DBTable";
	}
	/**
	 * @return BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;

		try {
			// Pairs DBTable with DBTableCustomizer as its customizer class, so a builder tool can
			// open that editor for the bean.
			beanDescriptor =
				new BeanDescriptor(
					DBTable.class,
					DBTableCustomizer.class);
			// Tools show this display name and short description instead of the class name.
			beanDescriptor.setDisplayName("QuickTable");
			beanDescriptor.setShortDescription("DB Bound Grid");
		} catch (Throwable exception) {}

		// Null if construction threw. Unlike the builders, this method swallows the failure
		// without calling reportException.
		return beanDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getCellPropertiesModelMethodDescriptor() {
		// Describes getCellPropertiesModel as a plain method. This is separate from the
		// cellPropertiesModel property descriptor, which uses the same getter.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getCellPropertiesModel", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getCellPropertiesModel", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getColorModelMethodDescriptor() {
		// Describes getColorModel and marks it as an expert feature.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getColorModel", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getColorModel", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
			// setExpert lets tools hide this method outside expert mode. It runs after either
			// constructor has succeeded and is skipped when both threw.
			methodDescriptor.setExpert(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getColumnByDatabaseName_javalangStringMethodDescriptor() {
		// Describes getColumnByDatabaseName(String), whose argument is labelled colName.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("getColumnByDatabaseName", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Any public one-argument getColumnByDatabaseName satisfies the fallback.
				method = findMethod(getBeanClass(), "getColumnByDatabaseName", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("colName");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getColumnByHeaderName_javalangStringMethodDescriptor() {
		// Describes getColumnByHeaderName(String). It uses the same colName label as the lookup by
		// database name.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("getColumnByHeaderName", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getColumnByHeaderName", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("colName");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getColumn_intMethodDescriptor() {
		// Describes getColumn(int), the column lookup by index.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					 };
				// Only a primitive int parameter matches. A method declared with Integer would
				// fail the exact lookup and be reached only through the fallback.
				method = getBeanClass().getMethod("getColumn", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// The arity-1 fallback would also accept any other public one-argument getColumn.
				method = findMethod(getBeanClass(), "getColumn", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("colIndex");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getConnectionMethodDescriptor() {
		// Describes the no-argument getConnection. The connection property descriptor uses the
		// same method.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getConnection", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getConnection", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getDatabaseDriverMethodDescriptor() {
		// Describes the no-argument getDatabaseDriver, which is also the read accessor of the
		// databaseDriver property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getDatabaseDriver", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getDatabaseDriver", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.EventSetDescriptor[]
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		// An empty array, unlike null, tells introspection that the bean has no event sets,
		// instead of asking it to derive them by reflection.
		try {
			EventSetDescriptor eventSetDescriptors[] =
				{ };
			return eventSetDescriptors;
		} catch (Throwable exception) {
			reportException(exception);
		}
		// Reached only if building the empty array threw.
		return null;
	}
	/**
	 * @return java.awt.Image
	 * @param iconKind int
	 */
	public java.awt.Image getIcon(int iconKind) {
		// Stays null for any iconKind other than the four BeanInfo icon constants tested below.
		java.awt.Image image = null;

		// Each kind is tested on its own. Because the four constants differ, at most one test
		// matches. loadImage looks up the GIF as a resource next to this class and gives null if
		// it cannot be loaded.
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			image = loadImage("DBTableIcon16.gif");

		if (iconKind == BeanInfo.ICON_MONO_16x16)
			image = loadImage("DBTableIconMono16.gif");

		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			image = loadImage("DBTableIcon32.gif");

		if (iconKind == BeanInfo.ICON_MONO_32x32)
			image = loadImage("DBTableIconMono32.gif");

		return image;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getJdbcUrlMethodDescriptor() {
		// Describes the no-argument getJdbcUrl, the read accessor also used by the jdbcUrl
		// property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getJdbcUrl", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getJdbcUrl", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor[]
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// Every method-descriptor builder is called once, eagerly, while the array initializer
			// runs. Each builder catches its own failures and returns null, so an entry can be
			// null while the array is still returned.
			MethodDescriptor methodDescriptors[] =
				{
					addColumn_quickdbtableColumnMethodDescriptor(),
					addDatabaseChangeListener_quickdbtableDatabaseChangeListenerMethodDescriptor(),
					addDBTableErrorListener_quickdbtableDBTableErrorListenerMethodDescriptor(),
					addDeleteSql_javalangString_javalangStringMethodDescriptor(),
					addInsertSql_javalangString_javalangStringMethodDescriptor(),
					addTableCellListener_quickdbtableDBTableCellListenerMethodDescriptor(),
					addUpdateSql_javalangString_javalangStringMethodDescriptor(),
					clearAllDeleteSqlMethodDescriptor(),
					clearAllInsertSqlMethodDescriptor(),
					clearAllUpdateSqlMethodDescriptor(),
					closeMethodDescriptor(),
					connectDatabase_javalangString_javalangString_javalangString_javalangStringMethodDescriptor(),
					connectDatabaseMethodDescriptor(),
					copyToClipboard_int__MethodDescriptor(),
					createColumnModelFromQueryMethodDescriptor(),
					createControlPanelMethodDescriptor(),
					delete_int__MethodDescriptor(),
					deleteMethodDescriptor(),
					doFindAndReplaceMethodDescriptor(),
					doFindMethodDescriptor(),
					enableExcelCopyPasteMethodDescriptor(),
					find_int_int_javalangString_javautilVector_boolean_int__MethodDescriptor(),
					find_int_int_javalangString_javautilVector_booleanMethodDescriptor(),
					firstMethodDescriptor(),
					getCellPropertiesModelMethodDescriptor(),
					getColorModelMethodDescriptor(),
					getColumn_intMethodDescriptor(),
					getColumnByDatabaseName_javalangStringMethodDescriptor(),
					getColumnByHeaderName_javalangStringMethodDescriptor(),
					getConnectionMethodDescriptor(),
					getDatabaseDriverMethodDescriptor(),
					getJdbcUrlMethodDescriptor(),
					getPasswordMethodDescriptor(),
					getPrintPreviewCanvas_int_intMethodDescriptor(),
					getPrintPreviewCanvasMethodDescriptor(),
					getSelectSqlMethodDescriptor(),
					getSkinMethodDescriptor(),
					getTableMethodDescriptor(),
					getUserMethodDescriptor(),
					getVersionMethodDescriptor(),
					insert_javautilVectorMethodDescriptor(),
					insertEmptyRecordMethodDescriptor(),
					nextMethodDescriptor(),
					pasteFromClipboardMethodDescriptor(),
					previousMethodDescriptor(),
					print_int___int_intMethodDescriptor(),
					print_int___quickdbtablePrintPropertiesMethodDescriptor(),
					print_int__MethodDescriptor(),
					print_int_intMethodDescriptor(),
					print_quickdbtablePrintPropertiesMethodDescriptor(),
					printMethodDescriptor(),
					printPreview_int_intMethodDescriptor(),
					printPreviewMethodDescriptor(),
					refresh_javaioBufferedReader_javalangStringMethodDescriptor(),
					refresh_javaioFile_javalangStringMethodDescriptor(),
					refresh_javaioInputStream_javalangStringMethodDescriptor(),
					refresh_javalangObject____MethodDescriptor(),
					refresh_javanetURL_javalangStringMethodDescriptor(),
					refresh_javasqlResultSetMethodDescriptor(),
					refresh_javautilVectorMethodDescriptor(),
					refreshMethodDescriptor(),
					refreshSkinMethodDescriptor(),
					removeDatabaseChangeListener_quickdbtableDatabaseChangeListenerMethodDescriptor(),
					removeDBTableErrorListener_quickdbtableDBTableErrorListenerMethodDescriptor(),
					removeTableCellListener_quickdbtableDBTableCellListenerMethodDescriptor(),
					replace_int_int_javalangString_javalangString_javautilVector_boolean_int__MethodDescriptor(),
					replace_int_int_javalangString_javalangString_javautilVector_booleanMethodDescriptor(),
					replaceAll_int_int_javalangString_javalangString_javautilVector_int__MethodDescriptor(),
					replaceAll_int_int_javalangString_javalangString_javautilVectorMethodDescriptor(),
					saveMethodDescriptor(),
					setCellComponent_quickdbtableColumn_int_javautilHashtableMethodDescriptor(),
					setCellPropertiesModel_quickdbtableCellPropertiesModelMethodDescriptor(),
					setConnection_javasqlConnectionMethodDescriptor(),
					setDatabaseDriver_javalangStringMethodDescriptor(),
					setEditable_booleanMethodDescriptor(),
					setJdbcUrl_javalangStringMethodDescriptor(),
					setPassword_javalangStringMethodDescriptor(),
					setSelectSql_javalangStringMethodDescriptor(),
					setSkin_quickdbtableSkinMethodDescriptor(),
					setSortEnabled_booleanMethodDescriptor(),
					setUser_javalangStringMethodDescriptor(),
					update_int_int_javalangObjectMethodDescriptor(),
					useOldColumnProperties_booleanMethodDescriptor()};
			return methodDescriptors;
		} catch (Throwable exception) {
			reportException(exception);
		}
		// Null only if something thrown outside the builders escapes the initializer.
		return null;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getPasswordMethodDescriptor() {
		// Describes the no-argument getPassword, also the read accessor of the password property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getPassword", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getPassword", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getPrintPreviewCanvasMethodDescriptor() {
		// Describes the parameterless getPrintPreviewCanvas. The (int, int) overload uses arity 2,
		// so the two fallbacks cannot pick each other.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getPrintPreviewCanvas", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getPrintPreviewCanvas", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getPrintPreviewCanvas_int_intMethodDescriptor() {
		// Describes getPrintPreviewCanvas(int, int), whose arguments are labelled pageWidth and
		// pageHeight.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					 };
				// Both parameters must be primitive int for the exact lookup to succeed.
				method = getBeanClass().getMethod("getPrintPreviewCanvas", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getPrintPreviewCanvas", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("pageWidth");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("pageHeight");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// One entry per property builder, ten in all. A builder that fails leaves a null slot
			// rather than shortening the array.
			PropertyDescriptor propertyDescriptors[] =
				{
					cellPropertiesModelPropertyDescriptor(),
					connectionPropertyDescriptor(),
					databaseDriverPropertyDescriptor(),
					jdbcUrlPropertyDescriptor(),
					passwordPropertyDescriptor(),
					selectSqlPropertyDescriptor(),
					skinPropertyDescriptor(),
					sortEnabledPropertyDescriptor(),
					tablePropertyDescriptor(),
					userPropertyDescriptor()};
			return propertyDescriptors;
		} catch (Throwable exception) {
			reportException(exception);
		}
		return null;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getSelectSqlMethodDescriptor() {
		// Describes the no-argument getSelectSql, also the read accessor of the selectSql
		// property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getSelectSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getSelectSql", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getSkinMethodDescriptor() {
		// Describes the no-argument getSkin, also the read accessor of the skin property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getSkin", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getSkin", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getTableMethodDescriptor() {
		// Describes the no-argument getTable, also the only accessor of the read-only table
		// property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getTable", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getTable", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getUserMethodDescriptor() {
		// Describes the no-argument getUser, also the read accessor of the user property.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getUser", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getUser", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getVersionMethodDescriptor() {
		// Describes the no-argument getVersion.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("getVersion", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "getVersion", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * Prints an exception caught while building the descriptors.
	 */
	private void reportException(Throwable exceptionThrown) {
		// Writes to standard output, not standard error. The banner separates reports when several
		// lookups fail in a row.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		// The full stack trace goes to the same stream, so each report appears as one block under
		// its banner.
		exceptionThrown.printStackTrace(System.out);
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor insertEmptyRecordMethodDescriptor() {
		// Describes the no-argument insertEmptyRecord. Its name differs from insert, so their
		// fallbacks do not overlap.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("insertEmptyRecord", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "insertEmptyRecord", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor insert_javautilVectorMethodDescriptor() {
		// Describes insert(Vector), whose argument is labelled insertElements.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					Vector.class,
					 };
				// The parameter must be declared as java.util.Vector. A method declared with List
				// or Collection fails here and is reached only through the fallback.
				method = getBeanClass().getMethod("insert", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "insert", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("insertElements");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor jdbcUrlPropertyDescriptor() {
		// Builds the bound read/write jdbcUrl property from getJdbcUrl and setJdbcUrl(String).
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getJdbcUrl", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getJdbcUrl", 0);
				}
				try {
					Class[] params = {
						String.class,
						 };
					// A String setter is required for the exact match. The constructor below then
					// checks it against the getter's return type.
					writeMethod = getBeanClass().getMethod("setJdbcUrl", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setJdbcUrl", 1);
				}
				propertyDescriptor = new PropertyDescriptor("jdbcUrl", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				// Convention-based fallback for jdbcUrl, reached only when the explicit accessors
				// could not be combined.
				propertyDescriptor = new PropertyDescriptor("jdbcUrl", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor nextMethodDescriptor() {
		// Describes the no-argument next method.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("next", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "next", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor passwordPropertyDescriptor() {
		// Builds the bound read/write password property from getPassword and setPassword(String).
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getPassword", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getPassword", 0);
				}
				try {
					Class[] params = {
						String.class,
						 };
					writeMethod = getBeanClass().getMethod("setPassword", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setPassword", 1);
				}
				// The constructor derives the property type from getPassword's return value and
				// requires the setter parameter to agree with it.
				propertyDescriptor = new PropertyDescriptor("password", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				propertyDescriptor = new PropertyDescriptor("password", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor pasteFromClipboardMethodDescriptor() {
		// Describes the no-argument pasteFromClipboard, the counterpart of copyToClipboard.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("pasteFromClipboard", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "pasteFromClipboard", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor previousMethodDescriptor() {
		// Describes the no-argument previous method.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("previous", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "previous", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor printMethodDescriptor() {
		// Describes the parameterless print. Across the six print builders the arities are 0, 1,
		// 1, 2, 2 and 3, so only arities 0 and 3 identify a single overload by count alone.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("print", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 0 can only match the parameterless print.
				method = findMethod(getBeanClass(), "print", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor printPreviewMethodDescriptor() {
		// Describes the parameterless printPreview. The (int, int) overload uses arity 2, so the
		// two fallbacks stay apart.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("printPreview", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "printPreview", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor printPreview_int_intMethodDescriptor() {
		// Describes printPreview(int, int), with the arguments labelled pageWidth and pageHeight
		// as in getPrintPreviewCanvas.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					 };
				method = getBeanClass().getMethod("printPreview", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "printPreview", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("pageWidth");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("pageHeight");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor print_int__MethodDescriptor() {
		// Describes print(int[]), whose argument is labelled pages.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int[].class,
					 };
				method = getBeanClass().getMethod("print", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 1 is shared with print(PrintProperties), so when the exact lookup fails
				// this fallback may return either overload, depending on getMethods order.
				method = findMethod(getBeanClass(), "print", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("pages");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor print_int___int_intMethodDescriptor() {
		// Describes print(int[], int, int), labelled pages, pageWidth and pageHeight.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int[].class,
					int.class,
					int.class,
					 };
				method = getBeanClass().getMethod("print", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 3 is unique among the print builders, so this fallback finds this overload
				// whenever DBTable declares no other public three-argument print.
				method = findMethod(getBeanClass(), "print", 3);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("pages");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("pageWidth");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("pageHeight");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor print_int___quickdbtablePrintPropertiesMethodDescriptor() {
		// Describes print(int[], PrintProperties), labelled pages and prop.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int[].class,
					PrintProperties.class,
					 };
				method = getBeanClass().getMethod("print", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 2 is shared with print(int, int), so the fallback may pick either
				// overload.
				method = findMethod(getBeanClass(), "print", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("pages");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("prop");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor print_int_intMethodDescriptor() {
		// Describes print(int, int), labelled pageWidth and pageHeight.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					 };
				// Two primitive ints tell this overload apart from print(int[], PrintProperties)
				// in the exact lookup, though the two share arity 2.
				method = getBeanClass().getMethod("print", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "print", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("pageWidth");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("pageHeight");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor print_quickdbtablePrintPropertiesMethodDescriptor() {
		// Describes print(PrintProperties), whose argument is labelled prop.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					PrintProperties.class,
					 };
				method = getBeanClass().getMethod("print", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 1 is shared with print(int[]), so the exact lookup above is what tells
				// them apart.
				method = findMethod(getBeanClass(), "print", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("prop");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refreshMethodDescriptor() {
		// Describes the parameterless refresh. The refresh builders cover arities 0, 1
		// (Object[][], ResultSet, Vector) and 2 (BufferedReader, File, InputStream, URL). Only the
		// exact lookups tell same-arity overloads apart.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 0 matches only the parameterless refresh.
				method = findMethod(getBeanClass(), "refresh", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refreshSkinMethodDescriptor() {
		// Describes the no-argument refreshSkin. Its name is distinct from refresh, so findMethod
		// does not confuse the two.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("refreshSkin", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "refreshSkin", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javaioBufferedReader_javalangStringMethodDescriptor() {
		// Describes refresh(BufferedReader, String), with the arguments labelled in and delimiter.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					BufferedReader.class,
					String.class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 2 is shared by four refresh overloads. If the exact lookup fails, any of
				// them may be returned.
				method = findMethod(getBeanClass(), "refresh", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("in");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("delimiter");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javaioFile_javalangStringMethodDescriptor() {
		// Describes refresh(File, String), with the arguments labelled f and delimiter.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				// File.class must match the declared first parameter exactly. A method taking a
				// path String would not match.
				Class[] params = {
					File.class,
					String.class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "refresh", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("f");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("delimiter");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javaioInputStream_javalangStringMethodDescriptor() {
		// Describes refresh(InputStream, String), with the arguments labelled input and delimiter.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					InputStream.class,
					String.class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Same arity-2 fallback as the other two-argument refresh builders, with the same
				// chance of returning a sibling overload.
				method = findMethod(getBeanClass(), "refresh", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("delimiter");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javalangObject____MethodDescriptor() {
		// Describes refresh(Object[][]), whose argument is labelled input.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				// Object[][].class is the two-dimensional array type. A lookup with Object[].class
				// would not match this method.
				Class[] params = {
					Object[][].class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 1 is shared with refresh(ResultSet) and refresh(Vector), so this fallback
				// may return either of those.
				method = findMethod(getBeanClass(), "refresh", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javanetURL_javalangStringMethodDescriptor() {
		// Describes refresh(URL, String), with the arguments labelled url and delimiter.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					URL.class,
					String.class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "refresh", 2);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("url");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("delimiter");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javanetURL_javalangString_javalangString_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					URL.class,
					String.class,
					String.class,
					String.class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "refresh", 4);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("url");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("username");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("password");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("delimiter");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javasqlResultSetMethodDescriptor() {
		// Describes refresh(ResultSet), whose argument is labelled rs.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					ResultSet.class,
					 };
				// The parameter must be declared as java.sql.ResultSet for the exact lookup.
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "refresh", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("rs");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor refresh_javautilVectorMethodDescriptor() {
		// Describes refresh(Vector), whose argument is labelled input, like the Object[][]
		// overload.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					Vector.class,
					 };
				method = getBeanClass().getMethod("refresh", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "refresh", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor removeDBTableErrorListener_quickdbtableDBTableErrorListenerMethodDescriptor() {
		// Describes removeDBTableErrorListener, the counterpart of the add builder, with the same
		// yourListener label.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					DBTableErrorListener.class,
					 };
				method = getBeanClass().getMethod("removeDBTableErrorListener", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity-1 fallback. It returns null when DBTable has no public one-argument
				// removeDBTableErrorListener.
				method = findMethod(getBeanClass(), "removeDBTableErrorListener", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("yourListener");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor removeDatabaseChangeListener_quickdbtableDatabaseChangeListenerMethodDescriptor() {
		// Describes removeDatabaseChangeListener(DatabaseChangeListener), labelled tc like its add
		// counterpart.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					DatabaseChangeListener.class,
					 };
				method = getBeanClass().getMethod("removeDatabaseChangeListener", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "removeDatabaseChangeListener", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("tc");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor removeTableCellListener_quickdbtableDBTableCellListenerMethodDescriptor() {
		// Describes removeTableCellListener(DBTableCellListener), labelled tc like its add
		// counterpart.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					DBTableCellListener.class,
					 };
				method = getBeanClass().getMethod("removeTableCellListener", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "removeTableCellListener", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("tc");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor replaceAll_int_int_javalangString_javalangString_javautilVectorMethodDescriptor() {
		// Describes the five-argument replaceAll: two ints, two Strings and a Vector, with no
		// boolean direction flag.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					String.class,
					String.class,
					Vector.class,
					 };
				// The exact lookup needs the parameters in this order. Swapping the two String
				// positions in DBTable would make it fail.
				method = getBeanClass().getMethod("replaceAll", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 5 keeps this fallback apart from the six-argument replaceAll.
				method = findMethod(getBeanClass(), "replaceAll", 5);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("r");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("colIndex");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("findString");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("replaceString");
				ParameterDescriptor pd_4 = new ParameterDescriptor();
				pd_4.setName("arg5");
				pd_4.setDisplayName("searchCol");
				// The labels are r, colIndex, findString, replaceString and searchCol for arg1 to
				// arg5.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3,pd_4, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor replaceAll_int_int_javalangString_javalangString_javautilVector_int__MethodDescriptor() {
		// Describes the six-argument replaceAll, which adds a trailing int[] labelled row.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					String.class,
					String.class,
					Vector.class,
					int[].class,
					 };
				method = getBeanClass().getMethod("replaceAll", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 6 separates this overload from the five-argument one. The six-argument
				// replace has a different name and cannot be picked here.
				method = findMethod(getBeanClass(), "replaceAll", 6);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("r");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("colIndex");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("findString");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("replaceString");
				ParameterDescriptor pd_4 = new ParameterDescriptor();
				pd_4.setName("arg5");
				pd_4.setDisplayName("searchCol");
				ParameterDescriptor pd_5 = new ParameterDescriptor();
				pd_5.setName("arg6");
				pd_5.setDisplayName("row");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3,pd_4,pd_5, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor replace_int_int_javalangString_javalangString_javautilVector_booleanMethodDescriptor() {
		// Describes the six-argument replace: two ints, two Strings, a Vector and a boolean
		// labelled next.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					String.class,
					String.class,
					Vector.class,
					boolean.class,
					 };
				method = getBeanClass().getMethod("replace", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 6 excludes the seven-argument replace, whose extra int[] is the only other
				// difference.
				method = findMethod(getBeanClass(), "replace", 6);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("r");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("colIndex");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("findString");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("replaceString");
				ParameterDescriptor pd_4 = new ParameterDescriptor();
				pd_4.setName("arg5");
				pd_4.setDisplayName("searchCol");
				ParameterDescriptor pd_5 = new ParameterDescriptor();
				pd_5.setName("arg6");
				pd_5.setDisplayName("next");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3,pd_4,pd_5, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor replace_int_int_javalangString_javalangString_javautilVector_boolean_int__MethodDescriptor() {
		// Describes the seven-argument replace, which adds a trailing int[] labelled row to the
		// six-argument form.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					String.class,
					String.class,
					Vector.class,
					boolean.class,
					int[].class,
					 };
				method = getBeanClass().getMethod("replace", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Arity 7 is used only by this replace overload among the builders.
				method = findMethod(getBeanClass(), "replace", 7);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("r");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("colIndex");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("findString");
				ParameterDescriptor pd_3 = new ParameterDescriptor();
				pd_3.setName("arg4");
				pd_3.setDisplayName("replaceString");
				ParameterDescriptor pd_4 = new ParameterDescriptor();
				pd_4.setName("arg5");
				pd_4.setDisplayName("searchCol");
				ParameterDescriptor pd_5 = new ParameterDescriptor();
				pd_5.setName("arg6");
				pd_5.setDisplayName("next");
				ParameterDescriptor pd_6 = new ParameterDescriptor();
				pd_6.setName("arg7");
				pd_6.setDisplayName("row");
				// The labels arg1 to arg7 line up with the seven lookup types. Adding or removing
				// a parameter means changing both lists together.
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2,pd_3,pd_4,pd_5,pd_6, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor saveMethodDescriptor() {
		// Describes the no-argument save method.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					 };
				method = getBeanClass().getMethod("save", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "save", 0);
			}
			try {
				ParameterDescriptor[] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor selectSqlPropertyDescriptor() {
		// Builds the bound read/write selectSql property from getSelectSql and
		// setSelectSql(String).
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getSelectSql", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getSelectSql", 0);
				}
				try {
					Class[] params = {
						String.class,
						 };
					writeMethod = getBeanClass().getMethod("setSelectSql", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setSelectSql", 1);
				}
				// The three-argument constructor checks that getSelectSql returns the String type
				// the setter takes.
				propertyDescriptor = new PropertyDescriptor("selectSql", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				// Convention-based fallback for selectSql, used only when the explicit pair threw.
				propertyDescriptor = new PropertyDescriptor("selectSql", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setCellComponent_quickdbtableColumn_int_javautilHashtableMethodDescriptor() {
		// Describes setCellComponent with a Column, an int and a Hashtable, labelled c, cellType
		// and cellValueToDisplayHash.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					Column.class,
					int.class,
					Hashtable.class,
					 };
				// The third parameter must be declared as java.util.Hashtable. A method taking Map
				// would fail the exact lookup.
				method = getBeanClass().getMethod("setCellComponent", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Falls back to any public three-argument setCellComponent.
				method = findMethod(getBeanClass(), "setCellComponent", 3);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("c");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("cellType");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("cellValueToDisplayHash");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setCellPropertiesModel_quickdbtableCellPropertiesModelMethodDescriptor() {
		// Describes setCellPropertiesModel(CellPropertiesModel) as a plain method, with its
		// argument labelled cellModel.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					CellPropertiesModel.class,
					 };
				method = getBeanClass().getMethod("setCellPropertiesModel", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setCellPropertiesModel", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("cellModel");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setConnection_javasqlConnectionMethodDescriptor() {
		// Describes setConnection(Connection), whose argument is labelled newConnection.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					Connection.class,
					 };
				method = getBeanClass().getMethod("setConnection", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setConnection", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("newConnection");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setDatabaseDriver_javalangStringMethodDescriptor() {
		// Describes setDatabaseDriver(String). Like the other String setters, its argument is
		// labelled input.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("setDatabaseDriver", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setDatabaseDriver", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setEditable_booleanMethodDescriptor() {
		// Describes setEditable(boolean), whose argument is labelled val.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				// boolean.class is the primitive type. A method declared with Boolean would not
				// match it.
				Class[] params = {
					boolean.class,
					 };
				method = getBeanClass().getMethod("setEditable", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setEditable", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("val");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setJdbcUrl_javalangStringMethodDescriptor() {
		// Describes setJdbcUrl(String), whose argument is labelled input.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("setJdbcUrl", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setJdbcUrl", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setPassword_javalangStringMethodDescriptor() {
		// Describes setPassword(String), whose argument is labelled input.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("setPassword", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setPassword", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setSelectSql_javalangStringMethodDescriptor() {
		// Describes setSelectSql(String), whose argument is labelled input.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("setSelectSql", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setSelectSql", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setSkin_quickdbtableSkinMethodDescriptor() {
		// Describes setSkin(Skin), whose argument is labelled skin.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					Skin.class,
					 };
				method = getBeanClass().getMethod("setSkin", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setSkin", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("skin");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setSortEnabled_booleanMethodDescriptor() {
		// Describes setSortEnabled(boolean), the same setter the sortEnabled property uses.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					boolean.class,
					 };
				method = getBeanClass().getMethod("setSortEnabled", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setSortEnabled", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("val");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor setUser_javalangStringMethodDescriptor() {
		// Describes setUser(String), whose argument is labelled input.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					String.class,
					 };
				method = getBeanClass().getMethod("setUser", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "setUser", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("input");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor skinPropertyDescriptor() {
		// Builds the bound read/write skin property from getSkin and setSkin(Skin).
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getSkin", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getSkin", 0);
				}
				try {
					Class[] params = {
						Skin.class,
						 };
					// The setter must take exactly a Skin. The constructor then checks that
					// getSkin returns that type.
					writeMethod = getBeanClass().getMethod("setSkin", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setSkin", 1);
				}
				propertyDescriptor = new PropertyDescriptor("skin", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				propertyDescriptor = new PropertyDescriptor("skin", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor sortEnabledPropertyDescriptor() {
		// Only the setter is resolved and readMethod stays null, so the descriptor built from
		// explicit accessors is write-only.
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						boolean.class,
						 };
					writeMethod = getBeanClass().getMethod("setSortEnabled", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setSortEnabled", 1);
				}
				// With a null read method, the constructor takes the property type from the
				// setter's boolean parameter.
				propertyDescriptor = new PropertyDescriptor("sortEnabled", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				// The convention-based fallback also looks on DBTable for read accessors named
				// after sortEnabled, so its result can differ from the write-only descriptor
				// above.
				propertyDescriptor = new PropertyDescriptor("sortEnabled", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor tablePropertyDescriptor() {
		// Only getTable is resolved and writeMethod stays null, so the table property is described
		// as read-only.
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getTable", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getTable", 0);
				}
				// With a null write method, the property type comes from getTable's return type
				// alone.
				propertyDescriptor = new PropertyDescriptor("table", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				propertyDescriptor = new PropertyDescriptor("table", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor update_int_int_javalangObjectMethodDescriptor() {
		// Describes update(int, int, Object), with the arguments labelled row, col and value.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					int.class,
					int.class,
					Object.class,
					 };
				// The last parameter must be declared as Object. A method with a narrower value
				// type would fail the exact lookup and be reached only through the fallback.
				method = getBeanClass().getMethod("update", params);
			} catch (Throwable exception) {
				reportException(exception);				
				// Falls back to any public three-argument update.
				method = findMethod(getBeanClass(), "update", 3);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("row");
				ParameterDescriptor pd_1 = new ParameterDescriptor();
				pd_1.setName("arg2");
				pd_1.setDisplayName("col");
				ParameterDescriptor pd_2 = new ParameterDescriptor();
				pd_2.setName("arg3");
				pd_2.setDisplayName("value");
				ParameterDescriptor[] parmDescriptors = { pd_0,pd_1,pd_2, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor useOldColumnProperties_booleanMethodDescriptor() {
		// Describes useOldColumnProperties(boolean), whose argument is labelled val.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;

			try {
				Class[] params = {
					boolean.class,
					 };
				method = getBeanClass().getMethod("useOldColumnProperties", params);
			} catch (Throwable exception) {
				reportException(exception);				
				method = findMethod(getBeanClass(), "useOldColumnProperties", 1);
			}
			try {
				ParameterDescriptor pd_0 = new ParameterDescriptor();
				pd_0.setName("arg1");
				pd_0.setDisplayName("val");
				ParameterDescriptor[] parmDescriptors = { pd_0, };
				methodDescriptor = new MethodDescriptor(method, parmDescriptors);
			} catch (Throwable exception) {
				reportException(exception);				
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch (Throwable exception) {
			reportException(exception);
		}
		return methodDescriptor;
	}
	/**
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor userPropertyDescriptor() {
		// Builds the bound read/write user property from getUser and setUser(String).
		PropertyDescriptor propertyDescriptor = null;

		try {
			try {
				Method readMethod = null;
				Method writeMethod = null;

				try {
					Class[] params = {
						};
					readMethod = getBeanClass().getMethod("getUser", params);
				} catch (Throwable exception) {
					reportException(exception);					
					readMethod = findMethod(getBeanClass(), "getUser", 0);
				}
				try {
					Class[] params = {
						String.class,
						 };
					writeMethod = getBeanClass().getMethod("setUser", params);
				} catch (Throwable exception) {
					reportException(exception);					
					writeMethod = findMethod(getBeanClass(), "setUser", 1);
				}
				// The constructor requires getUser's return type to match the String parameter of
				// setUser.
				propertyDescriptor = new PropertyDescriptor("user", readMethod, writeMethod);
			} catch (Throwable exception) {
				reportException(exception);
				propertyDescriptor = new PropertyDescriptor("user", getBeanClass());
			}
			// Marked bound like the other properties here. This is reached only if one of the two
			// constructors above succeeded.
			propertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			reportException(exception);
		}
		return propertyDescriptor;
	}
}
