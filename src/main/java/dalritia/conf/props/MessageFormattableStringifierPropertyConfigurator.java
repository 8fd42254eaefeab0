/*
 * Lets a section's message-formattable stringifier prototype take a format property: the value is
 * converted to a string and passed to setMessageFormat, and all other properties come from
 * StringifierPropertyConfigurator.
 */
package dalritia.conf.props;

import dalritia.MessageFormattableStringifier;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

/**
 * Configurator for message-formattable stringifier.
 */
public class MessageFormattableStringifierPropertyConfigurator
	extends StringifierPropertyConfigurator {
		private static Log log = DalritiaImplUtils.getStaticLog(MessageFormattableStringifierPropertyConfigurator.class);
	public MessageFormattableStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	/**
	 * A null value leaves the prototype's format unchanged; a non-null value is concatenated with
	 * "" to make it a string.
	 */
	public void setFormat(Object fmtObj) {
		Section s = getSection();
		MessageFormattableStringifier proto = 
					(MessageFormattableStringifier) s.getPrototype();
		if(fmtObj != null) {
			String fmt = "" + fmtObj;
			proto.setMessageFormat(fmt);
		}
	}
	
	public Class getPrototypeClass() {
		return MessageFormattableStringifier.class;
	}
}
