/*
 * Extends the enum stringifier configurator so that a JDBCEnumStringifier prototype receives a
 * JDBC URL, an SQL statement, and arbitrary JDBC connection properties given as keys with the
 * "jdbcProperties." prefix. Keys with that prefix are handled here and all other keys go to the
 * superclass. Once the properties are set, the afterSettingProperties hook runs the base hook
 * first and then asks the prototype to read its constants, logging a warning if that read fails.
 */
package dalritia.conf.props;

import java.sql.SQLException;

import dalritia.core.JDBCEnumStringifier;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;

/**
 * Configurator for JDBCEnumStringifier.
 */
public class JDBCEnumStringifierPropertyConfigurator
	extends EnumStringifierPropertyConfigurator {
	
  private static Log log = DalritiaImplUtils.getStaticLog(JDBCEnumStringifierPropertyConfigurator.class);
	
	public JDBCEnumStringifierPropertyConfigurator(PropertyConfigurator owner) {
		super(owner);
	}
	/**
	 * A key such as "jdbcProperties.user" has the 15-character prefix removed, and its value is
	 * stored under "user" in the prototype's JDBC properties map.
	 */
	protected void setProperty(String key, Object value) throws Exception {
		if(key.startsWith(JDBC_PROPERTIES)) {
			JDBCEnumStringifier proto = (JDBCEnumStringifier) 
											getSection().getPrototype();
			String jdbcPropertyName = key.substring(JDBC_PROPERTIES.length());
			proto.getJdbcProperties().put(jdbcPropertyName, value);
		} else {
			super.setProperty(key, value);
		}
	}
	/**
	 * The superclass hook runs before readConstants is called.
	 */
	protected void afterSettingProperties() {
		super.afterSettingProperties();
		JDBCEnumStringifier proto = (JDBCEnumStringifier) 
									getSection().getPrototype();
		try {
			proto.readConstants();
		} catch (SQLException e) {
			String msg =
				"Error reading constants for a '" + new TypeName(proto) + "' " + 
				"stringifier.  Default constants " + proto.getConstants() + " will " +
				"be used instead.";
			log.warn(msg, e);
		}
	}
	/**
	 * The prefix keeps its trailing dot, so the stripped name begins after it.
	 */
	public static final String JDBC_PROPERTIES = "jdbcProperties."; 
	
	/**
	 * A null value leaves the URL unchanged; any other value is converted to a string.
	 */
	public void setJdbcUrl(Object jdbcUrl) {
		Section s = getSection();
		JDBCEnumStringifier proto = (JDBCEnumStringifier) s.getPrototype();
		if(jdbcUrl != null) {
			proto.setJdbcUrl("" + jdbcUrl);
		}
	}
	
	/**
	 * A null value is skipped, as in setJdbcUrl.
	 */
	public void setSql(Object sql) {
		Section s = getSection();
		JDBCEnumStringifier proto = (JDBCEnumStringifier) s.getPrototype();
		if(sql != null) {
			proto.setSql("" + sql);
		}
	}
	
	public Class getPrototypeClass() {
		return JDBCEnumStringifier.class;
	}
}
