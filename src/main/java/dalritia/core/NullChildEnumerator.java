package dalritia.core;

import dalritia.ChildFilter;
import dalritia.Null;

/**
 * Null object pattern. Does nothing.
 */
public class NullChildEnumerator extends ChildEnumeratorBase implements Null
{
     /**
      * Reports no children, so the filter is never consulted.
      */
     public void findChildren(ChildFilter filter)
    {
        // noop
    }
}
