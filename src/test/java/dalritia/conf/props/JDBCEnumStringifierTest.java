/*
 * Checks that an enum stringifier configured from properties loads code-to-name pairs from an H2
 * in-memory table and prints an int field as NAME(code). The table is filled once before any test.
 * Each test builds its own factory through PropertyConfiguratorTest.configure, prints a Holder
 * through it and cuts the field's value out of the output. The second test points at a URL no
 * driver accepts and expects the constant given in the properties to remain.
 */
package dalritia.conf.props;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import dalritia.Dalritia;

/**
 * A JDBC enum stringifier configured from properties, reading its constants from an in-memory
 * H2 database.
 */
public class JDBCEnumStringifierTest {

  /**
   * Its one field is named state, which is the name the isState predicate matches.
   */
  static class Holder {
    int state;
    Holder(int aState) { state = aState; }
  }

  /**
   * In H2, DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
   * so the table made in createTable is still there when later connections open.
   */
  private static final String URL = "jdbc:h2:mem:states;DB_CLOSE_DELAY=-1";

  @BeforeClass
  public static void createTable() throws Exception {
    Connection c = DriverManager.getConnection(URL, "sa", "");
    c.createStatement().execute("CREATE TABLE state (code INT, name VARCHAR(20))");
    PreparedStatement insert = c.prepareStatement("INSERT INTO state (code, name) VALUES (?, ?)");
    // The codes are the array indexes, so OPEN=0, CLOSED=1 and INACTIVE=2. Code 2 is also the code
    // the properties map to UNKNOWN, so the table's name can be seen replacing that default.
    String[] names = {"OPEN", "CLOSED", "INACTIVE"};
    for (int i = 0; i < names.length; i++) {
      insert.setInt(1, i);
      insert.setString(2, names[i]);
      insert.executeUpdate();
    }
  }

  /**
   * Sets up a predicate matching fields named state and a JDBCEnumStringifier for them. It has a
   * default constant UNKNOWN=2, a JDBC URL, a user, and a query whose two columns give the code
   * and the name. It returns the new factory id.
   */
  private static String configure(String aUrl) throws Exception {
    return PropertyConfiguratorTest.configure(
        "dalritia.predicate.isState=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.isState.name=state\n"
      + "dalritia.stringifier.state=dalritia.core.JDBCEnumStringifier\n"
      + "dalritia.stringifier.state.predicate=isState\n"
      + "dalritia.stringifier.state.constants=UNKNOWN=2\n"
      + "dalritia.stringifier.state.jdbcUrl=" + aUrl + "\n"
      + "dalritia.stringifier.state.jdbcProperties.user=sa\n"
      + "dalritia.stringifier.state.sql=SELECT code, name FROM state\n");
  }

  private static String stateOf(String aFactoryId, int aCode) {
    String out = Dalritia.str(aFactoryId, new Holder(aCode));
    // The output holds "int state = VALUE" followed by a newline and ")". Taking the text between
    // the marker and that newline-paren yields just the value, for example "OPEN(0)".
    return out.substring(out.indexOf("int state = ") + "int state = ".length(), out.indexOf("\n)"));
  }

  private static int openSessions() throws Exception {
    Connection c = DriverManager.getConnection(URL, "sa", "");
    try {
      // The count includes this method's own connection and the one createTable keeps open. Both
      // are counted the same way before and after configuring, so only connections opened by
      // configuring change the result.
      ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
      rs.next();
      return rs.getInt(1);
    } finally {
      c.close();
    }
  }

  @Test
  public void codesPrintAsTheirNamesFromTheTable() throws Exception {
    int sessions = openSessions();
    String id = configure(URL);
    // Equal counts mean that building the stringifier closed every connection it opened while
    // reading the table.
    assertEquals("reading the constants leaves no connection open", sessions, openSessions());
    assertEquals("INACTIVE(2)", stateOf(id, 2));
    assertEquals("OPEN(0)", stateOf(id, 0));
    // Code 7 is in neither the table nor the constants, so it prints as <<unmapped>> with the raw
    // code.
    assertEquals("<<unmapped>>(7)", stateOf(id, 7));
  }

  @Test
  public void anUnreachableDatabaseKeepsTheDefaultConstants() throws Exception {
    // No driver accepts this URL, so the table is never read and code 2 keeps the name UNKNOWN
    // from the constants property.
    assertEquals("UNKNOWN(2)", stateOf(configure("jdbc:nosuchdriver:states"), 2));
  }
}
