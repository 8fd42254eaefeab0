package dalritia.core;

import java.util.Collection;
import java.util.Map;

public class IsCollectionPredicate extends PredicateBase
{
    public boolean test()
    {
        Object o = getObject();
        // A null object passes both instanceof tests and then throws NullPointerException on
        // getClass.
        return o instanceof Collection || o instanceof Map || o.getClass().isArray();
    }
}
