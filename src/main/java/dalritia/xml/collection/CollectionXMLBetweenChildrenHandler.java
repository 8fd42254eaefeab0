/*
 * Uses an empty separator, because each XML child already has its own tags.
 */
package dalritia.xml.collection;

import dalritia.xml.XMLBetweenChildrenHandlerBase;

public class CollectionXMLBetweenChildrenHandler extends XMLBetweenChildrenHandlerBase {
    public CollectionXMLBetweenChildrenHandler() {
        super("");
    }
}
