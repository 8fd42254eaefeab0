package dalritia.core;

import dalritia.Null;

/**
 * This class provides the degenerate implmentation an AfterChildrenHandler using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.StructureControlled
 * @see dalritia.core.StringifierBase
 */
public class NullAfterChildrenHandler extends AfterChildrenHandlerBase implements Null
{
    /**
     * Prints nothing after children, so callers can invoke it without a null check.
     */
    public void afterChildren()
    {
        // noop
    }
}
