package dalritia.core;

import dalritia.Null;

/**
 * This class provides the degenerate implmentation an TSPreference using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.StructureControlled
 * @see dalritia.core.StringifierBase
 */
public class NullTSPreference extends TSPreferenceBase implements Null
{
    // noop
}
