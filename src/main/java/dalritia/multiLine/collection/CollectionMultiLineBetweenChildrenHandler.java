package dalritia.multiLine.collection;

import dalritia.multiLine.MultiLineBetweenChildrenHandlerBase;

/** A handler for delegating the betweenChildren() method of a CollectionMultiLineStringifier. */
public class CollectionMultiLineBetweenChildrenHandler extends MultiLineBetweenChildrenHandlerBase {
    
}
