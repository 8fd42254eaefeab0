package dalritia.multiLine.collection;

import dalritia.multiLine.MultiLineBeforeChildrenHandlerBase;

/** A handler for delegating the beforeChildren() method of a CollectionMultiLineStringifier. */
public class CollectionMultiLineBeforeChildrenHandler extends MultiLineBeforeChildrenHandlerBase {
    
    /** Creates a <code>CollectionMultiLineBeforeChildrenHandler</code>, initializing the open string to "{" */
    public CollectionMultiLineBeforeChildrenHandler() {
        // Opens what the collection after handler closes with "}"; change both strings together.
        super("{");
    }
    
}
