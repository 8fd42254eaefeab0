/*
 * Prints one child of a non-collection object as key, equals sign and value; unlike the collection
 * variant, it never skips the key.
 */
package dalritia.singleLine.noncollection;

import dalritia.core.ChildStringifierBase;

public class NoncollectionSingleLineChildStringifier extends ChildStringifierBase {
    public void printChild() {
        if (treatChildKeysAsObjects()) {
            getManager().stringify(getOut(), getChildKey());
        }
        else {
            getOut().print(getChildKey());
        }
        getOut().print("=");
        getManager().stringify(getOut(), getChildValue());
    }
}
