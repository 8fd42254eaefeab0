package dalritia.conf.props;

import dalritia.PrototypeScope;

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
    // The class is loaded on first call and cached in prettyPrintWriterClass. A load failure is
    // raised as NoClassDefFoundError.
    return
      prettyPrintWriterClass != null? prettyPrintWriterClass : (prettyPrintWriterClass = classForName("dalritia.generic.io.PrettyPrintWriter"));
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
  
  /////////////////////////////////// HARD REFERENCES

  static Class prettyPrintWriterClass;
}
