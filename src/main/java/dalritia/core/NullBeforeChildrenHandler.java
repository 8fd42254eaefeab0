package dalritia.core;

import dalritia.Null;

/**
 * This class provides the degenerate implmentation an BeforeChildrenHandler using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.StructureControlled
 * @see dalritia.core.StringifierBase
 */
public class NullBeforeChildrenHandler extends BeforeChildrenHandlerBase implements Null
{
    /**
     * Prints nothing before children, so callers can invoke it without a null check.
     */
    public void beforeChildren()
    {
        // noop
    }
}
