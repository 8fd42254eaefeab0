package dalritia.core;

import org.apache.commons.logging.Log;

/**
 * This class provides a degenerate implmentation of a Stringifier using the Null Object pattern.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.core.MessageFormattableStringifierBase
 * @see dalritia.core.StringifierBase
 */
public abstract class NullObjectStringifier extends MessageFormattableStringifierBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(NullObjectStringifier.class);
    // End Logging
    
    /**
     * The name is Null-Object-Stringifier
     * The predicate defaults to <pre>new IsInstanceOfPredicate(Null.class)</pre>
     */
    public NullObjectStringifier()
    {
        setName("Null-Object-Stringifier");
        // Matches fixIfNull replacements and any other Null implementer. The class is abstract, so
        // it is used only through subclasses.
        setPredicate(new IsInstanceOfPredicate(dalritia.Null.class));
    }
}
