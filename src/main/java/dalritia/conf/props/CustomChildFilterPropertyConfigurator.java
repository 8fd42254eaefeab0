package dalritia.conf.props;

import dalritia.PrototypeScope;

/**
 * Configurator for custom child filters.
 */
public class CustomChildFilterPropertyConfigurator
	extends SectionPropertyConfiguratorBase {
	
	/**
	 * Cached Class for dalritia.ChildFilter; filled lazily by getPrototypeClass.
	 */
	static Class childFilterClass;

	public CustomChildFilterPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}

	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.CHILD_FILTER_SCOPE;
	}

	/**
	 * Resolved by name on first call, then served from the static field.
	 */
	public Class getPrototypeClass() {
		return childFilterClass == null 
				? (childFilterClass = 
							loadClass("dalritia.ChildFilter"))
				: childFilterClass;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
