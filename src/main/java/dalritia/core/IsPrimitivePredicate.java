package dalritia.core;

import org.apache.commons.lang.ClassUtils;
import org.apache.commons.logging.Log;

public class IsPrimitivePredicate extends PredicateBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(IsPrimitivePredicate.class);
    // End Logging
   
    public boolean test()
    {
        Object o = getObject();
        // Null yields false before getClass is reached. An object is never of a primitive class, so
        // the wrapper of one (Integer, Boolean and so on) counts.
        return o != null && ClassUtils.wrapperToPrimitive(o.getClass()) != null;
    }

}
