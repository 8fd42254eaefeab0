/*
 * Runs the XML test program's main with its settings file named in the dalritia.configuration
 * property, and checks the XML it prints. Each object appears as an object element carrying its
 * class in the type attribute, with one child element per field.
 */
package dalritia.xml.test;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalritia.ProgramOutput;

/**
 * Runs the XML test program as its README command does, with its settings file.
 */
public class JestrXmlTestTest {

  @Test
  public void printsTheAccountAsXml() throws Exception {
    System.setProperty("dalritia.configuration", "src/main/resources/dalritia/xml/test/dalritia.properties");
    String out = ProgramOutput.of(jestrxmltest.class);
    // The asof element's content is not checked; only the text around it is.
    assertTrue(out, out.startsWith("<object type=\"dalritia.xml.test.Account\"><balance><object type=\"dalritia.xml.test.Balance\"><asof>"));
    assertTrue(out, out.contains("</asof><currency>USD</currency><amt>99.99</amt></object></balance>"));
    assertTrue(out, out.contains("<holdersAsList><object type=\"java.util.ArrayList\"><element><object type=\"dalritia.xml.test.Holder\"><name>bill</name><ssn>234-12-1234</ssn></object></element>"));
    assertTrue(out, out.contains("<jane><object type=\"dalritia.xml.test.Holder\"><name>jane</name><ssn>123-45-6789</ssn></object></jane>"));
    // The output ends with the account id, the closing object tag and a newline.
    assertTrue(out, out.endsWith("<accountId>1234567</accountId></object>\n"));
  }
}
