/*
 * Supplies the vertical bar that separates consecutive children of a non-collection object on a
 * single line.
 */
package dalritia.singleLine.noncollection;

import dalritia.singleLine.SingleLineBetweenChildrenHandlerBase;

public class NoncollectionSingleLineBetweenChildrenHandler extends SingleLineBetweenChildrenHandlerBase {
    public NoncollectionSingleLineBetweenChildrenHandler() {
        super("|");
    }
}
