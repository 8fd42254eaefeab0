/*
 * Passes every test unconditionally, without reading the current object, so even null passes.
 */
package dalritia.core;

import org.apache.commons.logging.Log;

public class PassAllPredicate extends PredicateBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(PassAllPredicate.class);
    // End Logging
    
    public boolean test()
    {
        return true;
    }
}
