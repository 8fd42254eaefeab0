/*
 * A stringifier whose constructor installs a ConstantTSPreference built with true, fixing its TS
 * preference for every instance.
 */
package dalritia.core;

import org.apache.commons.logging.Log;

public class TSPreferredStringifier extends StringifierBase
{
  private static Log log = DalritiaImplUtils.getStaticLog (TSPreferredStringifier.class);

  public TSPreferredStringifier ()
  {
    setTSPreference (new ConstantTSPreference (true));
  }
}
