/*
 * Places custom child-filter sections in the child-filter scope and types their prototypes as
 * ChildFilter, leaving all other behaviour to the base.
 */
package dalritia.conf.props;

import dalritia.ChildFilter;
import dalritia.PrototypeScope;

/**
 * Configurator for custom child filters.
 */
public class CustomChildFilterPropertyConfigurator
	extends SectionPropertyConfiguratorBase {

	public CustomChildFilterPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}

	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.CHILD_FILTER_SCOPE;
	}

	public Class getPrototypeClass() {
		return ChildFilter.class;
	}
}
