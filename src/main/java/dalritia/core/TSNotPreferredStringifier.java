package dalritia.core;

import org.apache.commons.logging.Log;

public class TSNotPreferredStringifier extends StringifierBase
{
  /**
   * Gets the static log for this class, resolving the class by name on first use and caching it in
   * _class.
   */
  private static Log log = DalritiaImplUtils.getStaticLog (TSNotPreferredStringifier._class == null ? _class = loadClass ("dalritia.core.TSNotPreferredStringifier") : TSNotPreferredStringifier._class);

  /**
   * Must stay without an initializer, or it would wipe the value cached while the log was set up.
   */
  static Class _class;

  public TSNotPreferredStringifier ()
  {
    // Fixes the TS preference to a constant false.
    setTSPreference (new ConstantTSPreference (false));
  }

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
