package dalritia.multiLine.noncollection;

import dalritia.multiLine.MultiLineBeforeChildrenHandlerBase;

/** A handler for delegating the beforeChildren() method of a NoncollectionMultiLineStringifier. */
public class NoncollectionMultiLineBeforeChildrenHandler extends MultiLineBeforeChildrenHandlerBase {
    
    /** Creates a <code>NoncollectionMultiLineBeforeChildrenHandler</code>, initializing the open string to "(" */
    public NoncollectionMultiLineBeforeChildrenHandler() {
        // Opens what the noncollection after handler closes with ")"; change both strings
        // together.
        super("(");
    }
    
}
