/*
 * Defines a fixed set of constants, each wrapping the interface Class of one kind of prototype.
 * The private constructor means these constants are the only instances. Callers read the class
 * back through getPrototypeClass. Because equals is not overridden, scopes compare by identity,
 * which holds up because no other instances can exist.
 */
package dalritia;

import dalritia.core.DalritiaPredicate;
import dalritia.generic.io.PrettyPrintWriter;
import dalritia.generic.type.TypeName;

/**
 * Identifies, by its interface class, the kind of prototype a prototype
 * request applies to.
 */
public class PrototypeScope {

  /**
   * Scope for controller prototypes.
   */
  public static final PrototypeScope CONTROLLER_SCOPE =
    new PrototypeScope(Controller.class);

  /**
   * Scope for stringifier prototypes.
   */
  public static final PrototypeScope STRINGIFIER_SCOPE =
    new PrototypeScope(Stringifier.class);

  /**
   * Scope for pretty-print writer prototypes.
   */
  public static final PrototypeScope PRETTY_PRINT_WRITER_SCOPE =
    new PrototypeScope(PrettyPrintWriter.class);

  /**
   * Scope for predicate prototypes.
   */
  public static final PrototypeScope PREDICATE_SCOPE =
    new PrototypeScope(DalritiaPredicate.class);


  public static final PrototypeScope TS_PREFERENCE_SCOPE =
    new PrototypeScope(TSPreference.class);


  public static final PrototypeScope CHILD_STRINGIFIER_SCOPE =
    new PrototypeScope(ChildStringifier.class);


  public static final PrototypeScope CHILD_FILTER_SCOPE =
    new PrototypeScope(ChildFilter.class);


  public static final PrototypeScope BEFORE_CHILDREN_HANDLER_SCOPE =
    new PrototypeScope(BeforeChildrenHandler.class);


  public static final PrototypeScope AFTER_CHILDREN_HANDLER_SCOPE =
    new PrototypeScope(AfterChildrenHandler.class);


  public static final PrototypeScope BETWEEN_CHILDREN_HANDLER_SCOPE =
    new PrototypeScope(BetweenChildrenHandler.class);


  public static final PrototypeScope TS_FORMAT_SCOPE =
    new PrototypeScope(TSFormat.class);


  public static final PrototypeScope STRINGIFICATION_MANAGER_SCOPE =
    new PrototypeScope(StringificationManager.class);


  //////////////////////////// INSTANCE STUFF ////////////////////////////


  public String toString() {
    // The empty-string concatenation turns the TypeName into a String through its toString.
    return "" + new TypeName(getPrototypeClass());
  }

  /**
   * Private, so a new kind of prototype needs a new constant declared in this class.
   */
  private PrototypeScope(Class aClass) {
    _class = aClass;
  }

  public Class getPrototypeClass() {
    return _class;
  }

  /**
   * Assigned once in the constructor; every constant passes a class literal, so it is never null
   * for them.
   */
  private Class _class = null;
}
