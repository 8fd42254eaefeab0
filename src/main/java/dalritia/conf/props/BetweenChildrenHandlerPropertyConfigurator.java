/*
 * Binds a section to the between-children handler scope with a BetweenChildrenHandler prototype
 * type; all property handling is inherited from SectionPropertyConfiguratorBase, which receives
 * the owner unchanged.
 */
package dalritia.conf.props;

import dalritia.BetweenChildrenHandler;
import dalritia.PrototypeScope;

/**
 * Configurator for a between-children handler.
 */
public class BetweenChildrenHandlerPropertyConfigurator
	extends SectionPropertyConfiguratorBase {

	public BetweenChildrenHandlerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}

	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.BETWEEN_CHILDREN_HANDLER_SCOPE;
	}

	public Class getPrototypeClass() {
		return BetweenChildrenHandler.class;
	}
}
