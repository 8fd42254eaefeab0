/*
 * Assembles the XML stringifier for collections and maps. The predicate selects them and the
 * enumerator supplies their children. Each child is wrapped in key-named tags inside an object
 * element that carries the type. No separator is printed between children.
 */
package dalritia.xml.collection;

import dalritia.core.CollectibleChildEnumerator;
import dalritia.core.ConstantTSPreference;
import dalritia.core.IsCollectionPredicate;
import dalritia.core.StringifierBase;

public class CollectionXMLStringifier extends StringifierBase {
    public CollectionXMLStringifier() {
        setName("XML-Collection-and-Map-Stringifier");
        setPredicate(new IsCollectionPredicate());
        setChildEnumerator(new CollectibleChildEnumerator());
        setChildStringifier(new CollectionXMLChildStringifier());
        // Fixes the TS preference at false, as the single-line collection stringifier does.
        setTSPreference(new ConstantTSPreference(false));
        setBeforeChildrenHandler(new CollectionXMLBeforeChildrenHandler());
        setAfterChildrenHandler(new CollectionXMLAfterChildrenHandler());
        setBetweenChildrenHandler(new CollectionXMLBetweenChildrenHandler());
    }
}
