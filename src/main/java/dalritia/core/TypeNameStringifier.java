package dalritia.core;

import dalritia.InlineControlled;
import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;

public class TypeNameStringifier extends StringifierBase implements InlineControlled
{
  private static Log log = DalritiaImplUtils.getStaticLog (TypeNameStringifier._class == null ? _class = loadClass ("dalritia.core.TypeNameStringifier") : TypeNameStringifier._class);

  static Class _class;
  static Class typeNameClass;

  public TypeNameStringifier ()
  {
    setName ("Type-Name-Stringifier");
    // Applies only to TypeName instances; the class is resolved by name once and cached in
    // typeNameClass.
    setPredicate (new IsInstanceOfPredicate (typeNameClass == null ? typeNameClass = loadClass ("dalritia.generic.type.TypeName") : typeNameClass));
  }

  /** {@inheritDoc} */
  @Override
 public void control ()
  {
    TypeName typeName = (TypeName) getObject ();
    // Concatenation prints "null" for a null object instead of throwing.
    String txt = "" + typeName;
    getOut ().print (txt);
  }

  /**
   * Turns the checked exception into an Error so static field initializers can call this.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }
}
