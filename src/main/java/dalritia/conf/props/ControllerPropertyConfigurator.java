/*
 * Associates a section with the controller scope and requires its prototype to be a Controller;
 * property setting itself comes from SectionPropertyConfiguratorBase, and the owner is handed
 * straight to that base constructor.
 */
package dalritia.conf.props;

import dalritia.Controller;
import dalritia.PrototypeScope;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

/**
 * A configurator for a dalritia controller.
 */
public class ControllerPropertyConfigurator
  extends SectionPropertyConfiguratorBase {
  
  private static Log log = DalritiaImplUtils.getStaticLog(ControllerPropertyConfigurator.class);
  
	public ControllerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	public Class getPrototypeClass() {
		return Controller.class;
	}
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.CONTROLLER_SCOPE;
	}
}
