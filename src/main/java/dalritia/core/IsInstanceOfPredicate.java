package dalritia.core;

import org.apache.commons.logging.Log;

/**
 * Just like the Java instanceof keyword, but in form of a predicate
 */
public class IsInstanceOfPredicate extends PredicateBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(IsInstanceOfPredicate.class);
    // End Logging
    
    private Class _class = null;

    /**
     * Subclasses of c match too.
     */
    public IsInstanceOfPredicate(Class c)
    {
         _class = c;
    }
    
    public boolean test()
    {
        Object o = getObject();
        // isInstance is false for null, so a null object never matches.
        return _class.isInstance(o);
    }
}
