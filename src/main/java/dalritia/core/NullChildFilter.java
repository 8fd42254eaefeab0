package dalritia.core;

import dalritia.Null;

/**
 * Null object pattern. Accepts all children.
 */
public class NullChildFilter extends ChildFilterBase implements Null
{
     /**
      * Keeps every child and never writes to newKey.
      */
     public boolean filter(Object key, Object value, Object[] newKey, Object enumeratorSpecificData)
     {
         return true;
     }
}
