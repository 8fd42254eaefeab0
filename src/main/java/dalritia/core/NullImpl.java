package dalritia.core;

import java.io.Serializable;

import dalritia.Null;

/**
 * Null Object implementation of {@link dalritia.Null}; named NullImpl since "null" is a Java reserved word.
 * 
 * @see dalritia.Null
 * @see dalritia.core.DalritiaImplUtils
 * @see dalritia.core.DalritiaImplUtils#fixIfNull(Object)
 */
public class NullImpl implements Serializable, Null
{
    /**
     * Returns the string "null"
     * This string is consistent with the default behavior of String.valueOf(Object)
     */
    public String toString()
    {
        return "null";
    }
    
    // Object overrides
    public boolean equals(Object other)
    {
        // Equal to any Null implementation, not only to NullImpl.
        return other instanceof Null;
    }
    
    public int hashCode()
    {
        // Every NullImpl hashes the same, which agrees with equals among NullImpl instances.
        return (this.toString()).hashCode();
    }
}
