/*
 * Adds a dateFormat property to the stringifier configurator: the value is turned into a
 * SimpleDateFormat pattern and stored on the section's DateStringifier prototype.
 */
package dalritia.conf.props;

import java.text.SimpleDateFormat;

import dalritia.core.DateStringifier;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

public class DateStringifierPropertyConfigurator
	extends StringifierPropertyConfigurator {
	
	private static Log log = DalritiaImplUtils.getStaticLog(DateStringifierPropertyConfigurator.class);
	
	public DateStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	/**
	 * A null value is ignored and the prototype keeps its current format. Other values become a
	 * pattern through string conversion, e.g. "yyyy-MM-dd"; an invalid pattern makes
	 * SimpleDateFormat throw IllegalArgumentException, which this method lets through.
	 */
	public void setDateFormat(Object dateFormatObj) {
		Section s = getSection();
		DateStringifier ds = (DateStringifier) s.getPrototype();
		if(dateFormatObj != null) {
			String dateFormatStr = "" + dateFormatObj;
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
			ds.setDateFormat(sdf);
		}
	}
	
	public Class getPrototypeClass() {
		return DateStringifier.class;
	}
}
