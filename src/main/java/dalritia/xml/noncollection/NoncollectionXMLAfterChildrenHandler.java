/*
 * Inherits all base behavior; installed after children by the non-collection XML stringifier.
 */
package dalritia.xml.noncollection;

import dalritia.xml.XMLAfterChildrenHandlerBase;

public class NoncollectionXMLAfterChildrenHandler extends XMLAfterChildrenHandlerBase {
}
