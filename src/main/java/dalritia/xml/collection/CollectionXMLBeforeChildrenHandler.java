/*
 * Inherits the typed opening element tag unchanged for collection XML output.
 */
package dalritia.xml.collection;

import dalritia.xml.XMLBeforeChildrenHandlerBase;

public class CollectionXMLBeforeChildrenHandler extends XMLBeforeChildrenHandlerBase {
}
