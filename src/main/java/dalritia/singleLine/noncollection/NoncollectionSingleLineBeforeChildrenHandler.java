/*
 * Supplies the opening square bracket printed before an object's children in the single-line
 * non-collection format.
 */
package dalritia.singleLine.noncollection;

import dalritia.singleLine.SingleLineBeforeChildrenHandlerBase;

public class NoncollectionSingleLineBeforeChildrenHandler extends SingleLineBeforeChildrenHandlerBase {
    public NoncollectionSingleLineBeforeChildrenHandler() {
        super("[");
    }
}
