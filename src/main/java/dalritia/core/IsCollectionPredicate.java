/*
 * Passes when the current stringifier's object is a Collection, a Map, or an array of any
 * component type.
 */
package dalritia.core;

import java.util.Collection;
import java.util.Map;

public class IsCollectionPredicate extends PredicateBase
{
    public boolean test()
    {
        Object o = getObject();
        // A null object is no collection.
        return o instanceof Collection || o instanceof Map || (o != null && o.getClass().isArray());
    }
}
