/*
 * Assembles the single-line stringifier for collections and maps. A predicate selects these
 * objects and the collectible enumerator supplies their children. Each child prints as key=value,
 * or as the bare value when keys are generated, and the children sit inside braces separated by
 * commas.
 */
package dalritia.singleLine.collection;

import dalritia.core.CollectibleChildEnumerator;
import dalritia.core.ConstantTSPreference;
import dalritia.core.IsCollectionPredicate;
import dalritia.core.StringifierBase;

public class CollectionSingleLineStringifier extends StringifierBase
{
    public CollectionSingleLineStringifier() {
        setName("Single-Line-Collection-and-Map-Stringifier");

		setPredicate(new IsCollectionPredicate());
        setChildEnumerator(new CollectibleChildEnumerator());
        setChildStringifier(new CollectionSingleLineChildStringifier());
        // Fixes the TS preference at false for every object this stringifier handles.
        setTSPreference(new ConstantTSPreference(false));
        setBeforeChildrenHandler(new CollectionSingleLineBeforeChildrenHandler());
        setAfterChildrenHandler(new CollectionSingleLineAfterChildrenHandler());
        setBetweenChildrenHandler(new CollectionSingleLineBetweenChildrenHandler());
	}










}
