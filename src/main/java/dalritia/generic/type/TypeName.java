/*
 * Builds a display name for an object's or a class's type, used in log messages such as the one in
 * ObjectUtils. The constructors record either an instance or a Class. toString prefers the
 * instance, so arrays also show their length, then falls back to the class, then to the text
 * "null". The long form keeps the package-qualified name, while the short form strips the package.
 */
package dalritia.generic.type;

import java.io.Serializable;
import java.lang.reflect.Array;

//--------------------------------------------------------------
public class TypeName implements Serializable
  {
//--------------------------------------------------------------
/** Default constructor
*/
public TypeName()
  {
  }
//--------------------------------------------------------------
public TypeName(Object object)
  {
  this(object, false);
  }
//--------------------------------------------------------------
public TypeName(Class c)
  {
  this(c, false);
  }
//--------------------------------------------------------------
public TypeName(Object object, boolean longForm)
  {
  setLongForm(longForm);
  // A Class passed as an Object describes that type itself, not an instance of java.lang.Class, so
  // _object stays null and no array length is shown.
  if ((object != null) && (object instanceof Class))
    _class = (Class) object;
  else
    {
    _object = object;
    if (object != null)
      _class = object.getClass();
    }
  }
//--------------------------------------------------------------
public TypeName(Class c, boolean longForm)
  {
  setLongForm(longForm);
  _class = c;
  }
//--------------------------------------------------------------
public boolean getLongForm()
  {
  return _longForm;
  }
//--------------------------------------------------------------
public void setLongForm(boolean b)
  {
  _longForm = b;
  }
//--------------------------------------------------------------
public Class getClazz()
  {
  return _class;
  }
//--------------------------------------------------------------
public Object getObject()
  {
  return _object;
  }
//--------------------------------------------------------------
protected String classBaseName(String className)
  {
  String result = null;
  if (getLongForm())
    result = className;
  else
    {
    // The short form keeps what follows the last dot, so "java.util.HashMap" becomes "HashMap". A
    // name with no dot, such as "int", is returned whole.
    int i = className.lastIndexOf('.');
    if (i < 0)
      result = className;
    else
      result = className.substring(i + 1);
    }
  return result;
  }
//--------------------------------------------------------------
protected String className(Class c)
  {
  return c.getName();
  }
//--------------------------------------------------------------
public String toString()
  {
  String result = "";
  if (getObject() != null)
    result = formatTypeName(getObject());
  else if (getClazz() != null)
    result = formatTypeName(getClazz());
  else
    result = "null";
  return result;
  }
//--------------------------------------------------------------
protected String formatTypeName(Class theClass)
  {
  String result = "";
  // An array known only by its class shows empty brackets: the class of String[] gives "String[]".
  if (theClass.isArray())
    result = classBaseName(className(theClass.getComponentType())) + "[]";
  else
    result = classBaseName(className(theClass));
  return result;
  }
//--------------------------------------------------------------
protected String formatTypeName(Object obj)
  {
  String result = "";
  // An array instance also shows its length: a three-element String array gives "String[3]", or
  // "java.lang.String[3]" in long form.
  if (obj.getClass().isArray())
    result = classBaseName(className(obj.getClass().getComponentType())) + "["
             + Array.getLength(obj) + "]";
  else
    result = formatTypeName(obj.getClass());
  return result;
  }
//--------------------------------------------------------------
private Object _object = null;
private Class _class = null;
/**
 * False by default, so names are unqualified unless a constructor argument or setLongForm asks for
 * the long form.
 */
private boolean _longForm = false;
//--------------------------------------------------------------
  }
