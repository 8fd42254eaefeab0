/*
 * Copies an object by reflectively calling a public no-argument method whose name the caller
 * supplies, and falls back to a serialization round trip when no such method exists. A null source
 * gives null, and other failures come out as an unchecked NestableRuntimeException wrapping the
 * cause.
 */
package dalritia.generic.object;

import java.io.Serializable;
import java.lang.reflect.Method;

import dalritia.generic.type.TypeName;

import org.apache.commons.lang.SerializationUtils;
import org.apache.commons.lang.exception.NestableRuntimeException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

//--------------------------------------------------------------
public class ObjectUtils
  {
//--------------------------------------------------------------
/** Some objects can create clones of themselves efficiently, so why not call their clone() method?  If not, then we'll
use the SerializationUtils.clone() method.
*/
public static Object cloneObjectEfficiently(Object source, String cloneMethodName)
  {
  if (null == source)
    return null;

  log.debug("Cloning a " + new TypeName(source));

  Class c = source.getClass();
  Object theClone = null;
  try
    {
    // getMethod finds only public methods, inherited ones included, that take no arguments. If
    // there is none it throws NoSuchMethodException, which leads to the serialization fallback.
    Method cloneMethod = c.getMethod(cloneMethodName);
    theClone = cloneMethod.invoke(source);
    }
  catch (NoSuchMethodException e)
    {
    // The clone method doesn't exist: drop down to SerializationUtils.clone()
    if (source instanceof Serializable)
      {
      if (log.isWarnEnabled())
        {
        log.warn("Using SerializationUtils.clone() on an instance of "
                 + new TypeName(source)
                 + " because ["
                 + e
                 + "].  This method of cloning is slow and will reduce performance considerably."
                 );
        }
      // This is a deep copy through serializing and deserializing, so the whole object graph
      // reachable from source must be serializable.
      theClone = SerializationUtils.clone((Serializable) source);
      }
    else
      throw new NestableRuntimeException(e);
    }
  catch (Exception e)
    {
    // Also wraps failures from the invocation itself, such as an exception thrown inside the clone
    // method or an inaccessible method.
    throw new NestableRuntimeException(e);
    }

  return theClone;
  }
//--------------------------------------------------------------
private static Log log = LogFactory.getLog(ObjectUtils.class);
//--------------------------------------------------------------
  }
