package dalritia.conf.props;

import dalritia.PrototypeScope;
import dalritia.TSPreference;

/**
 * Purpose: Property configurator for TS Preference section, prototype class dalritia.TSPreference
 *
 */
public class TSPreferencePropertyConfigurator extends SectionPropertyConfiguratorBase
{
  /**
   * This section has no property setters of its own. It supplies only the scope and the prototype
   * class to the base.
   */
  public TSPreferencePropertyConfigurator(PropertyConfigurator owner)
  {
    super(owner);
  }

  /////////////////////////// abstract method implementations
  
  public PrototypeScope getPrototypeScope()
  {
    return PrototypeScope.TS_PREFERENCE_SCOPE;
  }

  public Class getPrototypeClass()
  {
    return TSPreference.class;
  }
}
