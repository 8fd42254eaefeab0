package dalritia.conf.props;

import dalritia.PrototypeScope;

/**
 * Configurator for a between-children handler.
 */
public class BetweenChildrenHandlerPropertyConfigurator
	extends SectionPropertyConfiguratorBase {
	
	/**
	 * Cached Class for dalritia.BetweenChildrenHandler; stays null until getPrototypeClass first
	 * runs.
	 */
	static Class betweenChildrenHandlerClass;

	public BetweenChildrenHandlerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}

	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.BETWEEN_CHILDREN_HANDLER_SCOPE;
	}

	public Class getPrototypeClass() {
		// Concurrent first calls may each look the class up; both store the same result, so the
		// race is harmless.
		return betweenChildrenHandlerClass == null 
				? (betweenChildrenHandlerClass = 
								loadClass("dalritia.BetweenChildrenHandler"))
				: betweenChildrenHandlerClass;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	

}
