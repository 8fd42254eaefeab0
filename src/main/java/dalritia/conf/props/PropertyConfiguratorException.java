/*
 * A checked, nestable exception for configurator errors that carries a message and, optionally, a
 * cause.
 */
package dalritia.conf.props;

import org.apache.commons.lang.exception.NestableException;

public class PropertyConfiguratorException extends NestableException {
	public PropertyConfiguratorException(String msg) {
		super(msg);
	}

	public PropertyConfiguratorException(String msg, Throwable t) {
		super(msg, t);
	}
}
