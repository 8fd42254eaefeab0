/*
 * Supplies the closing square bracket printed after an object's children in the single-line
 * format.
 */
package dalritia.singleLine.noncollection;

import dalritia.singleLine.SingleLineAfterChildrenHandlerBase;

public class NoncollectionSingleLineAfterChildrenHandler extends SingleLineAfterChildrenHandlerBase {
    public NoncollectionSingleLineAfterChildrenHandler() {
        super("]");
    }
}
