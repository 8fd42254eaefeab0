package dalritia.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import dalritia.ChildFilter;

/**
 * Enumerates the instance fields of an object, subclass fields first. The key of a child is the
 * field name and its type is the declared type of the field.
 */
public class FieldChildEnumerator extends ChildEnumeratorBase
{
    public void findChildren(ChildFilter filter)
    {
        getModifiableChildMap().clear();
        getModifiableChildTypeMap().clear();
        getModifiableChildKeyList().clear();

        Object obj = getObject();
        for (Iterator it = FieldFinder.findFields(obj.getClass()); it.hasNext(); )
        {
            Field f = (Field) it.next();
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            Object key = f.getName();
            Object value = DalritiaImplUtils.fixIfNull(FieldFinder.getFieldValue(f, obj));
            Object[] newKey = new Object[] {null};
            // The field itself is the enumerator-specific data.
            if (filter.filter(key, value, newKey, f) && getModifiableChildKeyList().size() < getMaxChildren())
            {
                if (newKey[0] != null)
                    key = newKey[0];
                getModifiableChildMap().put(key, value);
                getModifiableChildTypeMap().put(key, f.getType());
                getModifiableChildKeyList().add(key);
            }
        }
    }
}
