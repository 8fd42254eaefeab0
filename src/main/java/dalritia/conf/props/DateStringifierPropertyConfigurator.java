package dalritia.conf.props;

import java.text.SimpleDateFormat;

import dalritia.core.DateStringifier;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

public class DateStringifierPropertyConfigurator
	extends StringifierPropertyConfigurator {
	
	/**
	 * Fills the class field declared below during static initialization; that field must stay
	 * without an initializer.
	 */
	private static Log log = DalritiaImplUtils.getStaticLog(DateStringifierPropertyConfigurator.dateStringifierPropertyConfiguratorClass == null ?
	      (DateStringifierPropertyConfigurator.dateStringifierPropertyConfiguratorClass = loadClass("dalritia.conf.props.DateStringifierPropertyConfigurator")) :
	        DateStringifierPropertyConfigurator.dateStringifierPropertyConfiguratorClass);
  static Class dateStringifierPropertyConfiguratorClass;
	
	public DateStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	/**
	 * Null leaves the prototype's current format unchanged. An invalid pattern makes
	 * SimpleDateFormat throw IllegalArgumentException, which is not caught here.
	 */
	public void setDateFormat(Object dateFormatObj) {
		Section s = getSection();
		// Throws ClassCastException if the section's prototype is not a DateStringifier.
		DateStringifier ds = (DateStringifier) s.getPrototype();
		if(dateFormatObj != null) {
			String dateFormatStr = "" + dateFormatObj;
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
			ds.setDateFormat(sdf);
		}
	}
	
	static Class dateStringifierClass;
	public Class getPrototypeClass() {
		return dateStringifierClass == null 
					? (dateStringifierClass = loadClass("dalritia.core.DateStringifier"))
					: dateStringifierClass;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
