package dalritia.core;

/**
 * Prints a Character as a quoted literal, such as 'X', or through the message format if one is
 * set.
 */
public class CharacterStringifier extends MessageFormattableStringifierBase
{
    public CharacterStringifier()
    {
        setName("Pretty-Character-Stringifier");
        setPredicate(new IsInstanceOfPredicate(Character.class));
    }

    protected void printDefault()
    {
        getOut().print("'" + getObject() + "'");
    }
}
