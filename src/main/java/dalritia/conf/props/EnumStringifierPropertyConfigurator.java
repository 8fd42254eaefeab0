/*
 * Fills an EnumStringifier prototype from section properties: a class that declares the constants,
 * a message format, and an explicit list of name-to-value constants. Each setter reads the current
 * section's prototype, ignores a null value and turns any other value into a string. Errors from
 * class lookup or list parsing are logged and the property is skipped, so configuration goes on.
 */
package dalritia.conf.props;

import java.util.List;

import dalritia.core.EnumStringifier;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.exception.ExceptionUtils;

import org.apache.commons.logging.Log;

/**
 * Configurator for an EnumStringifier prototype bean.
 */
public class EnumStringifierPropertyConfigurator
	extends StringifierPropertyConfigurator {
	
  private static Log log = DalritiaImplUtils.getStaticLog(EnumStringifierPropertyConfigurator.class);
	public EnumStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	
	/**
	 * The value must be a fully qualified class name that Class.forName can load.
	 */
	public void setClassDeclaringConstants(Object classNameObj) {
		Section s = getSection();
		EnumStringifier proto = (EnumStringifier) s.getPrototype();
		if(classNameObj != null) {
			String className = classNameObj.toString();
			try {
				Class theClass = Class.forName(className);
				proto.setClassDeclaringConstants(theClass);
			} catch (Exception e) {
				String msg = 
					"'classDeclaringConstants' property " +
					"of predicate '" + s.getName() + "' " +
					"names an unknown class '" + className + "' (ignored)";
				log.error(msg, e);
				if(log.isDebugEnabled()) {
					log.debug(
						ExceptionUtils.getChainedStackTrace(e));
				}
			}
		}
	}

	/**
	 * Unlike the class and constants setters, this one has no error handling: whatever
	 * setMessageFormat throws reaches the caller.
	 */
	public void setFormat(Object fmtObj) {
		Section s = getSection();
		EnumStringifier proto = (EnumStringifier) s.getPrototype();
		if(fmtObj != null) {
			String fmt = "" + fmtObj;
			proto.setMessageFormat(fmt);
		}
	}
	
	/**
	 * Expects "name=value" entries separated by commas; for example "A=1,B=2" becomes the pairs
	 * [A,1] and [B,2], and each pair is put on the prototype in that order.
	 */
	public void setConstants(Object constantsObj) {
		Section s = getSection();
		EnumStringifier proto = (EnumStringifier) s.getPrototype();
		if(constantsObj != null) {
			String constants = constantsObj.toString();
			try {
				// The whole list is parsed before anything is put, so an entry that does not split
				// into exactly two parts throws IllegalArgumentException and none of this value's
				// constants are stored.
				List constantsList = PropertyConfigurationUtils.parseNameValuePairList(constants);
				for(int i = 0; i < constantsList.size(); i++) {
					List nameValue = (List) constantsList.get(i);
					String name = "" + nameValue.get(0);
					String value = "" + nameValue.get(1);
					proto.putConstant(name, value);
				}
			} catch (Exception e) {
				String msg = 
					"'constants' property " +
					"of predicate '" + s.getName() + "' is illegal (ignored)";
				log.error(msg, e);
				if(log.isDebugEnabled()) {
					log.debug(
						ExceptionUtils.getChainedStackTrace(e));
				}
			}
		}
	}

	public Class getPrototypeClass() {
		return EnumStringifier.class;
	}
}
