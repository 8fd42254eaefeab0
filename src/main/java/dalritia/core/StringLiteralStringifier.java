package dalritia.core;

/**
 * Prints a String as a quoted literal, or through the message format if one is set.
 */
public class StringLiteralStringifier extends MessageFormattableStringifierBase
{
    public StringLiteralStringifier()
    {
        setName("String-Literal-Stringifier");
        setPredicate(new IsInstanceOfPredicate(String.class));
    }

    protected void printDefault()
    {
        getOut().print("\"" + getObject() + "\"");
    }
}
