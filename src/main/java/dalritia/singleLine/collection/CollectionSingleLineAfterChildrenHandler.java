/*
 * Supplies the closing brace printed after a collection's children in the single-line format.
 */
package dalritia.singleLine.collection;

import dalritia.singleLine.SingleLineAfterChildrenHandlerBase;

public class CollectionSingleLineAfterChildrenHandler extends SingleLineAfterChildrenHandlerBase {
    public CollectionSingleLineAfterChildrenHandler() {
        super("}");
    }
}
