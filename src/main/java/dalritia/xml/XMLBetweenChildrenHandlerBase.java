/*
 * Prints a separator, fixed at construction, between consecutive XML children.
 */
package dalritia.xml;

import dalritia.BetweenChildrenHandler;
import dalritia.core.StringifierDelegateBase;

public class XMLBetweenChildrenHandlerBase extends StringifierDelegateBase implements BetweenChildrenHandler {
    public XMLBetweenChildrenHandlerBase(String between) {
        _between = between;
    }

    public void betweenChildren() {
        getOut().print(_between);
    }

    /**
     * The constructor body runs after this initializer, so the constructor argument replaces the
     * empty value.
     */
    private String _between = "";
}
