package dalritia.core;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;

/**
 * This is a customizable {@link dalritia.Stringifier} implementation for Integers.
 */
public class IntegerStringifier extends MessageFormattableStringifierBase
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(IntegerStringifier.class);
    // End Logging
   
    /**
     * The default name is Pretty-Integer-Stringifier
     * The predicate defaults to <pre>new IsInstanceOfPredicate(Integer.class)</pre>
     */
    public IntegerStringifier()
    {
        // Both name and predicate can be replaced after construction.
        setName("Pretty-Integer-Stringifier");
        setPredicate(new IsInstanceOfPredicate(Integer.class));
    }
    
    /**
     * The default implementation prints the integer. For very common values like MIN_INT, more concise output is produced
     */
    public void printDefault()
    {
        Integer n = (Integer)getObject();

        // The two extremes print as constant names. Other values go through MessageFormat, which
        // applies locale grouping: 1234567 prints as "1,234,567" in an English locale.
        if (n.intValue() == Integer.MAX_VALUE)
        {
            getOut().print("Integer.MAX_VALUE");
        }
        else if (n.intValue() == Integer.MIN_VALUE)
        {
            getOut().print("Integer.MIN_VALUE");
        }
        else
        {
            String formattedText = MessageFormat.format("{0}", n);
            getOut().print(formattedText);
        }
    }
}
