/*
 * Marks a configuration section as belonging to the before-children handler scope and requires its
 * prototype to be a BeforeChildrenHandler, with the owner handed straight to the base.
 */
package dalritia.conf.props;

import dalritia.BeforeChildrenHandler;
import dalritia.PrototypeScope;

/**
 * Configurator for a before-children handler.
 */
public class BeforeChildrenHandlerPropertyConfigurator
	extends SectionPropertyConfiguratorBase {

	public BeforeChildrenHandlerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}

	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.BEFORE_CHILDREN_HANDLER_SCOPE;
	}

	public Class getPrototypeClass() {
		return BeforeChildrenHandler.class;
	}
}
