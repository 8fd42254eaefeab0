package dalritia.core;

import java.lang.reflect.Method;

import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static utility methods to assist in Dalritia implementation work
 */
public class DalritiaImplUtils
{
    // private
    private static Log log = getStaticLog(DalritiaImplUtils.class);
    // End Logging
    
    /**
     * @return obj is null then return new NullImpl() else obj
     */
    public static Object fixIfNull(Object o)
    {
        // Replacements are NullImpl objects, which equal any Null, so two fixed nulls compare
        // equal.
        if (o == null) o = new NullImpl();
        return o;
    }
    
    /**
     * @return Log for class in static scope.
     */
    public static Log getStaticLog(Class part)
    {
        return getLog(part, null);
    }
    
    /**
     * @return Log for subclass in non-subclass scope.
     */
    public static Log getLog(Class part, Object obj)
    {
        String txt = "";
        // Uses the plain class name when obj is null or exactly that class. A subclass instance
        // gets part.getName() + ".Part.Of." + its TypeName, so each subclass logs separately.
        if (obj == null || obj.getClass().equals(part))
        {
            txt = part.getName();
        }
        else
        {
            txt = part.getName() + ".Part.Of." + new TypeName(obj);
        }
        
        return LogFactory.getLog(txt);
    }
    
    public static boolean overridesToString(Class c)
    {
        boolean verdict = false;
        try
        {
            // getMethod also finds inherited public methods, so an override in any superclass
            // below Object counts. Any exception yields false.
            Method m = c.getMethod("toString");
            if (!m.getDeclaringClass().equals(Object.class))
            {
                verdict = true;
            }
        }
        catch(Exception e)
        {
        }
        
        return verdict;
    }
}
