package dalritia.xml.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs the XML test program as its README command does, with its settings file.
 */
public class JestrXmlTestTest {

  @Test
  public void printsTheAccountAsXml() {
    System.setProperty("dalritia.configuration", "src/main/resources/dalritia/xml/test/dalritia.properties");
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      jestrxmltest.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    String out = buf.toString();
    assertTrue(out, out.startsWith("<object type=\"dalritia.xml.test.Account\"><balance><object type=\"dalritia.xml.test.Balance\"><asof>"));
    assertTrue(out, out.contains("</asof><currency>USD</currency><amt>99.99</amt></object></balance>"));
    assertTrue(out, out.contains("<holdersAsList><object type=\"java.util.ArrayList\"><element><object type=\"dalritia.xml.test.Holder\"><name>bill</name><ssn>234-12-1234</ssn></object></element>"));
    assertTrue(out, out.contains("<jane><object type=\"dalritia.xml.test.Holder\"><name>jane</name><ssn>123-45-6789</ssn></object></jane>"));
    assertTrue(out, out.endsWith("<accountId>1234567</accountId></object>\n"));
  }
}
