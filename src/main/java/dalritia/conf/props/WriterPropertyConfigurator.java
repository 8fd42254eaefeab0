package dalritia.conf.props;

import dalritia.PrototypeScope;
import dalritia.generic.io.PrettyPrintWriter;

/**
 * Purpose: Property configurator for pretty-print writer section, prototype class dalritia.generic.io.PrettyPrintWriter </p>
 *
 */
public class WriterPropertyConfigurator extends SectionPropertyConfiguratorBase
{
  /**
   * This section has no property setters of its own. It supplies only the scope and the prototype
   * class to the base.
   */
  public WriterPropertyConfigurator(PropertyConfigurator owner)
  {
    super(owner);
  }

  ///////////////////////// abstract method implementations
  
  public PrototypeScope getPrototypeScope()
  {
    return PrototypeScope.PRETTY_PRINT_WRITER_SCOPE;
  }

  public Class getPrototypeClass()
  {
    return PrettyPrintWriter.class;
  }
}
