package dalritia.core;

import dalritia.BetweenChildrenHandler;

/**
 * Base class for BetweenChildrenHandler implementations.
 *
 * @see BetweenChildrenHandler
 */
public abstract class BetweenChildrenHandlerBase extends StringifierDelegateBase
        implements BetweenChildrenHandler {

}
