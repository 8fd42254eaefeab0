package dalritia.core;

import dalritia.BeforeChildrenHandler;
import dalritia.generic.type.TypeName;

/**
 * Base for handlers run once before any child of an object is printed.
 */
public abstract class BeforeChildrenHandlerBase extends StringifierDelegateBase
        implements BeforeChildrenHandler {

    /**
     * Handles the printing of the type name of the containing object, taking
     * the owner's treatTypeNamesAsObjects() setting into account.
     */
    protected void printTypeName() {

        // When type names are treated as objects, the manager stringifies them like any other
        // value; otherwise the type name is printed directly.
        if (getOwner().treatTypeNamesAsObjects()) {
            getManager().stringify(getOut(), new TypeName(getObject()));
        } else {
            getOut().print(new TypeName(getObject()));
        }

    }

}
