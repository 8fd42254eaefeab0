package dalritia.conf.props;

import dalritia.PrototypeScope;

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
    // The class is loaded on first call and cached in tsPreferenceClass. A load failure is raised
    // as NoClassDefFoundError.
    return
      tsPreferenceClass != null? tsPreferenceClass : (tsPreferenceClass = classForName("dalritia.TSPreference"));
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Extremely unlikely to happen
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  ///////////////////////////////////// HARD REFERENCES

  static Class tsPreferenceClass;
}
