package dalritia.core;

import org.apache.commons.logging.Log;

/**
 * Suppresses output, printing a placeholder instead of the object.
 */
public class SilenceStringifier extends MessageFormattableStringifierBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(SilenceStringifier.class);
    // End Logging
    
    public SilenceStringifier()
    {
        // No predicate is set here.
        setName("Silence");
    }
    
    public void printDefault()
    {
        // Used only when no message format is set; with a format, the object is still printed.
        getOut().print("<<omitted>>");
    }
}
