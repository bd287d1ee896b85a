/*
 * Gives a GUI builder a five-row form for a DBTable's database driver, JDBC URL, user, password
 * and select SQL, each row a label and a text field. Properties are read and written by JavaBeans
 * reflection on the names in PROPERTIES, so PROPERTIES and LABELS must stay parallel and each name
 * must have a getter and a setter on DBTable. setObject must come first, to fill the fields; until
 * then apply ignores edits. A field is written only when its text differs from the stored value,
 * and then a property change is fired.
 */
package quick.dbtable;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.Customizer;
import java.beans.PropertyDescriptor;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Customizer a GUI builder opens for DBTable. It edits the database driver, JDBC URL, user,
 * password and select SQL of the DBTable handed to setObject; a field is applied when Enter is
 * pressed or it loses the focus, and a property change is fired.
 */
public class DBTableCustomizer extends JPanel implements Customizer
{
	private static final String[] PROPERTIES = {"databaseDriver", "jdbcUrl", "user", "password", "selectSql"};
	private static final String[] LABELS = {"Database driver", "JDBC URL", "User", "Password", "Select SQL"};
	private DBTable dbTable;
	private JTextField[] fields = new JTextField[PROPERTIES.length];

	/**
	 * Creates the customizer panel.
	 */
	public DBTableCustomizer()
	{
		// Five rows of two cells each; the loop adds a label and then its field, which fill one
		// row from left to right.
		super(new GridLayout(PROPERTIES.length, 2, 4, 4));
		for(int i = 0; i < PROPERTIES.length; i++)
		{
			// The listeners capture this copy of i, so each one applies its own field.
			final int index = i;
			fields[i] = "password".equals(PROPERTIES[i]) ? new JPasswordField(30) : new JTextField(30);
			fields[i].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					apply(index);
				}
			});
			fields[i].addFocusListener(new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					apply(index);
				}
			});
			add(new JLabel(LABELS[i]));
			add(fields[i]);
		}
	}

	/**
	 * Sets the DBTable to customize and shows its properties.
	 * @param bean the DBTable
	 */
	public void setObject(Object bean)
	{
		// Any bean that is not a DBTable fails here with a ClassCastException.
		dbTable = (DBTable) bean;
		for(int i = 0; i < PROPERTIES.length; i++)
		{
			Object value = property(i);
			fields[i].setText(value == null ? "" : value.toString());
		}
	}

	/** Reads a property from the DBTable */
	private Object property(int index)
	{
		try
		{
			// Builds a fresh descriptor on each call and invokes the getter. A missing getter or a
			// failing call prints the error and yields null, which setObject shows as an empty
			// field.
			return new PropertyDescriptor(PROPERTIES[index], DBTable.class).getReadMethod().invoke(dbTable, new Object[0]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/** Writes a changed field to the DBTable and fires the property change */
	private void apply(int index)
	{
		// Focus can leave a field before setObject has run; such edits are dropped.
		if(dbTable == null)
		{
			return;
		}
		Object oldValue = property(index);
		String newValue = fields[index].getText();
		// The field text is compared as a String, so a stored value that is not a String is never
		// equal to it and is always written back.
		if(newValue.equals(oldValue == null ? "" : oldValue))
		{
			return;
		}
		try
		{
			new PropertyDescriptor(PROPERTIES[index], DBTable.class).getWriteMethod().invoke(dbTable, new Object[] {newValue});
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return;
		}
		// The new value is read back from the DBTable rather than taken from the field, so
		// listeners see the value as the DBTable stores it.
		firePropertyChange(PROPERTIES[index], oldValue, property(index));
	}
}
