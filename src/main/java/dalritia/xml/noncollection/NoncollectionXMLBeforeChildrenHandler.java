/*
 * Inherits all base behavior; installed before children by the non-collection XML stringifier.
 */
package dalritia.xml.noncollection;

import dalritia.xml.XMLBeforeChildrenHandlerBase;

public class NoncollectionXMLBeforeChildrenHandler 
    extends XMLBeforeChildrenHandlerBase {
    
}
