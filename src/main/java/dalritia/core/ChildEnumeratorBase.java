package dalritia.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalritia.ChildEnumerator;

/**
 * Provides a base for ChildEnumerator implementations, keeping the found
 * children, their types and the ordered list of their keys.
 */
public abstract class ChildEnumeratorBase extends StringifierDelegateBase
        implements ChildEnumerator {

    /**
     * Provides a clone of this object, creating new maps and lists.
     *
     * @return the clone
     */
    @Override
    public Object clone() {

        // super.clone() would share this enumerator's collections. Fresh ones stop the clone from
        // filling or clearing them, and the clone starts with no children.
        ChildEnumeratorBase theClone =
            (ChildEnumeratorBase) super.clone();

        theClone._childMap = new HashMap();
        theClone._childTypeMap = new HashMap();
        theClone._childKeyList = new ArrayList();

        return theClone;

    }

    /**
     * Provides the maximum number of children a ChildEnumerator should
     * add to the child type, map and key list maps.
     *
     * @return the maximum number of children desired; default = Integer.MAX_VALUE
     */
    public int getMaxChildren() {
        // The default of Integer.MAX_VALUE imposes no practical limit.
        return _maxChildren;
    }

    /**
     * Sets the maximum number of children a ChildEnumerator should
     * add to the child type, map and key list maps.  See
     * {@link #getMaxChildren()}.
     *
     * @param n the maximum number of children desired
     */
    public void setMaxChildren(int n) {
        _maxChildren = n;
    }

    /**Provides an unmodifiable version of the maps of child object types.
     *
     * @return the map
     * @see dalritia.ChildEnumerator#getChildTypeMap()
     */
    public Map getChildTypeMap() {
        // A read-only view, so later changes made through getModifiableChildTypeMap() remain
        // visible through it.
        return Collections.unmodifiableMap(getModifiableChildTypeMap());
    }

    /**
     * Returns true if keys are auto-generated.
     *
     * @return true if they are auto-generated; false by default
     */
    public boolean areKeysGenerated() {
        // Subclasses return true when they invent keys, such as list positions, instead of using
        // the object's own keys.
        return false;
    }

    /**
     * Provides an unmodifiable map of the children found by this enumerator.
     *
     * @return the map
     * @see dalritia.ChildEnumerator#getChildMap()
     */
    public Map getChildMap() {
        return Collections.unmodifiableMap(getModifiableChildMap());
    }

    /**
     * Provides an unmodifiable ordered list of the keys for the children found by
     * this enumerator.
     *
     * @return the list
     * @see dalritia.ChildEnumerator#getChildKeyList()
     */
    public List getChildKeyList() {
        return Collections.unmodifiableList(getModifiableChildKeyList());
    }

    /**
     * Returns a modifiable version of the children map.
     * @return the map
     */
    protected Map getModifiableChildMap() {
        // Subclasses fill the map, the type map and the key list together. Every key in the list
        // should also be a key in both maps.
        return _childMap;
    }

    /**
     * Returns a modifiable version of the child type map.
     * @return the map
     */
    protected Map getModifiableChildTypeMap() {
        return _childTypeMap;
    }

    /**
     * Returns a modifiable version of the ordered list of child keys.
     * @return the list
     */
    protected List getModifiableChildKeyList() {
        return _childKeyList;
    }

    /**
     * Transient, so children are never serialized. They describe only the most recent
     * findChildren() call.
     */
    private transient Map _childMap = new HashMap();
    private transient Map _childTypeMap = new HashMap();
    private transient List _childKeyList = new ArrayList();
    private int _maxChildren = Integer.MAX_VALUE;

}
