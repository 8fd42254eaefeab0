package dalritia.generic.collection;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides a collection of utilities that make working with arrays easier.
 *
 */
public class ArrayUtils {
  private static Log log = LogFactory.getLog(ArrayUtils.class);
 
  /**
   * This method returns a list representing the data in 'arr'.  This
   * method basically wraps the existing Arrays.asList() method, but
   * also accepts arrays of primitives.  As such, its
   * processing is the following: if 'arr' is null, returns null.  If
   * 'arr' is not an array, throws an IllegalArgumentException.  
   * Otherwise, returns a list containing the elements of the array.
   *
   * @param arr the array to convert to a list.  Must be an array.  May be null.
   * @return a list containing the contents of the array, or null if the argument was null.
   */
  public static List safeArrayAsList(final Object arr) {
    if (arr == null) return null;
    List result = null;
    if (arr.getClass().isArray()) {
      try {
        // Arrays.asList wraps an Object[] without copying, so the list is fixed-size and writes go
        // through to the array. A primitive array fails this cast and takes the copying path
        // below.
        result = Arrays.asList((Object[])arr);
      }
      catch (ClassCastException e) {
        /* Since the argument is an array of primitives, copy the elements to a new list. */
        List l = new ArrayList();
        // Array.get boxes each element; for example int[]{1, 2} becomes a new ArrayList holding
        // Integer 1 and Integer 2, which does not share storage with 'arr'.
        for (int i = 0; i < Array.getLength(arr); i++) {
          l.add(Array.get(arr, i));
        }
        result = l;
      }
    }
    else throw new IllegalArgumentException("Array type expected but type '" + arr.getClass().getName() + "' " +
                                            "passed.");
    return result;
  }
}
