/*
 * Closes each object's XML element by printing the end tag.
 */
package dalritia.xml;

import dalritia.AfterChildrenHandler;
import dalritia.core.StringifierDelegateBase;

public class XMLAfterChildrenHandlerBase extends StringifierDelegateBase implements AfterChildrenHandler {
    public void afterChildren() {
        getOut().print("</object>");
    }
}
