package dalritia.xml;

import dalritia.InlineControlled;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.StringLiteralStringifier;

import org.apache.commons.logging.Log;

/**
 *
 * Inline-controlled string literal stringifier: prints the <code>String</code> object as is, without quoting it.
*
*/
public class XMLStringLiteralStringifier extends StringLiteralStringifier implements InlineControlled
{
	private static Log log = DalritiaImplUtils.getStaticLog(XMLStringLiteralStringifier.class);

	
	public XMLStringLiteralStringifier()
	{}

    public void control()
	{
		// The cast expects only String objects to reach this stringifier. Any other type throws
		// ClassCastException.
		String s = (String)getObject();
		getOut().print(s);
	}
}
