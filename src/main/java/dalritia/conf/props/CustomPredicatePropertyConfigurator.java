package dalritia.conf.props;

import dalritia.PrototypeScope;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

/**
 * Configurator for custom predicates.
 */
public class CustomPredicatePropertyConfigurator 
		extends SectionPropertyConfiguratorBase {
	/**
	 * Runs before the field below is initialized, so it always loads and stores the class. That
	 * field must keep no initializer, or the value would be reset.
	 */
	private static Log log = DalritiaImplUtils.getStaticLog(CustomPredicatePropertyConfigurator.customPredicatePropertyConfiguratorClass == null ? 
	      (CustomPredicatePropertyConfigurator.customPredicatePropertyConfiguratorClass = loadClass("dalritia.conf.props.CustomPredicatePropertyConfigurator")) :
	        CustomPredicatePropertyConfigurator.customPredicatePropertyConfiguratorClass);
  static Class customPredicatePropertyConfiguratorClass;
	public CustomPredicatePropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.PREDICATE_SCOPE;
	}
	
	static Class dalritiaPredicateClass;
	/**
	 * Prototypes in the predicate scope are typed as dalritia.core.DalritiaPredicate.
	 */
	public Class getPrototypeClass() {
		return dalritiaPredicateClass == null 
				? (dalritiaPredicateClass = loadClass("dalritia.core.DalritiaPredicate"))
				: dalritiaPredicateClass;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
