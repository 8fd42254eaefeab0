/*
 * Supplies the opening brace printed before a collection's children in the single-line format.
 */
package dalritia.singleLine.collection;

import dalritia.singleLine.SingleLineBeforeChildrenHandlerBase;

public class CollectionSingleLineBeforeChildrenHandler extends SingleLineBeforeChildrenHandlerBase {
    public CollectionSingleLineBeforeChildrenHandler() {
        super("{");
    }
}
