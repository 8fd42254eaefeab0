package dalritia.conf.props;

import dalritia.PrototypeScope;

/**
 * Configures the section whose prototype is the handler run after a node's children.
 */
public class AfterChildrenHandlerPropertyConfigurator
	extends SectionPropertyConfiguratorBase {
	
	static Class afterChildrenHandlerClass;
	
	public AfterChildrenHandlerPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.AFTER_CHILDREN_HANDLER_SCOPE;
	}
	/**
	 * Looks the class up by name on first call and caches it in the static field; later calls
	 * reuse it.
	 */
	public Class getPrototypeClass() {
		return afterChildrenHandlerClass == null 
				? (afterChildrenHandlerClass = 
								loadClass("dalritia.AfterChildrenHandler"))
				: afterChildrenHandlerClass;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	

}
