package dalritia.conf.props;

import dalritia.MessageFormattableStringifier;
import dalritia.core.DalritiaImplUtils;

import org.apache.commons.logging.Log;

/**
 * Configurator for message-formattable stringifier.
 */
public class MessageFormattableStringifierPropertyConfigurator
	extends StringifierPropertyConfigurator {
		/**
		 * Static initialization runs in textual order. This loads the class and stores it in the
		 * field below, which must have no initializer.
		 */
		private static Log log = DalritiaImplUtils.getStaticLog(MessageFormattableStringifierPropertyConfigurator.messageFormattableStringifierPropertyConfiguratorClass == null ? 
		      (MessageFormattableStringifierPropertyConfigurator.messageFormattableStringifierPropertyConfiguratorClass = loadClass("dalritia.conf.props.MessageFormattableStringifierPropertyConfigurator")) :
		        MessageFormattableStringifierPropertyConfigurator.messageFormattableStringifierPropertyConfiguratorClass);
		static Class messageFormattableStringifierPropertyConfiguratorClass;
	public MessageFormattableStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	/**
	 * A null format is ignored and keeps the existing one. Other values are converted with string
	 * concatenation, so any object's toString becomes the pattern.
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
	
	/**
	 * Cached Class for dalritia.MessageFormattableStringifier, loaded on first use.
	 */
	static Class messageFormattableStringifierClass;
	public Class getPrototypeClass() {
		return messageFormattableStringifierClass == null 
						? (messageFormattableStringifierClass = loadClass("dalritia.MessageFormattableStringifier"))
						: messageFormattableStringifierClass;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
