package dalritia.singleLine;

import dalritia.core.BeforeChildrenHandlerBase;

/** 
 * A base class for functors for delegating the beforeChildren() method of Stringifiers 
 * in the singleLine package.
 * Prints the type name, then an open string.
 * Sometimes used to repesent pairs of braces (an AfterChildrenHandler would output the other).
 */

public class SingleLineBeforeChildrenHandlerBase extends BeforeChildrenHandlerBase {
    //Member data
    private String _open = "";
    
    /**
     * Constructs a <code>SingleLineBeforeChildrenHandlerBase</code> with the given brace.
     * @param open An open brace, as the opening part of the pair.
     */
    public SingleLineBeforeChildrenHandlerBase(String open) {
        // One open string serves every object this handler starts; an empty string leaves only the
        // type name.
        _open = open;
    }
    /** Prints the type name and the open-brace string
     * @see BeforeChildrenHandlerBase
     */
    public void beforeChildren() {
        // The type name comes first so the open brace follows it directly, as in a type name then
        // "{".
        printTypeName();
        getOut().print(_open);
    }
    
}
