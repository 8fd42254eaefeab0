package dalritia.multiLine.noncollection;

import dalritia.multiLine.MultiLineBetweenChildrenHandlerBase;

/** A handler for delegating the betweenChildren() method of a NoncollectionMultiLineStringifier. */
public class NoncollectionMultiLineBetweenChildrenHandler extends MultiLineBetweenChildrenHandlerBase {
    
}
