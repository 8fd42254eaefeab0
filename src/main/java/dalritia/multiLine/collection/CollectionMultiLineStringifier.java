package dalritia.multiLine.collection;

import dalritia.core.CollectibleChildEnumerator;
import dalritia.core.ConstantTSPreference;
import dalritia.core.IsCollectionPredicate;
import dalritia.core.StringifierBase;
import dalritia.multiLine.MultiLineCollectionChildStringifier;

/**
 * A multi-line stringifier for Collections and Maps.
 * <br>Essentially a proxy for the elements of the collaborator framework, with 
 * no additional logic.
 */
public class CollectionMultiLineStringifier extends StringifierBase {
    
    /** Creates a <code>CollectionMultiLineStringifier</code>. */
    public CollectionMultiLineStringifier() {
        setName("MultiLine-Collection-and-Map-Stringifier");
        setPredicate(new IsCollectionPredicate());
        setChildEnumerator(new CollectibleChildEnumerator());
        setChildStringifier(new MultiLineCollectionChildStringifier());
        // A constant false preference, so the choice is the same for every collection or map.
        setTSPreference(new ConstantTSPreference(false));
        // The before and after handlers are a matching pair, "{" then "}"; replacing one alone
        // leaves unbalanced braces.
        setBeforeChildrenHandler(new CollectionMultiLineBeforeChildrenHandler());
        setAfterChildrenHandler(new CollectionMultiLineAfterChildrenHandler());
        setBetweenChildrenHandler(new CollectionMultiLineBetweenChildrenHandler());
    }
    
}
