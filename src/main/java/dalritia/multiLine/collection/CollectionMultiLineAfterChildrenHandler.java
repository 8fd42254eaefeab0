package dalritia.multiLine.collection;

import dalritia.multiLine.MultiLineAfterChildrenHandlerBase;

/** A handler for delegating the afterChildren() method of a CollectionMultiLineStringifier. */
public class CollectionMultiLineAfterChildrenHandler extends MultiLineAfterChildrenHandlerBase {
    
    /** Creates a <code>CollectionMultiLineAfterChildrenHandler</code>, initializing the close string to "}" */
    public CollectionMultiLineAfterChildrenHandler() {
        // Must stay paired with the "{" printed by the collection before handler, or output is
        // unbalanced.
        super("}");
    }
    
}
