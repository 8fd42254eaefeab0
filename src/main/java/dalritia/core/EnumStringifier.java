/*
 * Prints an object as a symbolic constant name followed by its string value. control() first looks
 * up the object's toString() in an explicit name-to-value map. Otherwise it scans the static final
 * fields of a configured class, or of the parent object's class, for one whose value has the same
 * toString(), and uses that field's name. When nothing matches, the name prints as "<<unmapped>>".
 * printEnumeration writes the pair either as key(value) or through a MessageFormat pattern.
 */
package dalritia.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import dalritia.InlineControlled;
import dalritia.MessageFormattableStringifier;
import dalritia.generic.type.TypeName;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.apache.commons.logging.Log;

public class EnumStringifier extends StringifierBase implements MessageFormattableStringifier, InlineControlled
{
  private static Log log = DalritiaImplUtils.getStaticLog(EnumStringifier.class);

  private Class _classDeclaringConstants = null;
  /**
   * A bidirectional map lets control() find a name from the value string. Because it is
   * one-to-one, putting a value already mapped under another key replaces that older mapping.
   */
  private BidiMap _constants = new DualHashBidiMap();
  private String _fmt = null;

  public void setMessageFormat(String fmt)
  {
    _fmt = fmt;
  }

  public String getMessageFormat()
  {
    return _fmt;
  }

  public void clearConstants()
  {
    getModifiableConstants().clear();
  }

  /**
   * The key is the name that gets printed, and the value is compared with the object's toString().
   * Example: putConstant("RED", "1") with an Integer 1 object prints "RED(1)".
   */
  public void putConstant(Object key, String value)
  {
    if (log.isDebugEnabled())
      log.debug("putConstant(key='" + key + "', value='" + value + "'");
    getModifiableConstants().put(key, value);
  }

  public void removeConstant(Object key)
  {
    getModifiableConstants().remove(key);
  }

  /**
   * Returns a read-only view, so callers must use putConstant and removeConstant to make changes.
   */
  public Map getConstants()
  {
    return Collections.unmodifiableMap(getModifiableConstants());
  }

  public void setClassDeclaringConstants(Class c)
  {
    _classDeclaringConstants = c;
  }

  public Class getClassDeclaringConstants()
  {
    return _classDeclaringConstants;
  }

  public String toString()
  {
    return super.toString() + "(_constants=" + _constants + ",_classDeclaringConstants=" + new TypeName(_classDeclaringConstants) + ")";
  }

  /**
   * Example: with format "{0}={1}", key "RED" and value "1" print "RED=1".
   */
  public void printEnumeration(Object key, String value)
  {
    if (key == null)
      key = "<<unmapped>>";
    if (getMessageFormat() == null)
    {

// No message format exists: print the key followed by the
// value in parentheses.
      getOut().print(key + "(" + value + ")");
    }
    else
    {

// A message format has been specified.  {0} is the key and
// {1} is the value.
      Object[] arguments = {key, value};
      String formattedText = MessageFormat.format(getMessageFormat(), arguments);
      getOut().print(formattedText);
    }
  }

  public void control()
  {
    if (log.isDebugEnabled())
      log.debug("Starting control()");
    // Explicit constants take precedence. A value with no mapping prints as unmapped, as in the
    // field search below.
    if (!getModifiableConstants().keySet().isEmpty())
    {
      // getKey returns null for an unmapped value, and printEnumeration then shows "<<unmapped>>".
      Object key = getModifiableConstants().getKey(getObject().toString());
      printEnumeration(key, getObject().toString());
      return;
    }
    // An explicitly set class wins over the parent object's class.
    Class classType = getClassDeclaringConstants();
    if (classType == null)
    {
      Object parentObj = StringifierUtils.getParentObject(this);
      if (parentObj != null)
        classType = parentObj.getClass();
    }
    if (classType == null)
    {
      if (log.isDebugEnabled())
        log.debug("No class available to provide constants.");
      printEnumeration(null, getObject().toString());
      return;
    }
    // Accepts only static final fields with a non-null value whose toString() equals the object's,
    // and sets stop[0] on a match. Because values are compared as strings, a field holding Integer
    // 1 matches a Long 1 object.
    FieldFinder.Filter filter = new FieldFinder.Filter()
                                {
                                  public boolean accept(Field f, boolean[] stop)
                                  {
                                    int mods = f.getModifiers();
                                    boolean isStaticConst = (Modifier.isStatic(mods) && Modifier.isFinal(mods));
                                    if (!isStaticConst)
                                      return false;
                                    String fieldName = f.getName();
                                    Object fieldValue = FieldFinder.getFieldValue(f, EnumStringifier.this.getObject());
                                    if (fieldValue == null)
                                      return false;
                                    boolean equalsResult = false;
                                    try
                                    {
                                      equalsResult = fieldValue.toString().equals(EnumStringifier.this.getObject().toString());
                                    }
// A failed comparison leaves the values treated as unequal.
                                    catch (ClassCastException e)
                                    {
                                    }
                                    if (!equalsResult)
                                      return false;
                                    stop[0] = true;
                                    return true;
                                  }
                                };
    // Only the first field returned is used, even if several would match.
    Iterator it = FieldFinder.findFields(classType, filter);
    String constantName = null;
    if (it.hasNext())
    {
      Field f = (Field)it.next();
      constantName = f.getName();
    }
    if (constantName == null)
    {
      if (log.isDebugEnabled())
        log.debug("No matching constant found.");
      printEnumeration(null, getObject().toString());
      return;
    }
    if (log.isDebugEnabled())
      log.debug("Found a constant!  It is '" + constantName + "'");
    printEnumeration(constantName, getObject().toString());
  }

  /**
   * The clone gets its own map, so changing its constants leaves the original unchanged; keys and
   * values are shared.
   */
  public Object clone()
  {
    EnumStringifier theClone = (EnumStringifier)super.clone();
    theClone._constants = new DualHashBidiMap();
    theClone._constants.putAll(_constants);
    return theClone;
  }

  /**
   * Gives subclasses direct, modifiable access to the map that getConstants wraps read-only.
   */
  protected BidiMap getModifiableConstants()
  {
    return _constants;
  }
}
