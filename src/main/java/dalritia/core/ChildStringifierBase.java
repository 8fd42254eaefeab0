package dalritia.core;

import dalritia.ChildStringifier;

/**
 * Provides support for ChildStringifier implementations.
 *
 * @see dalritia.ChildStringifier
 */
public abstract class ChildStringifierBase extends StringifierDelegateBase
        implements ChildStringifier {

    /**
     * Indicates that keys are not objects by default.
     *
     * @return false always
     *
     * @see dalritia.ChildStringifier#treatChildKeysAsObjects()
     */
    public boolean treatChildKeysAsObjects() {
        // Subclasses override this to return true.
        return false;
    }

    ////////////////////////////////////
    //
    // Accessors/Mutators
    //
    ////////////////////////////////////

    public void setChildKey(Object key) {
        // The controller sets key, index, value and type before each printChild() call. They
        // describe only the child currently being printed.
        _childKey = key;
    }

    public void setChildValue(Object value) {
        _childValue = value;
    }

    public Object getChildKey() {
        return _childKey;
    }

    public Object getChildValue() {
        return _childValue;
    }

    public void setChildIndex(int i) {
        _childIndex = i;
    }

    public int getChildIndex() {
        return _childIndex;
    }

    /**
     * Provides a clone of this object, zeroing out fields
     * such as child key and value.
     *
     * @return the clone
     */
    @Override
    public Object clone() {

        // Per-child state is reset so a clone never carries over the child its source was
        // printing.
        ChildStringifierBase theClone =
            (ChildStringifierBase) super.clone();

        theClone._childType = null;
        theClone._childValue = null;
        theClone._childKey = null;
        theClone._childIndex = 0;

        return theClone;

    }

    public void setChildType(Class value) {
        _childType = value;
    }

    public Class getChildType() {
        return _childType;
    }

    protected int getChildCount() {
        // This counts the children the enumerator kept after filtering and the maximum limit, not
        // the object's raw elements.
        return getChildEnumerator().getChildKeyList().size();
    }

    /**
     * Child stringification is essentially performed by a ChildStringifier.
     * This occurs in a series of discrete phases:
     * <ol>
     *   <li>The child enumeration pattern is applied.  Children are found.</li>
     *   <li>The {@link BeforeChildrenHandler} is notified, as children are
     *   about to be printed.</li>
     *   <li>The child stringification pattern, which is implemented in
     *   classes implementing this method, is called once for each child.
     *   The child value, key, index in the list of children and some other
     *   pieces of information are set for each call.</li>
     *   <li>The {@link BetweenChildrenHandler} is notified between each of the
     *   children.</li>
     *   <li>The {@link AfterChildrenHandler} is notified, after the last child
     *   has been stringified.</li>
     * </ol>
     */
    public abstract void printChild();

    /**
     * Transient per-child state. clone() resets it, and the controller clears key, value and type
     * once all children are done.
     */
    private transient Class _childType = null;
    private transient Object _childValue = null;
    private transient Object _childKey = null;
    private transient int _childIndex = 0;

}
