/*
 * A stringifier whose constructor installs a ConstantTSPreference built with false, fixing its TS
 * preference for every instance.
 */
package dalritia.core;

import org.apache.commons.logging.Log;

public class TSNotPreferredStringifier extends StringifierBase
{
  private static Log log = DalritiaImplUtils.getStaticLog (TSNotPreferredStringifier.class);

  public TSNotPreferredStringifier ()
  {
    setTSPreference (new ConstantTSPreference (false));
  }
}
