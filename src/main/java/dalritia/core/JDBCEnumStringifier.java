package dalritia.core;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.apache.commons.logging.Log;

/**
 * This implementation populates itself from a JDBC connection.
 * <p>
 * Subclasses may wish to allow configuration from a DataSource rather than from an JDBC URL.
 */
public class JDBCEnumStringifier extends EnumStringifier
{
    // private
    private static Log log = DalritiaImplUtils.getStaticLog(JDBCEnumStringifier.class);
    
    private boolean _populated = false;
    private String _jdbcUrl = "";
    /**
     * Starts as empty Properties, so the driver always receives a non-null Properties object.
     */
    private Properties _jdbcProperties = new Properties();
    private String _sql = "";
    
    /**
     * SQL for getting integer and text description.
     * 
     * @return Result of calling sql method. 
     */
    public String getSql()
    {
        return _sql;
    }
    
    /**
     * Set SQL for getting integer and text description.
     * 
     * @param sql The new value to be assigned to this sql attribute. 
     */
    public void setSql(String sql)
    {
        _sql = sql;
    }

    /**
     * JDBC URL of the database to populate from.
     * 
     * @return Result of calling jdbcUrl method. 
     */
    public String getJdbcUrl()
    {
        return _jdbcUrl;
    }
    
    /**
     * Set JDBC URL of the database to populate from.
     * 
     * @param jdbcUrl The new value to be assigned to this jdbc url attribute. 
     */
    public void setJdbcUrl(String jdbcUrl)
    {
        _jdbcUrl = jdbcUrl;
    }
    
    /**
     * Java Properties to use to populate from jdbc driver.
     * 
     * @return Result of calling jdbcProperties method. 
     */
    public Properties getJdbcProperties()
    {
        return _jdbcProperties;
    }
    
    /**
     * Set Java Properties to use to populate from jdbc driver.
     * 
     * @param jdbcProperties The new value to be assigned to this jdbc properties attribute. 
     */
    public void setJdbcProperties(Properties jdbcProperties)
    {
        _jdbcProperties = jdbcProperties;
    }

    /**
     * Open a new database connection.
     * 
     * @return Database connection.
     */
    protected Connection getConnection() throws SQLException
    {
        // Only the URL is logged, not the properties.
        log.info("Calling getConnection() with jdbcUrl=" + getJdbcUrl());
        
        // Each call opens a new connection, and the caller owns and closes it.
        Connection connection = DriverManager.getConnection(getJdbcUrl(), getJdbcProperties());
        return connection;
    }
    
    /**
     * Replaces the constants with the rows of getSql(). If the query itself fails, the old
     * constants stay. A failure after the first row leaves only the rows read so far.
     */
    public void readConstants() throws SQLException
    {
        // The connection, statement and result set are closed on return, as on failure.
        try (Connection connection = getConnection();
             Statement query = connection.createStatement();
             ResultSet rs = query.executeQuery(getSql()))
        {
            boolean firstTime = true;
            while(rs.next())
            {
                // Because clearing waits for a row, an empty result keeps the previous constants
                // instead of emptying them.
                if (firstTime) 
                {
                    // Wait until at least one row is read before clearing constants
                    this.clearConstants();
                    firstTime = false;
                }
                // Column 1 is the integer value and column 2 its text description, which is the
                // constant's name. Both are read as strings.
                putConstant(rs.getString(2), rs.getString(1));
            }
        }
    }
    
    public String toString()
    {
        // The output includes the JDBC properties as well as the URL.
        return super.toString() + "(_jdbcUrl="+_jdbcUrl+",_jdbcProperties="+_jdbcProperties+",_sql="+_sql+")";
    }
}
