package dalritia.core;

import dalritia.ChildFilter;

/**
 * Base class for ChildFilter implementations.
 *
 * @see dalritia.ChildFilter
 */
public abstract class ChildFilterBase extends StringifierDelegateBase
        implements ChildFilter {

}
