/*
 * Binds a configuration section to the after-children handler scope and requires its prototype to
 * be an AfterChildrenHandler; the constructor only passes the owner upward.
 */
package dalritia.conf.props;

import dalritia.AfterChildrenHandler;
import dalritia.PrototypeScope;

public class AfterChildrenHandlerPropertyConfigurator
	extends SectionPropertyConfiguratorBase {
	
	public AfterChildrenHandlerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	/**
	 * The scope and class below together tell the base configurator what kind of section this is.
	 */
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.AFTER_CHILDREN_HANDLER_SCOPE;
	}
	public Class getPrototypeClass() {
		return AfterChildrenHandler.class;
	}
}
