package dalritia.core;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FieldFinder
{
    
    public static interface Filter
    {
        /**
         * Setting halt[0] to true stops the walk after this field; the field is still kept if
         * accept returns true.
         */
        boolean accept(Field field, boolean[] halt);
    }
    
    public static Object getFieldValue(Field f, Object obj)
    {
        Object fieldValue = null;
        // The old accessibility flag is restored in finally, so the Field is left as found even
        // when get fails. The Field is shared through the cache, so one caller at a time changes
        // its flag.
        synchronized (f) {
            boolean oldFlag = f.isAccessible();
            try {
                f.setAccessible(true);
                // If access is refused the exception is swallowed and null is returned.
                fieldValue = f.get(obj);
            }
            catch(IllegalAccessException t)
            {
            }
            finally {
                f.setAccessible(oldFlag);
            }
        }
        return fieldValue;
    }
    
    /**
     * Utility method to find all instance fields in a class hierarchy.
     */
    public static Iterator findFields(Class classType)
    {
        return findFields(classType, null);
    }
    
    // Declared fields are cached per class
    public static Field[] getDeclaredFields(Class classType)
    {
        // WeakHashMap is not thread safe, so every lookup and insert holds its lock.
        synchronized(_fields)
        {
            SoftReference cached = (SoftReference)_fields.get(classType);
            Field[] fields = (cached == null) ? null : (Field[])cached.get();
            if (fields == null)
            {
                fields = classType.getDeclaredFields();
                _fields.put(classType, new SoftReference(fields));
            }
            return fields;
        }
    }

    /**
     * Keys are held weakly and the fields, which refer to their class, softly, so caching a class
     * here does not keep it loaded once memory runs short.
     */
    private static Map _fields = new WeakHashMap();    
    
    public static Iterator findFields(Class classType, Filter filter)
    {
        List result = new ArrayList();        
        String constantName = null;
        boolean done = false;
        
        // Fields are collected from the given class upward; fields declared on Object are never
        // included.
        while (!done && classType != null && !Object.class.equals(classType))
        {
            Field[] fields = getDeclaredFields(classType);
            for(int i = 0; i < fields.length; i++)
            {
                Field f = fields[i];
                if (filter == null)
                {
                    result.add(f);
                }
                else
                {
                    // A fresh flag for each field, so one field's request to stop cannot carry
                    // over.
                    boolean[] stop = {false};
                    boolean keep = filter.accept(f, stop);
                    if (keep) result.add(f);
                    if (stop[0])
                    {
                        done = true;
                        // The break skips the rest of this class, and done skips all superclasses.
                        break;
                    }
                }
            }
            
            classType = classType.getSuperclass();
        }
        
        return result.iterator();
    }
}
