/*
 * Ties a section to the child-stringifier scope and expects a ChildStringifier prototype; the two
 * getters supply the only behaviour added to SectionPropertyConfiguratorBase here.
 */
package dalritia.conf.props;

import dalritia.ChildStringifier;
import dalritia.PrototypeScope;

/**
 * Configures the section whose prototype is a dalritia.ChildStringifier.
 */
public class ChildStringifierPropertyConfigurator 
	extends SectionPropertyConfiguratorBase {
	public ChildStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.CHILD_STRINGIFIER_SCOPE;
	}
	public Class getPrototypeClass() {
		return ChildStringifier.class;
	}
}
