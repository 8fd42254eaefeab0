/*
 * Applies the single "format" property of a TS format section to its DefaultTSFormat prototype by
 * passing the value's string form to setMessageFormat; a null value is ignored. Its
 * TS_FORMAT_SCOPE is the scope where StringifierPropertyConfigurator looks up format names.
 */
package dalritia.conf.props;

import dalritia.PrototypeScope;
import dalritia.core.DefaultTSFormat;

/**
 * Purpose: Property configurator for TSFormat section, prototype class dalritia.core.DefaultTSFormat </p>
 *
 */
public class TSFormatPropertyConfigurator extends SectionPropertyConfiguratorBase
{
  public TSFormatPropertyConfigurator(PropertyConfigurator owner)
  {
    super(owner);
  }

  ///////////////////////// property mutators

  public void setFormat(Object fmtObj)
  {
    Section section = getSection();
    DefaultTSFormat tsFormat = (DefaultTSFormat)section.getPrototype();
    
    if (fmtObj != null)
    {
      String fmt = "" + fmtObj;
      tsFormat.setMessageFormat(fmt);
    }
  }

  ///////////////////////// abstract method implementations

  public PrototypeScope getPrototypeScope()
  {
    return PrototypeScope.TS_FORMAT_SCOPE;
  }

  public Class getPrototypeClass()
  {
    return DefaultTSFormat.class;
  }
}
