package dalritia.core;

import org.apache.commons.logging.Log;

public class DefaultTSPreference extends TSPreferenceBase
{
  private static Log log = DalritiaImplUtils.getStaticLog(DefaultTSPreference.class);

  /**
   * toString output is preferred only when the object's runtime class overrides toString.
   * getObject() must not be null.
   */
  public boolean isTSPreferred()
  {
    boolean v = overridesToString(getObject().getClass());
    if (log.isDebugEnabled())
      log.debug("isTSPreferred() = " + v);
    return v;
  }

// Subclasses may override this to change how the check is made.
  protected boolean overridesToString(Class c)
  {
    return DalritiaImplUtils.overridesToString(c);
  }
}
