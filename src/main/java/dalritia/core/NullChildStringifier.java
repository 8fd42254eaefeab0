package dalritia.core;

import dalritia.Null;

/**
 * This class provides the degenerate implmentation an ChildStringifier using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.StructureControlled
 * @see dalritia.core.StringifierBase
 */
public class NullChildStringifier extends ChildStringifierBase implements Null
{
    /**
     * Prints nothing for a child, so callers can invoke it without a null check.
     */
    public void printChild()
    {
        // noop
    }
}
