/*
 * Prints one collection child on a single line: the key and an equals sign unless the keys are
 * generated, then the value, which the manager stringifies recursively.
 */
package dalritia.singleLine.collection;

import dalritia.core.ChildStringifierBase;

public class CollectionSingleLineChildStringifier extends ChildStringifierBase {
        public void printChild() {
            boolean gened = getChildEnumerator().areKeysGenerated();
            if (!gened) {
                // only real keys are printed, generated ones are skipped
                if (treatChildKeysAsObjects()) {
                    // Object keys go through the manager so they are formatted like any other
                    // value.
                    getManager().stringify(getOut(), getChildKey());
                }
                else {
                    getOut().print(getChildKey());
                }
                getOut().print("=");
            }
            getManager().stringify(getOut(), getChildValue());
        }
    }
