/*
 * Wraps each child value in tags named after its key, or named element instead when the enumerator
 * generated the keys.
 */
package dalritia.xml.collection;

import dalritia.core.ChildStringifierBase;

public class CollectionXMLChildStringifier extends ChildStringifierBase {
    public void printChild() {
        Object name = getChildKey();
        if (getChildEnumerator().areKeysGenerated())
            name = "element";
        getOut().print("<" + name + ">");
        getManager().stringify(getOut(), getChildValue());
        getOut().print("</" + name + ">");
    }
}
