package dalritia.conf.props;

import java.io.File;
import java.util.Properties;

import dalritia.Factory;

/**
 * The Dalritia initializer interface. An object implementing this interface
 * can be configured to initialize before or after the Dalritia Factory.
 */
public interface Initializer {
	/**
	 * Called before the Factory initializes; any exception may be thrown.
	 */
	public abstract void preInitialize(Factory f, Properties p, File configFile) throws Exception;
	/**
	 * Called after the Factory has initialized.
	 */
	public abstract void postInitialize(Factory f, Properties p, File configFile) throws Exception;
}
