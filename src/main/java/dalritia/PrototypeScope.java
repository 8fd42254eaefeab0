package dalritia;

import dalritia.generic.type.TypeName;

/**
 * Identifies, by its interface class, the kind of prototype a prototype
 * request applies to.
 */
public class PrototypeScope {

  /**
   * These caches are read by the scope constants below during static initialization. They must
   * stay declared above them, or those reads become illegal forward references.
   */
  static Class controllerClass;
  static Class stringifierClass;
  static Class prettyPrintWriterClass;
  static Class predicateClass;
  static Class tsPreferenceClass;
  static Class childStringifierClass;
  static Class childFilterClass;
  static Class beforeChildrenHandlerClass;
  static Class afterChildrenHandlerClass;
  static Class betweenChildrenHandlerClass;
  static Class tsFormatClass;
  static Class stringificationManagerClass;

  /**
   * Scope for controller prototypes.
   */
  public static final PrototypeScope CONTROLLER_SCOPE =
    new PrototypeScope(controllerClass== null ? (controllerClass= loadClass("dalritia.Controller")) : controllerClass);

  /**
   * Scope for stringifier prototypes.
   */
  public static final PrototypeScope STRINGIFIER_SCOPE =
    new PrototypeScope(stringifierClass== null ? (stringifierClass= loadClass("dalritia.Stringifier")) : stringifierClass);

  /**
   * Scope for pretty-print writer prototypes.
   */
  public static final PrototypeScope PRETTY_PRINT_WRITER_SCOPE =
    new PrototypeScope(prettyPrintWriterClass== null ? (prettyPrintWriterClass= loadClass("dalritia.generic.io.PrettyPrintWriter")) : prettyPrintWriterClass);

  /**
   * Scope for predicate prototypes.
   */
  public static final PrototypeScope PREDICATE_SCOPE =
    new PrototypeScope(predicateClass== null ? (predicateClass= loadClass("dalritia.core.DalritiaPredicate")) : predicateClass);


  /**
   * Each class is found by name at run time. Renaming or moving one of these interfaces shows up
   * only when PrototypeScope is initialized, as an error, not at compile time.
   */
  public static final PrototypeScope TS_PREFERENCE_SCOPE =
    new PrototypeScope(tsPreferenceClass== null ? (tsPreferenceClass= loadClass("dalritia.TSPreference")) : tsPreferenceClass);


  public static final PrototypeScope CHILD_STRINGIFIER_SCOPE =
    new PrototypeScope(childStringifierClass== null ? (childStringifierClass= loadClass("dalritia.ChildStringifier")) : childStringifierClass);


  public static final PrototypeScope CHILD_FILTER_SCOPE =
    new PrototypeScope(childFilterClass== null ? (childFilterClass= loadClass("dalritia.ChildFilter")) : childFilterClass);


  public static final PrototypeScope BEFORE_CHILDREN_HANDLER_SCOPE =
    new PrototypeScope(beforeChildrenHandlerClass== null ? (beforeChildrenHandlerClass= loadClass("dalritia.BeforeChildrenHandler")) : beforeChildrenHandlerClass);


  public static final PrototypeScope AFTER_CHILDREN_HANDLER_SCOPE =
    new PrototypeScope(afterChildrenHandlerClass== null ? (afterChildrenHandlerClass= loadClass("dalritia.AfterChildrenHandler")) : afterChildrenHandlerClass);


  public static final PrototypeScope BETWEEN_CHILDREN_HANDLER_SCOPE =
    new PrototypeScope(betweenChildrenHandlerClass== null ? (betweenChildrenHandlerClass= loadClass("dalritia.BetweenChildrenHandler")) : betweenChildrenHandlerClass);


  public static final PrototypeScope TS_FORMAT_SCOPE =
    new PrototypeScope(tsFormatClass== null ? (tsFormatClass= loadClass("dalritia.TSFormat")) : tsFormatClass);


  public static final PrototypeScope STRINGIFICATION_MANAGER_SCOPE =
    new PrototypeScope(stringificationManagerClass== null ? (stringificationManagerClass= loadClass("dalritia.StringificationManager")) : stringificationManagerClass);


  //////////////////////////// INSTANCE STUFF ////////////////////////////


  public String toString() {
    // Concatenating with the empty string yields the TypeName's toString text.
    return "" + new TypeName(getPrototypeClass());
  }

  /**
   * The constructor is private, so the constants above are the only instances. With no equals
   * override, scopes compare by identity.
   */
  private PrototypeScope(Class aClass) {
    _class = aClass;
  }

  public Class getPrototypeClass() {
    return _class;
  }

  /**
   * Loads a class by name, failing like an unresolvable class reference.
   */
  static Class loadClass(String aClassName) {
    try {
      return Class.forName(aClassName);
    }
    catch (ClassNotFoundException e) {
      // The checked exception is rethrown as an Error because a static initializer cannot throw
      // checked exceptions. A missing class therefore makes PrototypeScope itself fail to
      // initialize.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private Class _class = null;
}
