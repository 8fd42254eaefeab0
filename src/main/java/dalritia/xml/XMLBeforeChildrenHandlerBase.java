/*
 * Opens an object's XML element, putting its type name in the type attribute.
 */
package dalritia.xml;

import dalritia.core.BeforeChildrenHandlerBase;
import dalritia.generic.type.TypeName;

public class XMLBeforeChildrenHandlerBase extends BeforeChildrenHandlerBase
{
    public void beforeChildren() {
        getOut().print("<object type=\"" + new TypeName(getObject(), true) + "\">");
    }
}
