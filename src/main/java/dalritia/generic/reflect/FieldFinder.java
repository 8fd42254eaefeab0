package dalritia.generic.reflect;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

//--------------------------------------------------------------
public class FieldFinder
  {
//--------------------------------------------------------------
/** Find all of the declared fields of objectClass and its superclasses, up to but excluding Object.
*/
public static Iterator findFields(Class objectClass)
  {
  return findFields(objectClass, null);
  }
//--------------------------------------------------------------
/** Find all of the fields of objectClass and its superclasses, up to but excluding Object, that are accepted by the
filter.  A null filter accepts every field; the filter may end the search by setting stop[0].
*/
public static Iterator findFields(Class objectClass, Filter filter)
  {
  List result = new ArrayList();
  String constantName = null;
  boolean done = false;
  // The walk ends at Object, at a null superclass (for example an interface or primitive class),
  // or once the filter sets stop.
  while ((!done) && (null != objectClass) && (!Object.class.equals(objectClass)))
    {
    Field[] fields = getDeclaredFields(objectClass);
    for (int i = 0; i < fields.length; i++)
      {
      Field f = fields[i];
      if (filter == null)
        result.add(f);
      else
        {
        // A fresh flag for each field, so only the field that sets it ends the search.
        boolean[] stop = { false };
        boolean doAccept = filter.accept(f, stop);
        if (doAccept)
          result.add(f);
        // Stopping skips this class's remaining fields and all superclasses; the field that set
        // stop is still kept if accepted.
        if (stop[0])
          {
          done = true;
          break;
          }
        }
      }
    // Subclass fields are listed before superclass fields.
    objectClass = objectClass.getSuperclass();
    }
  return result.iterator();
  }
//--------------------------------------------------------------
/**     <p>Returns the declared fields of c, caching them per class in a weak hash map.
        </p>
*/
public static Field[] getDeclaredFields(Class c)
  {
  Field[] result = null;
  // WeakHashMap is not thread-safe, so reads and writes share one lock. Weak keys, and arrays
  // held softly since their fields refer to the class, let unloaded classes drop out. The cached
  // array is shared between callers.
  synchronized (_fields)
    {
    SoftReference cached = (SoftReference) _fields.get(c);
    result = (null == cached) ? null : (Field[]) cached.get();
    if (null == result)
      {
      result = c.getDeclaredFields();
      _fields.put(c, new SoftReference(result));
      }
    }

  return result;
  }
//--------------------------------------------------------------
private static Map _fields = new WeakHashMap();
//--------------------------------------------------------------
public static Object getFieldValue(Field f, Object inObject)
  {
  // The old flag is restored afterwards. A null result means either a null value or an
  // IllegalAccessException. The Field is shared through the cache, so one caller at a time
  // changes its flag.
  synchronized (f)
    {
    boolean oldFlag = f.isAccessible();
    Object result = null;
    try
      {
      f.setAccessible(true);
      result = f.get(inObject);
      }
    catch (java.lang.IllegalAccessException e)
      {
      }
    finally
      {
      f.setAccessible(oldFlag);
      }
    return result;
    }
  }
//--------------------------------------------------------------
/** Implement this interface if you'd like to call
{@link FieldFinder#findFields(Class, FieldFinder.Filter)}.  You will serve as a filter.
*/
public static interface Filter
  {
  /**
   * Return true to include f. Set stop[0] to true to end the search after this field.
   */
  public boolean accept(Field f, boolean[] stop);
  }
//--------------------------------------------------------------
  }
