package dalritia.core;

import java.io.Serializable;

import dalritia.PredicateContext;
import dalritia.Stringifier;

import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * This is an abstract base class implementing a {@link DalritiaPredicate}.
 * 
 * @see dalritia.Stringifier
 * @see dalritia.core.StringifierBase
 */
public abstract class PredicateBase implements DalritiaPredicate, Cloneable, Serializable
{
    /**
     * A clone shares field references with the original.
     */
    public Object clone()
    {
        try
        {
            // shallow clone
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Should not happen since this class implements Cloneable.
            throw new NestableRuntimeException(e);
        }
    }
    
    protected Object getObject()
    {
        // The subject is whatever object the current stringifier holds, so test() depends on a
        // stringifier being current.
        return this.getStringifier().getObject();
    }

    protected Stringifier getStringifier()
    {
        // The context is read on every call rather than stored, so a clone follows whichever
        // stringifier is current.
        return PredicateContext.getCurrentStringifier();
    }
}
