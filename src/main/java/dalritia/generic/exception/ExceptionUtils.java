package dalritia.generic.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides a set of utility methods to simply the manipulation
 * of exceptions.
 */
public class ExceptionUtils {
  private static Log log = LogFactory.getLog(ExceptionUtils.class);

  /**
   * Returns a string consisting of a nested stack trace of a throwable and all its nested causes.  This
   * is similar to calling ExceptionUtils.getFullStackTrace() from the Apache commons package, except that
   * this method makes it obvious which of the reported stack traces corresponds to the root cause of a 
   * chain of exceptions.  Calling getFullStackTrace() just lists all of the exceptions in a chain, making
   * it difficult to see which exception was the actual cause.  This method makes it much easier to isolate the root
   * cause of an Exception.
   *
   * If the 'throwable' parameter is null, returns an empty string.   
   * 
   * @param throwable the Throwable object to print.  May be null.
   * @see printChainedStackTrace
   */
  public static String getChainedStackTrace(final Throwable throwable) {
    // Only a flush reaches the StringWriter for a null argument, so the result is an empty string.
    StringWriter sw = new StringWriter();
    printChainedStackTrace(throwable, sw);
    return sw.toString();
  }

  /**
   * Prints a nested stack trace of a throwable and all of its cause chain to a writer.
   * The purpose of this is to make it clear for an Exception chain what the root
   * cause of the chain is.  Calling ExceptionUtils.getFullStackTrace() from the Apache
   * commons package, for instance, simply appends all of the throwables together
   * in a flat chain, making it difficult to discern what the original root cause of the
   * exception was.  By providing a simple, well delineated output of the exception and all its causes, 
   * debugging is much easier.
   *
   * In addition to the details present in the output of the Throwable.printStackTrace() method,
   * this method also states for each exception in the chain which exception in the chain this is (e.g.,
   * 'Exception 1 of 3') and how long the chain is (the length of the chain is
   * the same as the exception number of the root cause).
   *
   * If 'throwable' is null, nothing but a flush is done.
   * 
   * @param throwable the Throwable object to print.  May be null.
   * @param writer the writer to which the note should be printed.  May not be null.
   */
  public static void printChainedStackTrace(final Throwable throwable, final Writer writer) {
    PrintWriter pw = new PrintWriter(writer);
    // The array runs from 'throwable' to its root cause, so the last entry is always the root. For
    // a null argument the loop runs zero times.
    Throwable[] tlist = org.apache.commons.lang.exception.ExceptionUtils.getThrowables(throwable);
    for (int i = 0; i < tlist.length; i++) {
      pw.println("########################################################");
      // Numbering is one-based, and the root cause always gets the number tlist.length. For a
      // chain of three, the outer throwable prints "Exception 1 of 3" and the root prints
      // "Exception 3 of 3".
      pw.println("Exception " + (i+1) + " of " + tlist.length + " (" + tlist.length + " being the root cause):");
      pw.println(tlist[i]);
      tlist[i].printStackTrace(pw);
      pw.println("-------------------------------------------------------");
      pw.println("");
    }
    // The PrintWriter is flushed but never closed, so 'writer' stays open for the caller. Without
    // the flush, buffered text could stay behind in the PrintWriter.
    pw.flush();
  }
  
  
}
