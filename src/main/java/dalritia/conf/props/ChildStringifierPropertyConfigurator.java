package dalritia.conf.props;

import dalritia.PrototypeScope;

/**
 * Configures the section whose prototype is a dalritia.ChildStringifier.
 */
public class ChildStringifierPropertyConfigurator 
	extends SectionPropertyConfiguratorBase {
	static Class childStringifierClass;
	public ChildStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.CHILD_STRINGIFIER_SCOPE;
	}
	public Class getPrototypeClass() {
		return childStringifierClass == null 
				? (childStringifierClass = 
						loadClass("dalritia.ChildStringifier"))
				: childStringifierClass;
	}
	/**
	 * A missing class surfaces as NoClassDefFoundError, an Error, so callers need no checked
	 * handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
