package dalritia.core;

/**
 * A plain stringifier with the {@link StringifierBase} defaults, configured by whoever creates it.
 */
public class DefaultStringifier extends StringifierBase
{
    public DefaultStringifier()
    {
    }
}
