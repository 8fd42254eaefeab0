/*
 * Between-children handler for non-collection XML, giving its base constructor an empty string.
 */
package dalritia.xml.noncollection;

import dalritia.xml.XMLBetweenChildrenHandlerBase;

public class NoncollectionXMLBetweenChildrenHandler 
    extends XMLBetweenChildrenHandlerBase {
	
	public NoncollectionXMLBetweenChildrenHandler () {
		super ("");
	}
    
}
