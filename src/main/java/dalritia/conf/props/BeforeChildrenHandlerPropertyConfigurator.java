package dalritia.conf.props;

import dalritia.PrototypeScope;

/**
 * Configurator for a before-children handler.
 */
public class BeforeChildrenHandlerPropertyConfigurator
	extends SectionPropertyConfiguratorBase {
	
	/**
	 * Cached Class for dalritia.BeforeChildrenHandler; stays null until getPrototypeClass first runs.
	 */
	static Class beforeChildrenHandlerClass;

	public BeforeChildrenHandlerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}

	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.BEFORE_CHILDREN_HANDLER_SCOPE;
	}

	public Class getPrototypeClass() {
		return beforeChildrenHandlerClass == null 
				? (beforeChildrenHandlerClass = 
								loadClass("dalritia.BeforeChildrenHandler"))
				: beforeChildrenHandlerClass;
	}
	
	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so a
	 * missing class fails hard instead of returning null.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
