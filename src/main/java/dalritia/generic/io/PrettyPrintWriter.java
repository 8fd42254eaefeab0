package dalritia.generic.io;

import java.io.Writer;
import java.util.List;

/**
 * This class extends the PrintWriter class by auto-generating beginning-of-line text.
 * The purpose is to implement pretty printing by making it so that pretty printing patterns
 * like:
 *
 * <PRE>
 * 0            1             2
 * 12345678901234567890123456789
 * method(foo.getArg1(),
 *        bar.getArg2(),
 *        baz.getArg3());
 * </PRE>
 *
 * become:
 *
 * <PRE>
 * 12345678901234567890123456789
 * method(
 * 	foo.getArg1(),
 *	bar.getArg2(),
 *     	baz.getArg3()
 * );
 * </PRE>
 * 
 * The second pattern allows a source template to look nice, but generate large numbers
 * of tedious indent states.  By putting this mechanism in the output, and only using it
 * as a tool to make it easy to understand the way the template works, it no longer 
 * becomes necessary to clutter up the templates with tedious code generation methods.
 *
 * This mechanism works by keeping track of the current indentation level.  Whenever one
 * of the println() or print() methods is called, it checks to see if the current position
 * is at the beginning of a line (column zero).  If it is, it will prepend to the string
 * the characters specified in the list of indents.  If multiple print methods are 
 * invoked in a row without a newline in between, the output will be sent to the same
 * line, even if the totality of that output contains a newline.
 *
 * It also keeps a list of additional indent items.  Each item may be a string or
 * null.  The purpose of this is that a source file may need:
 *
 * <PRE>
 * error: something bad happened.
 *   it is a continuation line (long error message)
 *   use a longer indent for this.
 * </PRE>
 *
 * by placing these into the indent list, it is possible for the line to look nice
 * in the generating code.  A null indent implies that the "indent character(s)" are
 * to be used.  {@link #increaseIndent()} and {@link #decreaseIndent()} allow you to control how deeply
 * nested your major blocks of code become.  The 'hanging' flag posted with {@link #isHanging()}
 * allows you to make the generated indent the same as invoking {@link #decreaseIndent()},
 * printing something, then invoking {@link #increaseIndent()} again.  This can be used to do
 * "} else {" style blocks.
 *
 * Indente changes invoked during one line will occur by the next line, not within the
 * line.
 *
 */
public interface PrettyPrintWriter {
  /**
   * This method returns a semi-shallow copy of the pretty print writer.  By "semi", 
   * I mean that it creates a writer that "looks like" the original writer.
   * If the destination Writer needs to
   * be swapped out, look at the {@link #setOut(Writer)} method.
   * 
   * @return a new, semi-shallow clone of this instance.
   */
  public Object clone();

  /**
   * Determines whether or not the indent list is "hanging".  If so, the next
   * indent is generated one level shallower, after which the flag is cleared.  This is
   * used to print things like "} else {" where the closing and opening should
   * be at the same indent level.
   *
   * @return true if indent list is hanging, false otherwise.
   */
  public boolean isHanging();

  /**
   * Sets the hanging state of this pretty print writer to true or false.
   *
   * @param hanging true if the next indent should "hang", false otherwise.
   */
  public void setHanging(boolean hanging);

  /**
   * The default indent string is the string that should be used when no
   * corresponding non-null string is present in the indent list.  For example,
   * if this string is "--", and the indent list has [p1, null, p3] and the
   * indent level is 5, then calling {@link #println} with the string
   * "Hello world" will generate something like this:
   *
   * <PRE>
   * p1     --     p3     --     --     Hello world
   * </PRE>
   *
   * @return the string to use as the default if the indent list doesn't contain a string at a given index.
   */
  public String getDefaultIndentString();

  /**
   * Sets the default indent string.
   *
   * @param indentString the new default indent string.
   * @see #getDefaultIndentString
   */
  public void setDefaultIndentString(String indentString);

  /**
   * Increases the indent level by one.  This is semantically equivalent 
   * to calling 'increaseIndent(1)'.
   */
  public void increaseIndent();

  /**
   * Inserts the specified string into the indent list at the specified
   * location.
   * 
   * @param index the index to insert the text.
   * @param text the text to add.
   */
  public void addIndentString(int index, String text);

  /**
   * Sets the text at the nth position in the current indent list.  This method
   * does not cause the indent list to change size.
   *
   * @param index the index to set.
   * @param text the text for that index.
   * @see #addIndentString
   *
   */
  public void setIndentString(int index, String text);

  /**
   *Appends the given text to the end of the indent list.  The text may be null,
   * which means that the default indent string will be used when an indent is printed.
   *
   * @param text the text to append to the indent list.
   */
  public void addIndentString(String text);

  /**
   * Removes the indent string specified by the index.
   *
   * @param index the index to remove.
   */
  public void removeIndentString(int index);

  /**
   * Removes the specified indent string.  The text may be null, which means to
   * remove whichever indent is "the default indent".  This method works by 
   * calling Collection.remove() on the list starting at index 0.
   *
   * @param text the text to remove.
   */
  public void removeIndentString(String text);

  /**
   * Increases the indent level by the specified count.  Negative numbers may be used.
   *
   * @param count the number of indent levels to add.
   */
  public void increaseIndent(int count);

  /**
   * Decreases the indent level by one.  This is semantically equivalent to
   * calling 'decreaseIndent(1)'.
   */
  public void decreaseIndent();

  /**
   * Decreases the indent level by the specified count.
   *
   * @param count the number of indent levels to decrease by.
   */
  public void decreaseIndent(int count);

  /**
   * Obtains the current indent level.
   *
   * @return the indent level.
   */
  public int getIndentLevel();

  /**
   * Gets the current zero-based column position.
   *
   * @return the current column.
   */
  public int getColumn();

  /**
   * Sets the indent level.
   *
   * @param level the new indent level.
   */
  public void setIndentLevel(int level);

  /**
   * Returns a list representing the set of indents in this writer.
   *
   * @return an unmodifiable list containing indents.
   */
  public List getIndents();

  /**
   * Copies the settings of 'from' to this writer.  Note that because of
   * the DefaultPrintWriter inheritance model, this won't do what you
   * think if either 'from' or this writer's destination Writer is not also
   * a DefaultPrintWriter, though it will do what you think if both are
   * DefaultPrintWriter instances.
   *
   * @param from the PrintWriter to load settings from.
   */
  public void inheritSettings(PrettyPrintWriter from);

  /**
   * This method forces a newline if not in a column 0 position.  It's
   * semantics are basically to emulate code like the following:
   * <pre>
   *   result += "Multiple " + datatype + " elements were found in the "
   *     + "document.  This may indicate template corruption.";
   * 
   *   ppw.print("result += \"Multiple \" + datatype + \" elements were found in the \"");
   *   ppw.increaseIndent();
   *   ppw.print("+ \"document.  This may indicate template corruption.\"");
   *   ppw.decreaseIndent();
   *   ppw.softNewline();
   *   
   *   ppw.print("  But actually, I prefer dangling operators...");
   *   ppw.increaseIndent();
   *   ppw.print("result += \"Multiple \" + datatype");
   *   ppw.print("+ \"document.  This may indicate template corruption.\"");
   *   ppw.decreaseIndent();
   *   ppw.softNewline();
   * </pre>
   * 
   * In practice, this means that if the current position is column 0 when
   * this method is called, it simply returns.  Otherwise, it inserts a newline and
   * resets the current column to zero.  When this is used, there is no
   * additional indenting inserted beyond that caused by incrementing
   * and decrementing the indent level.
   */
  public void softNewline();

  /**
   * Returns the writer for which this writer is writing.
   *
   * @return the writer for this stream.
   */
  public Writer getOut();

  /**
   * Sets the writer for which this writer is writing.
   *
   * @param writer the writer to write to.
   */
  public void setOut(Writer writer);

  /**
   * Flushes any pending output in this stream and the underlying destination writer.
   */
  public void flush();

  /**
   * Closes this writer and the associated destination writer.
   */
  public void close();

  /**
   * Checks to see if there was an error in the destination writer.
   *
   * @return true if an error occurred.
   */
  public boolean checkError();

  /**
   * Prints a boolean to the destination writer.  The boolean is converted to
   * a string using String.valueOf().
   *
   * @param b the boolean to print.
   */
  public void print(boolean b);

  /**
   * Prints a char to the destination writer.
   *
   * @param c the char to print.
   */
  public void print(char c);

  /**
   * Prints an int to the destination writer.
   *
   * @param i the int to print.
   */
  public void print(int i);

  /**
   * Prints a long to the destination writer.
   *
   * @param l the long to print.
   */
  public void print(long l);

  /**
   * Prints a float to the destination writer.
   *
   * @param f the float to print.
   */
  public void print(float f);

  /**
   * Prints a double to the destination writer.
   *
   * @param d the double to print.
   */
  public void print(double d);

  /**
   * Prints a char[] to the destination writer.
   *
   * @param s the char[] to print.
   */
  public void print(char[] s);

  /**
   * Prints a String to the destination writer.
   *
   * @param s the String to print.
   */
  public void print(String s);

  /**
   * Prints an Object to the destination writer.  The object is converted into a string using
   * String.valueOf().
   *
   * @param obj the Object to print.
   */
  public void print(Object obj);

  /**
   * Prints a newline to the destination writer.
   */
  public void println();

  /**
   * Prints a boolean followed by a newline to the destination writer.  The boolean is converted to a
   * string using String.valueOf().
   *
   * @param x the boolean to print.
   */
  public void println(boolean x);

  /**
   * Prints a char followed by a newline to the destination writer.
   *
   * @param x the char to print.
   */
  public void println(char x);

  /**
   * Prints an int followed by a newline to the destination writer.
   *
   * @param x the int to print.
   */
  public void println(int x);

  /**
   * Prints a long followed by a newline to the destination writer.
   *
   * @param x the long to print.
   */
  public void println(long x);

  /**
   * Prints a float followed by a newline to the destination writer.
   *
   * @param x the float to print.
   */
  public void println(float x);

  /**
   * Prints a double followed by a newline to the destination writer.
   *
   * @param x the double to print.
   */
  public void println(double x);

  /**
   * Prints a char[] followed by a newline to the destination writer.
   *
   * @param x the char[] to print.
   */
  public void println(char x[]);

  /**
   * Prints a String followed by a newline to the destination writer.
   *
   * @param x the String to print.
   */
  public void println(String x);

  /**
   * Prints an Object followed by a newline to the destination writer.  The object is converted into a string 
   * using String.valueOf().
   *
   * @param x the Object to print.
   */
  public void println(Object x);

  /**
   * This method returns the current line number of the output.  This counts
   * the number of newline characters output since the class was created
   * and has not been reset.
   */
  public int getLineNumber();

  /**
   * Sets the current line number.  This overwrites the existing line
   * number of the stream.
   *
   * @param lineNumber the new line number.
   */
  public void setLineNumber(int lineNumber);

  /**
   * Returns the Object used to synchronize writes to the destination stream.
   *
   * @return the lock for the destination writer.
   */
  public Object getLock();
}
