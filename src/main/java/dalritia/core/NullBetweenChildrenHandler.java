package dalritia.core;

import dalritia.Null;

/**
 * This class provides the degenerate implmentation an BetweenChildrenHandler using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.StructureControlled
 * @see dalritia.core.StringifierBase
 */
public class NullBetweenChildrenHandler extends BetweenChildrenHandlerBase implements Null
{
    /**
     * Prints nothing between children, so callers can invoke it without a null check.
     */
    public void betweenChildren()
    {
        // noop
    }
}
