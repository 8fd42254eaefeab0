package dalritia;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a program's main method and returns what it printed to standard output.
 */
public class ProgramOutput {

  public static String of(Class aProgram) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      aProgram.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    } finally {
      System.setOut(old);
    }
    return buf.toString();
  }
}
