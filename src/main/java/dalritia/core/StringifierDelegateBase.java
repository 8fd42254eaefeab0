package dalritia.core;

import java.io.Serializable;

import dalritia.ChildEnumerator;
import dalritia.StringificationManager;
import dalritia.Stringifier;
import dalritia.StringifierDelegate;
import dalritia.generic.io.PrettyPrintWriter;

import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * Base for all stringifier delegates. It keeps the recursive ID and the owning
 * stringifier, and reaches the owner's object, writer, manager and child
 * enumerator for its subclasses.
 */
public class StringifierDelegateBase implements StringifierDelegate, Cloneable, Serializable
{
    /**
     * A shallow copy. The stringifier that uses the copy sets itself as its owner.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Should not happen since this class implements Cloneable.
            throw new NestableRuntimeException(e);
        }
    }

    public Object cloneMe()
    {
        return clone();
    }

    public Object getRecursiveId()
    {
        return _recursiveId;
    }

    public void setRecursiveId(Object recursiveId)
    {
        _recursiveId = recursiveId;
    }

    public Stringifier getOwner()
    {
        return _owner;
    }

    public void setOwner(Stringifier owner)
    {
        _owner = owner;
    }

    /**
     * The owner's object, the one being stringified.
     */
    protected Object getObject()
    {
        return getOwner().getObject();
    }

    protected PrettyPrintWriter getOut()
    {
        return getOwner().getOut();
    }

    protected StringificationManager getManager()
    {
        return getOwner().getOwner();
    }

    protected ChildEnumerator getChildEnumerator()
    {
        return getOwner().getChildEnumerator();
    }

    private Object _recursiveId = null;
    private transient Stringifier _owner = null;
}
