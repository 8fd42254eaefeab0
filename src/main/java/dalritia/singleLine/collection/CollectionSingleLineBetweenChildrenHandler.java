/*
 * Supplies the comma printed between consecutive children of a collection in the single-line
 * format.
 */
package dalritia.singleLine.collection;

import dalritia.singleLine.SingleLineBetweenChildrenHandlerBase;

public class CollectionSingleLineBetweenChildrenHandler extends SingleLineBetweenChildrenHandlerBase {
    public CollectionSingleLineBetweenChildrenHandler() {
        super(",");
    }
}
