/*
 * Registers under its own name and supplies the XML format's null output through the base class's
 * printDefault hook.
 */
package dalritia.xml;

import dalritia.core.DalritiaImplUtils;
import dalritia.core.NullObjectStringifier;

import org.apache.commons.logging.Log;

/**
 *
 * Handle the <code>null</code> object by printing "&lt;&lt;null&gt;&gt;"
 *
*/
public class XMLNullObjectStringifier extends NullObjectStringifier
{
	private static Log log = DalritiaImplUtils.getStaticLog(XMLNullObjectStringifier.class);
	
	public XMLNullObjectStringifier()
	{
		setName("XML-Null-Object-Stringifier");
	}
	
	protected void printDefault()
	{
		getOut().print("<<null>>");
	}
	

}
