package dalritia.generic.io.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalritia.generic.io.PrettyPrintWriter;

import org.apache.commons.lang.exception.NestableRuntimeException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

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
public class PrettyPrintWriterBase 
  extends PrintWriter 
  implements dalritia.generic.io.PrettyPrintWriter, Serializable
{
  private static Log log = LogFactory.getLog(PrettyPrintWriterBase.class);

  public Object clone() {
    try {
      // The runtime class needs an accessible no-argument constructor. The copy writes to a
      // discarding stream until setOut() is called.
      PrettyPrintWriterBase newOne = (PrettyPrintWriterBase)this.getClass().newInstance();
      // inheritSettings appends indents; the new list is empty here, so both lists end up equal.
      newOne.inheritSettings(this);
      return newOne;
    }
    catch (Exception e) {
      throw new NestableRuntimeException(e);
    }
  }

  public Object getLock() {
    // The object PrintWriter synchronizes on; the constructors make it the first filter writer
    // passed to super.
    return lock;
  }

  public int getLineNumber() {
    synchronized (lock) {
      return getMyFilterWriter().getLineNumber();
    }
  }

  public void setLineNumber(int lineNumber) {
    synchronized (lock) {
      getMyFilterWriter().setLineNumber(lineNumber);
    }
  }

  public PrettyPrintWriterBase() {
    // The back-reference is set after super() returns, because 'this' cannot be passed into the
    // super call.
    super(new MyFilterWriter());
    setupMyFilterWriter();
  }

  public PrettyPrintWriterBase(Writer w) {
    super(new MyFilterWriter(w));
    setupMyFilterWriter();
  }

  public PrettyPrintWriterBase(Writer w, boolean autoflush) {
    super(new MyFilterWriter(w), autoflush);
    setupMyFilterWriter();
  }

  public PrettyPrintWriterBase(OutputStream os) {
    super(new MyFilterWriter(new OutputStreamWriter(os)));
    setupMyFilterWriter();
  }

  public PrettyPrintWriterBase(OutputStream os, boolean autoflush) {
    super(new MyFilterWriter(new OutputStreamWriter(os)), autoflush);
    setupMyFilterWriter();
  }


  public boolean isHanging() {
    synchronized (lock) {
      return _hanging;
    }
  }


  public void setHanging(boolean hanging) {
    synchronized (lock) {
      _hanging = hanging;
    }
  }

  private void setupMyFilterWriter() {
    // Without this link, beforeFirstCharOfLine would call generateIndent on null. Every
    // constructor and setOut() must call this.
    getMyFilterWriter().parent = this;
  }


  public String getDefaultIndentString() {
    synchronized (lock) {
      return _defaultIndentString;
    } 
  }


  public void setDefaultIndentString(String indentString) {
    synchronized (lock) {
      _defaultIndentString = indentString;
    } 
  }


  public void increaseIndent() {
    increaseIndent(1);
  }


  public void addIndentString(int index, String text) {
    synchronized (lock) {
      // The index must be between 0 and size(); otherwise List.add throws
      // IndexOutOfBoundsException.
      _indents.add(index, text);
    }
  }


  public void setIndentString(int index, String text) {
    synchronized (lock) {
      // The index must be below size(); this cannot grow the list.
      _indents.set(index, text);
    }
  }


  /**
   * Appends the given text to the end of the indent list.  The text may be null,
   * which means that the default indent string will be used when an indent is printed.
   *
   * @param text the text to append to the indent list.
   */
  public void addIndentString(String text) {
    synchronized (lock) {
      _indents.add(text);
    }
  }

  
  /**
   * Removes the indent string specified by the index.
   *
   * @param index the index to remove.
   */
  public void removeIndentString(int index) {
    synchronized (lock) {
      // Later entries shift down by one, so each now applies to one level shallower.
      _indents.remove(index);
    }
  }


  /**
   * Removes the specified indent string.  The text may be null, which means to
   * remove whichever indent is "the default indent".
   *
   * @param text the text to remove.
   */
  public void removeIndentString(String text) {
    synchronized (lock) {
      // Removes only the first equal entry, or the first null entry when 'text' is null.
      _indents.remove(text);
    }
  }


  public void increaseIndent(int count) {
    synchronized (lock) {
      // A negative count lowers the level, and setIndentLevel clamps the result at 0.
      setIndentLevel(getIndentLevel()+count);
    }
  }
  

  public void decreaseIndent() {
    decreaseIndent(1);
  }

  public void decreaseIndent(int count) {
    synchronized (lock) {
      setIndentLevel(getIndentLevel()-count);
    }
  }


  public int getIndentLevel() {
    synchronized (lock) {
      return _indentLevel;
    }
  }


  /**
   * This method returns the zero-based "column" of the stream.  Each ordinary
   * character advances the column by one; a tab advances it to the next
   * tab stop of the underlying filter writer.
   *
   * @return the current character column.
   */
  public int getColumn() {
    synchronized (lock) {
      return getMyFilterWriter().getColumn();
    }
  }


  public void setIndentLevel(int level) {
    if (log.isDebugEnabled() == true) {
      log.debug("setIndentLevel(" + level + ")");
    }
    synchronized (lock) {
      // Levels below 0 clamp to 0, so extra decreaseIndent calls do not build up a debt for later
      // increases.
      if (level < 0) level = 0;
      _indentLevel = level;
    }
  }


  public List getIndents() {
    synchronized (lock) {
      return Collections.unmodifiableList(_indents);
    }
  }

  /**
   * This method is a convenience method to access the underlying <code>MyFilterWriter</code> 
   */
  protected MyFilterWriter getMyFilterWriter() {
    // The cast relies on 'out' always being a MyFilterWriter, which the constructors and setOut()
    // guarantee.
    return (MyFilterWriter)out;
  }


  protected String generateIndent() {
    synchronized (lock) {
      int level = getIndentLevel();
      // The hanging flag lowers the indent once and then clears. At level 2 this line gets a
      // level-1 indent and later lines get level 2; at level 0 the indent is empty.
      if (isHanging() == true) {
        level--;
        _hanging = false;
      }
      String result = generateIndent(level);
      return result;
    }
  }


  public void inheritSettings(final dalritia.generic.io.PrettyPrintWriter from) {
    synchronized (getLock()) {
      synchronized (from.getLock()) {
        setIndentLevel(from.getIndentLevel());
        setHanging(from.isHanging());
        setDefaultIndentString(from.getDefaultIndentString());
        // Appends rather than replaces, so existing entries stay in front of the copied ones.
        _indents.addAll(from.getIndents());
          // Column, line number and tab length are copied only from another PrettyPrintWriterBase.
          if (from instanceof PrettyPrintWriterBase) {
            PrettyPrintWriterBase base = (PrettyPrintWriterBase)from;
            getMyFilterWriter().inheritSettings(base.getMyFilterWriter());
          }
      }
    }
  }


  /**
   * Generates an indent string for the given indent level.  This is a helper method for
   * PrettyPrintWriter derivatives
   *
   * @param level the indent level to generate.
   */
  protected String generateIndent(int level) {
  synchronized (lock) {
    String txt = "";
    // A level of 0 or below yields an empty string.
    for (int i = 0; i < level; i++) {
      String thisIndent = null;
      // Entries that are null or past the list end use the default. With indents [p1, null],
      // default "--" and level 3, the result is "p1----".
      if (i < _indents.size() && _indents.get(i) != null) {
        thisIndent = (String)_indents.get(i);
      }
      else {
        thisIndent = getDefaultIndentString();
      }
      txt = txt + thisIndent;
    }
    return txt;
  }
  }


  /**
   * This method does a test echo of standard input.  Lines that begin with "@+"
   * cause the indent level to increase.  Lines that begin with "@-" make the 
   * indent level decrease.
   */
  public static void main(String [] argv) throws IOException {
    Writer out = new OutputStreamWriter(System.out);
    PrettyPrintWriter ipw = new PrettyPrintWriterBase(out);
    ipw.addIndentString("111 ");
    ipw.addIndentString("222 ");
    ipw.addIndentString("333 ");
    ipw.addIndentString("444 ");
    ipw.addIndentString("555 ");
    ipw.addIndentString("666 ");

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    while (true) {
      // Lines starting with "@+" or "@-" only change the level and are not echoed.
      String line = in.readLine();
      if (line == null) break;
      if (line.startsWith("@+")) {
        ipw.increaseIndent();
      }
      else if (line.startsWith("@-")) {
        ipw.decreaseIndent();
      }
      else {
        ipw.println(line);
      }
    } 
    ipw.flush();
  }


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
  public void softNewline() {
    try {
      // An IOException sets the error flag, as PrintWriter's own methods do, so checkError()
      // reports it.
      getMyFilterWriter().softNewline();
    }
    catch (IOException e) { setError(); }
  }


  /**
   * Returns the writer for which this writer is writing.
   */
  public Writer getOut() {
    return getMyFilterWriter().getOut();
  }

  /**
   * Sets the writer for which this writer is writing.
   */
  public void setOut(Writer writer) {
    // The new filter writer starts at column 0 and line 0 with the default tab length. The old one
    // is not flushed here.
    out = new MyFilterWriter(writer);
    setupMyFilterWriter();
  }

  /*
   * This class enhances the implementation of the ColumnTrackingFilterWriter with the ability to 
   * indent each line.
   */
  private static class MyFilterWriter extends ColumnTrackingFilterWriter {
    
    public MyFilterWriter() {
      super();
    }
    public MyFilterWriter(Writer w) {
      super(w);
    }

    /**
     * Calls the outer generateIndent() method.
     */
    protected String beforeFirstCharOfLine() {
      // Runs before the first ordinary character of each line and consumes the hanging flag.
      String txt = parent.generateIndent();
      return txt;
    }

    private PrettyPrintWriterBase parent = null;
  }


  /**
   * This member variable represents the current indent level.
   */
  private int _indentLevel = 0;

  /**
   * The default indent string is the string that is used for an indent
   * when there is a null correspondng item in the _indents array for
   * a given level.  
   */
  private String _defaultIndentString = "    ";

  /**
   * This is the list of strings to prepend to each beginning of a line, where
   * item zero corresponds to a depth of zero, item one to a depth of one, etc. If this list is shorter than the
   * indent level, the default indent string is used for the missing elements.
   */
  private List _indents = new ArrayList();

  /**
   * True if hanging.  The next generated indent is one level shallower than the indent level,
   * after which this flag is cleared.
   */
  private boolean _hanging = false;
}
