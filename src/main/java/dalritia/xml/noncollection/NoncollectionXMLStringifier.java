/*
 * Assembles an XML stringifier for non-collection objects from pluggable parts. It pairs a
 * non-collection predicate with a field-based child enumerator. Each child becomes a tagged
 * element through the child stringifier. The before, between and after handlers surround and
 * separate those elements.
 */
package dalritia.xml.noncollection;

import dalritia.core.FieldChildEnumerator;
import dalritia.core.IsNonCollectionPredicate;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.StringifierBase;

import org.apache.commons.logging.Log;

public class NoncollectionXMLStringifier extends StringifierBase {
	
	private static Log log = DalritiaImplUtils.getStaticLog (NoncollectionXMLStringifier.class);


    public NoncollectionXMLStringifier() {
	setName("XML-NonCollection-Stringifier");
	setPredicate(new IsNonCollectionPredicate());
	setChildEnumerator(new FieldChildEnumerator());
	setChildStringifier(new NoncollectionXMLChildStringifier());
	setBeforeChildrenHandler(new NoncollectionXMLBeforeChildrenHandler());
	setAfterChildrenHandler(new NoncollectionXMLAfterChildrenHandler());
	setBetweenChildrenHandler(new NoncollectionXMLBetweenChildrenHandler());
    }
}
