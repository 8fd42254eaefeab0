package dalritia.core;

import dalritia.AfterChildrenHandler;

/**
 * Base class for AfterChildrenHandler implementations.
 *
 * @see AfterChildrenHandler
 */
public abstract class AfterChildrenHandlerBase extends StringifierDelegateBase
        implements AfterChildrenHandler {

}
