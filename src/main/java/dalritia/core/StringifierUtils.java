package dalritia.core;

import dalritia.Stringifier;

/**
 * Reads what the parent stringifier assigned to the child it is printing: its key (the name),
 * its type and the parent's own object. Each returns null for a root stringifier.
 */
public class StringifierUtils
{
    public static String getNameAssignedByParent(Stringifier s)
    {
        return getNameAssignedByParent(s, new boolean[1]);
    }

    /**
     * generated[0] is set true when the parent's keys are generated positions.
     */
    public static String getNameAssignedByParent(Stringifier s, boolean[] generated)
    {
        Stringifier parent = s.getParentStringifier();
        if (parent == null)
            return null;
        generated[0] = parent.getChildEnumerator().areKeysGenerated();
        Object key = parent.getChildStringifier().getChildKey();
        return key == null ? null : key.toString();
    }

    public static Class getTypeAssignedByParent(Stringifier s)
    {
        Stringifier parent = s.getParentStringifier();
        return parent == null ? null : parent.getChildStringifier().getChildType();
    }

    public static Object getParentObject(Stringifier s)
    {
        Stringifier parent = s.getParentStringifier();
        return parent == null ? null : parent.getObject();
    }
}
