package dalritia.singleLine;

import dalritia.AfterChildrenHandler;
import dalritia.core.StringifierDelegateBase;

/** 
 * A base class for functors for delegating the afterChildren() method of Stringifiers 
 * in the singleLine package. 
 * Simply outputs a string (such as a closing brace).
 * Sometimes used to represent pairs of braces (a before handler would output the other).
 */

public class SingleLineAfterChildrenHandlerBase extends StringifierDelegateBase implements AfterChildrenHandler {
    //Member data
    private String _close = "";
    
    /**
     * Constructs a <code>SingleLineAfterChildrenHandlerBase</code> with the given brace.
     * @param close A close brace, as the closing part of the pair.
     */
    public SingleLineAfterChildrenHandlerBase(String close) {
        // One close string serves every object this handler ends; an empty string prints nothing.
        _close = close;
    }
    /** Prints the close-brace string
     * 
     * @see AfterChildrenHandler
     */
    public void afterChildren() {
        // Prints the string as given, with no added spacing or newline; pairs with the open string
        // of a before handler.
        getOut().print(_close);
        
    }
    
}
