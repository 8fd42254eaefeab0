/*
 * A base TS preference whose isTSPreferred answers false unless a subclass overrides it.
 */
package dalritia.core;

import dalritia.TSPreference;

public abstract class TSPreferenceBase extends StringifierDelegateBase implements TSPreference
{
  public boolean isTSPreferred ()
  {
    return false;
  }
}
