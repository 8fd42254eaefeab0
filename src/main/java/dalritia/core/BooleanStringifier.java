package dalritia.core;

/**
 * Prints a Boolean as true or false, or through the message format if one is set.
 */
public class BooleanStringifier extends MessageFormattableStringifierBase
{
    public BooleanStringifier()
    {
        setName("Pretty-Boolean-Stringifier");
        setPredicate(new IsInstanceOfPredicate(Boolean.class));
    }
}
