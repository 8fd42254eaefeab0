package dalritia.conf.props;

import dalritia.PrototypeScope;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

/**
 * A configurator for a dalritia controller.
 */
public class ControllerPropertyConfigurator
  extends SectionPropertyConfiguratorBase {
  
  /**
   * Static fields initialize in textual order, so the field below is still null here. This
   * expression loads the class and stores it there.
   */
  private static Log log = DalritiaImplUtils.getStaticLog(ControllerPropertyConfigurator.controllerPropertyConfiguratorClass == null ?
      (ControllerPropertyConfigurator.controllerPropertyConfiguratorClass = loadClass("dalritia.conf.props.ControllerPropertyConfigurator")) :
        ControllerPropertyConfigurator.controllerPropertyConfiguratorClass);
  /**
   * No initializer here on purpose: "= null" would erase the value stored by the log initializer
   * above.
   */
  static Class controllerPropertyConfiguratorClass;
  
	public ControllerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	static Class controllerClass;
	public Class getPrototypeClass() {
		return controllerClass == null 
					? (controllerClass = loadClass("dalritia.Controller"))
					: controllerClass;
	}
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.CONTROLLER_SCOPE;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
