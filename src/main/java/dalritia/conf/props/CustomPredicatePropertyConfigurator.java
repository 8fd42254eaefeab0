/*
 * Configures sections in the predicate scope; its two getters tell SectionPropertyConfiguratorBase
 * which scope a section belongs to and which type its prototype must have, while all property
 * handling is inherited.
 */
package dalritia.conf.props;

import dalritia.PrototypeScope;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.DalritiaPredicate;

import org.apache.commons.logging.Log;

/**
 * Configurator for custom predicates.
 */
public class CustomPredicatePropertyConfigurator 
		extends SectionPropertyConfiguratorBase {
	private static Log log = DalritiaImplUtils.getStaticLog(CustomPredicatePropertyConfigurator.class);
	public CustomPredicatePropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	
	/**
	 * Predicate-scope sections are the ones this configurator covers.
	 */
	public PrototypeScope getPrototypeScope() {
		return PrototypeScope.PREDICATE_SCOPE;
	}
	
	/**
	 * Prototypes in the predicate scope are typed as dalritia.core.DalritiaPredicate.
	 */
	public Class getPrototypeClass() {
		return DalritiaPredicate.class;
	}
}
