package dalritia.multiLine.noncollection;

import dalritia.multiLine.MultiLineAfterChildrenHandlerBase;

/** A handler for delegating the afterChildren() method of a NoncollectionMultiLineStringifier. */
public class NoncollectionMultiLineAfterChildrenHandler extends MultiLineAfterChildrenHandlerBase {
    
    /** Creates a <code>NoncollectionMultiLineAfterChildrenHandler</code>, initializing the close string to ")" */
    public NoncollectionMultiLineAfterChildrenHandler() {
        // Closes the "(" printed by the noncollection before handler; the two strings must stay a
        // pair.
        super(")");
    }
    
}
