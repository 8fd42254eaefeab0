package dalritia.core;

import java.text.MessageFormat;

import dalritia.InlineControlled;
import dalritia.MessageFormattableStringifier;

import org.apache.commons.logging.Log;

/**
 * This default implementation supports using message format customization
 * with java.text.MessageFormat format strings.
 * 
 * @see dalritia.MessageFormattableStringifier
 * @see dalritia.core.MessageFormattableStringifierBase
 * @see dalritia.core.StringifierBase
 */
public class MessageFormattableStringifierBase extends StringifierBase implements MessageFormattableStringifier, InlineControlled
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(MessageFormattableStringifierBase.class);
    // End Logging
    
    private String _fmt = null;
    
    /**
     * MessageFormat string to use to customize this Stringifer. This is only used if the message format is not null.
     * In absence of this, the default implementation is to print the stringified object using the objects String.valueOf method
     */
    public void setMessageFormat(String fmt)
    {
        _fmt = fmt;
    }
    
    public String getMessageFormat()
    {
        return _fmt;
    }
    
    public void control()
    {
        getObject();
        
        // With no format, output comes from printDefault, which subclasses override.
        if (getMessageFormat() == null)
        {
            printDefault();
        }
        else
        {
            // Strategy pattern Use MessageFormat to format string
            Object[] arguments = getArgs();
            // Format indices refer to getArgs positions. "Value: {0}" with 5 prints "Value: 5". A
            // single quote escapes in MessageFormat, so write "it''s {0}".
            String formattedText = MessageFormat.format(getMessageFormat(), arguments);
            getOut().print(formattedText);
        }
    }
    
    /**
     * Arguments passed to the message format.
     */
    protected Object[] getArgs()
    {
        // Overriding this changes what {0}, {1} and later indices refer to.
        return new Object[]{ getObject() };
    }
    
    /**
     * Output used when no message format is set.
     */
    protected void printDefault()
    {
        // Reached only when no message format is set.
        getOut().print(getObject());
    }
}
