package dalritia.singleLine;

import dalritia.BetweenChildrenHandler;
import dalritia.core.StringifierDelegateBase;

/** 
 * A base class for functors for delegating the betweenChildren() method of Stringifiers 
 * in the singleLine package.
 * Simply outputs a string;
 * Sometimes used to provide separation (such as slash or comma).
 */

public class SingleLineBetweenChildrenHandlerBase extends StringifierDelegateBase implements BetweenChildrenHandler {
    //Member data
    private String _between = "";
    
    /**
     * Constructs a <code>SingleLineBetweenChildrenHandlerBase</code> with the given separator.
     * @param between a separator, typically a slash or comma.
     */
    public SingleLineBetweenChildrenHandlerBase(String between) {
        // One separator serves every gap between children; any spacing, as in ", ", must be part
        // of the string.
        _between = between;
    }
    /** Prints the between string
     * 
     * @see BetweenChildrenHandler
     */
    public void betweenChildren() {
        // Printed exactly as given, with nothing added before or after.
        getOut().print(_between);
        
    }
    
}
