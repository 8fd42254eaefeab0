package dalritia.core;

import org.apache.commons.logging.Log;

public class TSPreferredStringifier extends StringifierBase
{
  /**
   * Gets the static log for this class, resolving the class by name on first use and caching it in
   * _class.
   */
  private static Log log = DalritiaImplUtils.getStaticLog (TSPreferredStringifier._class == null ? _class = loadClass ("dalritia.core.TSPreferredStringifier") : TSPreferredStringifier._class);
  
  /**
   * Must stay without an initializer, or it would wipe the value cached while the log was set up.
   */
  static Class _class;

  public TSPreferredStringifier ()
  {
    // Fixes the TS preference to a constant true.
    setTSPreference (new ConstantTSPreference (true));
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
