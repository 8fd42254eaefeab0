package dalritia.core;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;

/**
 * This is a customizable {@link dalritia.Stringifier} implementation for Longs.
 */
public class LongStringifier extends MessageFormattableStringifierBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(LongStringifier.class);
    // End Logging
   
    /**
     * The default name is Pretty-Long-Stringifier
     * The predicate defaults to <pre>new IsInstanceOfPredicate(Long.class)</pre>
     */
    public LongStringifier()
    {
        // Both name and predicate can be replaced after construction.
        setName("Pretty-Long-Stringifier");
        setPredicate(new IsInstanceOfPredicate(Long.class));
    }
    
    /**
     * The default implementation prints the long. For very common values like MIN_LONG, more concise output is produced
     */
    public void printDefault()
    {
        Long n = (Long)getObject();

        // The two extremes print as constant names. Other values are grouped by locale: 1234567L
        // prints as "1,234,567" in an English locale.
        if (n.longValue() == Long.MAX_VALUE)
        {
            getOut().print("Long.MAX_VALUE");
        }
        else if (n.longValue() == Long.MIN_VALUE)
        {
            getOut().print("Long.MIN_VALUE");
        }
        else
        {
            String formattedText = MessageFormat.format("{0}", n);
            getOut().print(formattedText);
        }
    }
}
