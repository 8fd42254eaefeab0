/*
 * Holds one stringifier's settings (name, priority, recursive ID, writer, manager, object, parent,
 * depth limit, predicate) and its nine delegates, and prints by handing control to itself or to
 * its controller. Every delegate is installed through a setter that makes this stringifier its
 * owner, so the delegate reaches the object, writer and manager through it. Parent links chain
 * stringifiers together, and the depth, root and cycle checks walk that chain upward. clone() and
 * bequeathDelegates() hand out copies of delegates, not the same instances.
 */
package dalritia.core;

import java.util.Collections;
import java.util.List;

import dalritia.AfterChildrenHandler;
import dalritia.BeforeChildrenHandler;
import dalritia.BetweenChildrenHandler;
import dalritia.ChildEnumerator;
import dalritia.ChildFilter;
import dalritia.ChildStringifier;
import dalritia.Controller;
import dalritia.InlineControlled;
import dalritia.Null;
import dalritia.StringificationManager;
import dalritia.Stringifier;
import dalritia.StringifierDelegate;
import dalritia.TSFormat;
import dalritia.TSPreference;
import dalritia.generic.io.PrettyPrintWriter;
import dalritia.generic.type.TypeName;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * Base implementation of {@link Stringifier}.
 * <p>
 * A new stringifier has the default controller, TS preference and TS format, Null Object
 * delegates for everything else, and a standard predicate with no criteria, which matches
 * nothing. Each delegate is owned by the stringifier it is set on. A clone gets its own copies
 * of the delegates.
 * <p>
 * Delegate inheritance: a delegate that is still a Null Object is accepted from the parent
 * stringifier, so a stringifier that sets no structure of its own prints with its parent's.
 */
public class StringifierBase implements Stringifier, Cloneable
{
    public StringifierBase()
    {
        // Each delegate goes through its setter, not straight into the field, so own() makes this
        // stringifier its owner; a delegate built on StringifierDelegateBase reads the object and
        // writer through its owner and would fail without one.
        setChildFilter(new NullChildFilter());
        setChildEnumerator(new NullChildEnumerator());
        setChildStringifier(new NullChildStringifier());
        setBeforeChildrenHandler(new NullBeforeChildrenHandler());
        setBetweenChildrenHandler(new NullBetweenChildrenHandler());
        setAfterChildrenHandler(new NullAfterChildrenHandler());
        setTSPreference(new DefaultTSPreference());
        setTSFormat(new DefaultTSFormat());
        setController(new DefaultController());
    }

    ///CLOVER:OFF
    public String toString()
    {
        // The manager's stack trace is expected to show stringifiers in this form, as in
        // DalritiaTest$2(name=String-Literal-Stringifier,...) in the stack trace test.
        return new TypeName(this) + "(name=" + getName() + ",priority=" + getPriority()
            + ",recursiveId=" + getRecursiveId() + ")";
    }
    ///CLOVER:ON

    /**
     * Prints the object: an inline-controlled stringifier controls itself, any other one hands
     * over to its controller.
     */
    public void stringify()
    {
        // The test is on the runtime class, so a subclass that implements InlineControlled never
        // uses its controller field, although one is still installed and copied.
        if (this instanceof InlineControlled)
        {
            ((InlineControlled) this).control();
        }
        else
        {
            getController().control();
        }
    }

    /**
     * The copy shares the predicate, and has copies of all other delegates, owned by the copy.
     */
    public Object clone()
    {
        StringifierBase theClone;
        try
        {
            // super.clone() copies every field by reference, so without the steps below the copy
            // would share the original's delegates, whose owner is still the original; the writer,
            // manager, object and parent stay shared.
            theClone = (StringifierBase) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Should not happen since this class implements Cloneable.
            throw new NestableRuntimeException(e);
        }
        // Each setter call makes theClone the owner of its fresh copy; a shallow delegate copy
        // still names the original as owner until this happens.
        theClone.setChildFilter((ChildFilter) _childFilter.clone());
        theClone.setChildEnumerator((ChildEnumerator) _childEnumerator.clone());
        theClone.setChildStringifier((ChildStringifier) _childStringifier.clone());
        theClone.setBeforeChildrenHandler((BeforeChildrenHandler) _beforeChildrenHandler.clone());
        theClone.setBetweenChildrenHandler((BetweenChildrenHandler) _betweenChildrenHandler.clone());
        theClone.setAfterChildrenHandler((AfterChildrenHandler) _afterChildrenHandler.clone());
        theClone.setTSPreference((TSPreference) _tsPreference.clone());
        theClone.setTSFormat((TSFormat) _tsFormat.clone());
        theClone.setController((Controller) _controller.clone());
        return theClone;
    }

    /**
     * Offers each delegate to the given stringifier, which gets its own copy of those it accepts.
     */
    public void bequeathDelegates(Stringifier s)
    {
        // Each candidate is cloned before it is set because the setter makes s the owner; passing
        // the parent's own instance would move its owner to s, and the parent's delegate would
        // then read s's object and writer.
        if (s.acceptChildFilter(getChildFilter()))
            s.setChildFilter((ChildFilter) getChildFilter().clone());
        if (s.acceptChildEnumerator(getChildEnumerator()))
            s.setChildEnumerator((ChildEnumerator) getChildEnumerator().clone());
        if (s.acceptChildStringifier(getChildStringifier()))
            s.setChildStringifier((ChildStringifier) getChildStringifier().clone());
        if (s.acceptBeforeChildrenHandler(getBeforeChildrenHandler()))
            s.setBeforeChildrenHandler((BeforeChildrenHandler) getBeforeChildrenHandler().clone());
        if (s.acceptBetweenChildrenHandler(getBetweenChildrenHandler()))
            s.setBetweenChildrenHandler((BetweenChildrenHandler) getBetweenChildrenHandler().clone());
        if (s.acceptAfterChildrenHandler(getAfterChildrenHandler()))
            s.setAfterChildrenHandler((AfterChildrenHandler) getAfterChildrenHandler().clone());
        if (s.acceptTSPreference(getTSPreference()))
            s.setTSPreference((TSPreference) getTSPreference().clone());
        if (s.acceptTSFormat(getTSFormat()))
            s.setTSFormat((TSFormat) getTSFormat().clone());
        // The controller is wrapped in a one-element list to fit acceptControllers(List).
        if (s.acceptControllers(Collections.singletonList(getController())))
            s.setController((Controller) getController().clone());
    }

    // Each accept method takes the candidate only in place of a Null Object.

    public boolean acceptControllers(List applicableControllers)
    {
        // Only the current controller's type decides, and the list is never read, so a controller
        // that is not a Null Object is kept even when a parent offers one.
        return _controller instanceof Null;
    }

    public boolean acceptTSPreference(TSPreference tsPreference)
    {
        return _tsPreference instanceof Null;
    }

    public boolean acceptTSFormat(TSFormat tsFormat)
    {
        return _tsFormat instanceof Null;
    }

    public boolean acceptChildFilter(ChildFilter childFilter)
    {
        return _childFilter instanceof Null;
    }

    public boolean acceptChildStringifier(ChildStringifier childStringifier)
    {
        return _childStringifier instanceof Null;
    }

    public boolean acceptBeforeChildrenHandler(BeforeChildrenHandler handler)
    {
        return _beforeChildrenHandler instanceof Null;
    }

    public boolean acceptBetweenChildrenHandler(BetweenChildrenHandler handler)
    {
        return _betweenChildrenHandler instanceof Null;
    }

    public boolean acceptAfterChildrenHandler(AfterChildrenHandler handler)
    {
        return _afterChildrenHandler instanceof Null;
    }

    public boolean acceptChildEnumerator(ChildEnumerator childEnumerator)
    {
        return _childEnumerator instanceof Null;
    }

    /**
     * True if a stringifier with the same recursive ID as the given one is already working on
     * the object, here or further up the stack.
     */
    public boolean wouldCallCauseCycle(Stringifier refStringifier, Object obj)
    {
        // The walk begins at this stringifier, not at its parent, and compares objects by
        // identity, so equal but distinct objects never count. ObjectUtils.equals treats two null
        // IDs as equal. Example: root prints a, its child prints b; child.wouldCallCauseCycle(ref,
        // a) misses at the child (b) and matches at the root.
        for (Stringifier s = this; s != null; s = s.getParentStringifier())
        {
            if (s.getObject() == obj && ObjectUtils.equals(s.getRecursiveId(), refStringifier.getRecursiveId()))
                return true;
        }
        return false;
    }

    /**
     * The number of stringifiers above this one: 0 for the root.
     */
    public int getCurrentDepth()
    {
        // Counts parent links: for root, child, grandchild, the grandchild starts at the child
        // (1), moves to the root (2), meets null and returns 2.
        int depth = 0;
        for (Stringifier s = getParentStringifier(); s != null; s = s.getParentStringifier())
            depth++;
        return depth;
    }

    public Stringifier getRootStringifier()
    {
        // Returns this when there is no parent.
        Stringifier root = this;
        while (root.getParentStringifier() != null)
            root = root.getParentStringifier();
        return root;
    }

    public boolean treatTypeNamesAsObjects()
    {
        // Fixed at false in this class; a subclass overrides it to change how type names are
        // handled.
        return false;
    }

    protected StringificationManager getManager()
    {
        // The manager is whatever setOwner() stored, and stays null until then; delegates reach
        // the same manager through getOwner().getOwner().
        return getOwner();
    }

    ////////////////////////////////////
    //
    // Accessors/Mutators
    //
    ////////////////////////////////////

    public Integer getPriority()
    {
        return _priority;
    }

    public void setPriority(Integer priority)
    {
        _priority = priority;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public Object getRecursiveId()
    {
        return _recursiveId;
    }

    public void setRecursiveId(Object recursiveId)
    {
        _recursiveId = recursiveId;
    }

    public PrettyPrintWriter getOut()
    {
        return _out;
    }

    public void setOut(PrettyPrintWriter out)
    {
        _out = out;
    }

    public StringificationManager getOwner()
    {
        return _owner;
    }

    public void setOwner(StringificationManager owner)
    {
        _owner = owner;
    }

    public Object getObject()
    {
        return _object;
    }

    public void setObject(Object obj)
    {
        _object = obj;
    }

    public int getMaxDepth()
    {
        return _maxDepth;
    }

    public void setMaxDepth(int maxDepth)
    {
        _maxDepth = maxDepth;
    }

    public Stringifier getParentStringifier()
    {
        return _parentStringifier;
    }

    public void setParentStringifier(Stringifier parentStringifier)
    {
        _parentStringifier = parentStringifier;
    }

    public String getLastFrameworkToStringResult()
    {
        return _lastFrameworkToStringResult;
    }

    public void setLastFrameworkToStringResult(String result)
    {
        _lastFrameworkToStringResult = result;
    }

    public DalritiaPredicate getPredicate()
    {
        return _predicate;
    }

    public void setPredicate(DalritiaPredicate predicate)
    {
        _predicate = predicate;
    }

    // Each delegate setter makes this stringifier the delegate's owner.

    public ChildFilter getChildFilter()
    {
        return _childFilter;
    }

    public void setChildFilter(ChildFilter childFilter)
    {
        _childFilter = (ChildFilter) own(childFilter);
    }

    public ChildEnumerator getChildEnumerator()
    {
        return _childEnumerator;
    }

    public void setChildEnumerator(ChildEnumerator childEnumerator)
    {
        _childEnumerator = (ChildEnumerator) own(childEnumerator);
    }

    public ChildStringifier getChildStringifier()
    {
        return _childStringifier;
    }

    public void setChildStringifier(ChildStringifier childStringifier)
    {
        _childStringifier = (ChildStringifier) own(childStringifier);
    }

    public BeforeChildrenHandler getBeforeChildrenHandler()
    {
        return _beforeChildrenHandler;
    }

    public void setBeforeChildrenHandler(BeforeChildrenHandler handler)
    {
        _beforeChildrenHandler = (BeforeChildrenHandler) own(handler);
    }

    public BetweenChildrenHandler getBetweenChildrenHandler()
    {
        return _betweenChildrenHandler;
    }

    public void setBetweenChildrenHandler(BetweenChildrenHandler handler)
    {
        _betweenChildrenHandler = (BetweenChildrenHandler) own(handler);
    }

    public AfterChildrenHandler getAfterChildrenHandler()
    {
        return _afterChildrenHandler;
    }

    public void setAfterChildrenHandler(AfterChildrenHandler handler)
    {
        _afterChildrenHandler = (AfterChildrenHandler) own(handler);
    }

    public TSPreference getTSPreference()
    {
        return _tsPreference;
    }

    public void setTSPreference(TSPreference tsPreference)
    {
        _tsPreference = (TSPreference) own(tsPreference);
    }

    public TSFormat getTSFormat()
    {
        return _tsFormat;
    }

    public void setTSFormat(TSFormat tsFormat)
    {
        _tsFormat = (TSFormat) own(tsFormat);
    }

    public Controller getController()
    {
        return _controller;
    }

    public void setController(Controller controller)
    {
        _controller = (Controller) own(controller);
    }

    private StringifierDelegate own(StringifierDelegate delegate)
    {
        // Replaces any earlier owner, which is why clone() and bequeathDelegates() pass copies,
        // not shared instances.
        delegate.setOwner(this);
        return delegate;
    }

    private Integer _priority = null;
    private String _name = null;
    /**
     * wouldCallCauseCycle compares it, null equal to null, to decide whether two stringifiers
     * count as the same.
     */
    private Object _recursiveId = null;
    private PrettyPrintWriter _out = null;
    private StringificationManager _owner = null;
    private Object _object = null;
    /**
     * getCurrentDepth() returns an int, so no parent chain can reach this default.
     */
    private int _maxDepth = Integer.MAX_VALUE;
    /**
     * Null for a root; getCurrentDepth, getRootStringifier and wouldCallCauseCycle all walk this
     * link.
     */
    private Stringifier _parentStringifier = null;
    private String _lastFrameworkToStringResult = null;
    /**
     * Each instance starts with its own predicate, but clone() shares it between a stringifier and
     * its copy.
     */
    private DalritiaPredicate _predicate = new DefaultStandardPredicate();
    /**
     * These fields have no initializer; the constructor fills each one, and clone() and
     * bequeathDelegates() call clone() on them, so none may be null. A null passed to a setter
     * fails in own() before the field changes.
     */
    private ChildFilter _childFilter;
    private ChildEnumerator _childEnumerator;
    private ChildStringifier _childStringifier;
    private BeforeChildrenHandler _beforeChildrenHandler;
    private BetweenChildrenHandler _betweenChildrenHandler;
    private AfterChildrenHandler _afterChildrenHandler;
    private TSPreference _tsPreference;
    private TSFormat _tsFormat;
    private Controller _controller;
}
