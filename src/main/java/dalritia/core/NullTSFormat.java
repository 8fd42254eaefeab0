package dalritia.core;

import dalritia.Null;

/**
 * This class provides the degenerate implmentation an TSFormatBase using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.StructureControlled
 * @see dalritia.core.StringifierBase
 */
public class NullTSFormat extends TSFormatBase implements Null
{
    /**
     * The text is discarded, so nothing is printed.
     */
    public void printTS(String txt)
    {
        // noop
    }
}
