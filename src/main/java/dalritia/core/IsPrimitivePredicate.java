package dalritia.core;

import org.apache.commons.logging.Log;

public class IsPrimitivePredicate extends PredicateBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(IsPrimitivePredicate.class);
    // End Logging
   
    public boolean test()
    {
        Object o = getObject();
        // Null yields false before getClass is reached.
        return o != null && o.getClass().isPrimitive();
    }

}
