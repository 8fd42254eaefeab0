/*
 * Inherits the closing end tag unchanged for collection XML output.
 */
package dalritia.xml.collection;

import dalritia.xml.XMLAfterChildrenHandlerBase;

public class CollectionXMLAfterChildrenHandler extends XMLAfterChildrenHandlerBase {
}
