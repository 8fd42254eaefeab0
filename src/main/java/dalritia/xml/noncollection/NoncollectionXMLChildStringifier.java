/*
 * Prints one child as an element named by its key, letting the manager stringify the value between
 * the tags.
 */
package dalritia.xml.noncollection;

import dalritia.core.ChildStringifierBase;

public class NoncollectionXMLChildStringifier extends ChildStringifierBase {
    
    public void printChild() {
        getOut().print("<" + getChildKey() + ">");
        getManager().stringify(getOut(), getChildValue());
        getOut().print("</" + getChildKey() + ">");
    }
}
