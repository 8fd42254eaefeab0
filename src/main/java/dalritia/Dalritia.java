/*
 * Forwards each static call to the StringificationManager of the Factory that getFactory looks up
 * by id, so callers can stringify objects and register, remove, list or clear stringifiers without
 * holding a Factory themselves. The class keeps no state of its own and repeats the factory lookup
 * on every call.
 */
package dalritia;

import java.util.List;

/**
 * Static shortcuts that route calls to the stringification manager of a
 * {@link Factory} instance. The overloads without an instance name pass
 * <code>null</code> as the name.
 */
public class Dalritia {

  public static String str(Object anObj) {
    return str((String) null, anObj);
  }

  public static void clearStringifiers() {
    // The cast is required here: both clearStringifiers(String) and
    // clearStringifiers(StringifierScope) accept a bare null, so the call would be ambiguous and
    // fail to compile without it.
    clearStringifiers((String) null);
  }

  public static void clearStringifiers(StringifierScope aStringifierScope) {
    clearStringifiers((String) null, aStringifierScope);
  }

  public static void addStringifier(
    StringifierScope aStringifierScope, Stringifier aStringifier) {

    addStringifier((String) null, aStringifierScope, aStringifier);
  }

  public static void removeStringifier(
    StringifierScope aStringifierScope, Stringifier aStringifier) {

    removeStringifier((String) null, aStringifierScope, aStringifier);
  }

  public static List getStringifiers(StringifierScope aStringifierScope) {
    return getStringifiers((String) null, aStringifierScope);
  }

  /**
   * The result is whatever the manager's stringify(Object) returns for the factory named by
   * aFactoryId.
   */
  public static String str(String aFactoryId, Object anObj) {
    return
      getFactory(aFactoryId)
        .getStringificationManager().stringify(anObj);
  }

  public static void clearStringifiers(String aFactoryId) {
    getFactory(aFactoryId)
      .getStringificationManager().clearStringifiers();
  }

  public static void clearStringifiers(
    String aFactoryId, StringifierScope aStringifierScope) {

    getFactory(aFactoryId)
      .getStringificationManager().clearStringifiers(aStringifierScope);
  }

  public static void addStringifier(
    String aFactoryId, StringifierScope aStringifierScope, Stringifier aStringifier) {

    getFactory(aFactoryId).getStringificationManager()
      .addStringifier(aStringifierScope, aStringifier);
  }

  public static void removeStringifier(
    String aFactoryId, StringifierScope aStringifierScope, Stringifier aStringifier) {

    getFactory(aFactoryId).getStringificationManager()
      .removeStringifier(aStringifierScope, aStringifier);
  }

  public static List getStringifiers(
    String aFactoryId, StringifierScope aStringifierScope) {

    return
      getFactory(aFactoryId).getStringificationManager()
        .getStringifiers(aStringifierScope);
  }

  /**
   * All id resolution passes through here, so how Factory.getInstance treats a null or unknown id
   * decides what every method in this class does.
   */
  private static Factory getFactory(String aFactoryId) {
    return Factory.getInstance(aFactoryId);
  }
}
