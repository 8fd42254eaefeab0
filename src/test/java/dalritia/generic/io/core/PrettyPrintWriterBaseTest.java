/*
 * Checks that PrettyPrintWriterBase, when the line separator is "\r\n", indents after a full
 * "\r\n" and treats a lone "\r" as plain text. The separator is restored right after the
 * constructor, so the test relies on the writer taking it then.
 */
package dalritia.generic.io.core;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;

/**
 * Indented output where the line separator is two characters long.
 */
public class PrettyPrintWriterBaseTest {

  @Test
  public void aTwoCharacterSeparatorEndsTheLineAndKeepsTheOrder() {
    String old = System.getProperty("line.separator");
    System.setProperty("line.separator", "\r\n");
    StringWriter out = new StringWriter();
    PrettyPrintWriterBase w;
    try {
      w = new PrettyPrintWriterBase(out);
    } finally {
      System.setProperty("line.separator", old);
    }
    w.setDefaultIndentString("  ");
    w.increaseIndent();
    w.print("a\r\nb\rc");
    w.flush();
    assertEquals("  a\r\n  b\rc", out.toString());
    // Only the one "\r\n" counts as a line break; the lone "\r" does not.
    assertEquals(1, w.getLineNumber());
  }
}
