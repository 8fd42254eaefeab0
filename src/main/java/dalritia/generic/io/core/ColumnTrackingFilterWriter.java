package dalritia.generic.io.core;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class extends the FilterWriter class by tracking the current column and
 * line number of the output.
 *
 * A line is recognized by the sequence given by System.getProperty("line.separator").
 *
 * In addition to tracking the column for you, this class can be set up to provide
 * a callback mechanism for the beginning and end of each line.  To use this,
 * simply override the beforeFirstCharOfLine() and endOfLine() methods.
 */
class ColumnTrackingFilterWriter extends FilterWriter {
  private static Log log = LogFactory.getLog(ColumnTrackingFilterWriter.class);
  
  /**
   * The current line number of the write.  This counts the number of
   * newlines emitted by this stream.  Initially, the line number is
   * zero.  After the first newline is emitted, it is one.  In the
   * "Hello\nGoodbye\n" case, it will be 2 when done.
   */
  private int _lineNumber = 0;
  /**
   * Zero-based column of the next character. Tabs advance it to the next multiple of the tab
   * length, and hook text counts toward it.
   */
  private int _column = 0;

  /**
   * The number of columns that a tab represents.  The default for
   * this is 4.
   */
  private int _tabLength = 4;

  /* This contains the line separator string. */
  private String lineSepString = null;

  /* The characters of the line separator. */
  private int[] lineSeparator = null;

  /* These are recently written characters. -1 is NULL and never occurs. */
  private int[] recent = null;


  public void inheritSettings(final ColumnTrackingFilterWriter from) {
    // Copies the counters only; the recent buffer and the destination writer are not copied.
    _lineNumber = from._lineNumber;
    _column = from._column;
    _tabLength = from._tabLength;
  }

  /** Adds 'ch' after the characters already held. */
  private void insertIntoRecent(int ch) {
    // Held characters are always a partial separator, so a slot is free; recent[0] holds the
    // oldest character.
    int i = 0;
    while (recent[i] >= 0) i++;
    recent[i] = ch;
  }

  /* This interpets recent instead of just the argument of write(). */
  private int sepMatch() {
    // Counts how many leading separator characters equal recent[0], recent[1] and so on, or 0 when
    // a held character differs. With a "\n" separator, it returns 1 right after '\n' and 0
    // otherwise.
    int count = lineSeparator.length; /* Default when have i < seplength */
    for (int i = 0; i < lineSeparator.length; i++) {
      if (lineSeparator[i] != recent[i]) {
        count = (recent[i] < 0) ? i : 0;
        break;
      }
    }
    return count;
  }

  public Writer getOut() {
    return out;
  }


  /**
   * This method returns the current "tab length", or the number of columns that 
   * one tab character represents.  By default, this is 4.  The tab length should
   * be set to the value that "looks nice" in whatever you are generating,
   * such as if you are doing C++ template code generation, set the tab
   * length value to whatever your indent values are, which are probably 4 or 8.
   *
   * @return the current tab length.
   */
  public int getTabLength() {
    return _tabLength;
  }

  /**
   * This method sets the tab length, or the number of columns that
   * a tab is counted as.
   *
   * @param tabLength the number of characters of white space
   * that a tab represents.
   */
  public void setTabLength(final int tabLength) {
    // Must be positive; with 0, the modulo in writeOneCharToOut throws ArithmeticException on the
    // first tab.
    _tabLength = tabLength;
  }

  /**
   * If the current position is column 0, prints nothing.  Otherwise, prints a newline,
   * subclass-specified text, and resets the column to 0.
   *
   * @exception IOException if an I/O error occurs
   */
  public void softNewline() throws IOException {
    if (getColumn() > 0) {
      // Goes through write() so the separator is recognised: endOfLine text is written, the line
      // number increments and the column resets to 0.
      write(lineSepString, 0, lineSepString.length());
    }
  }


  public ColumnTrackingFilterWriter() {
    // Output goes to a NullOutputStream and is discarded, but columns and lines are still counted.
    this(new OutputStreamWriter(new NullOutputStream()));
  }


  public ColumnTrackingFilterWriter(Writer w) {
    super(w);
    //Make sure that we can right-shift chars into this.
    String sep = System.getProperty("line.separator");
    lineSepString = sep;
    final int seplength = sep.length();
    lineSeparator = new int[seplength];
    for (int i = 0; i < seplength; i++) {
      lineSeparator[i] = sep.charAt(i);
    }
    // The buffer is exactly as long as the separator, enough to hold one complete separator.
    recent = new int[seplength];
    // -1 marks an empty slot; no char value is negative, so it can never be mistaken for real
    // input.
    clearRecent();
  }


  public int getColumn() {
    return _column;
  }


  public void setColumn(int column) {
    _column = column;
  }


  public void flush() throws IOException {
    // Held characters are written first; otherwise a pending partial separator would never reach
    // the underlying writer.
    flushRecent();
    super.flush();
  }


  /**
   * This method writes the contents of 'recent' to the underlying stream.
   * When the characters are not a line separator and the current column is 0,
   * it first writes the text returned by beforeFirstCharOfLine().
   */
  private void flushRecent() throws IOException {
    // Any nonzero match, full or partial, is written without moving the column and without
    // beforeFirstCharOfLine text, so a line holding only a separator gets no indent.
    boolean adjustColumn = (sepMatch() == 0);
    for (int i = 0; i < recent.length; i++) {
      int ch = recent[i];
      // Slots fill from index 0, so the first -1 ends the held characters.
      if (ch < 0) break; /* NULL character, arbitrarily. */
      // At column 0 the hook runs once, before the first ordinary character of a line. That
      // character then moves the column off 0.
      if (adjustColumn == true && getColumn() == 0) {
        String str = beforeFirstCharOfLine();
        writeSubclassGeneratedTextToOut(str);
      }
      writeOneCharToOut(ch, adjustColumn);
    } 
    clearRecent();
  }
  
  private void clearRecent() {
    for (int i = 0; i < recent.length; i++) {
      recent[i] = -1;
    }
  }
 

  /** Writes characters to out. */
  private void writeSubclassGeneratedTextToOut(String str) throws IOException {
    int len = str.length();
    for (int i = 0; i < len; i++) {
      char ch = str.charAt(i);
      // Hook text counts toward the column, so getColumn() includes the indent width.
      writeOneCharToOut(ch, true);
    } 
  }

  /**
   * This method writes a single character to the out writer.  If
   * 'adjustColumn' is true, then it also adjusts the current column
   * position by 1 for normal characters or to the next tab stop for tab
   * characters.
   *
   * In this method, 'out' refers to the parent member variable
   * created by the FilterWriter constructor.
   */
  private void writeOneCharToOut(int ch, boolean adjustColumn) 
    throws IOException { 
    out.write(ch);
      if (adjustColumn == true) {
        int col = getColumn();
        // With tab length 4, a tab at column 1 moves to column 4, and a tab at column 4 moves to
        // column 8.
        if (ch == '\t') {
          col++;
          while (col % getTabLength() != 0) col++;
        }
        else col++;
        setColumn(col);
      }
  }


  /*
   * Characters that may be part of a line separator are held in the recent
   * buffer until it is known whether they complete the separator.
   *
   * When the separator is complete, it is written to the underlying stream
   * without adjusting the column, the text returned by endOfLine() is written,
   * the line number is incremented and the column is reset to 0.  When the
   * recent characters do not match the separator at all, they are written out
   * as ordinary text.
   */ 
  public void write(int ch) throws IOException {
    insertIntoRecent(ch);
    // A full match ends the line, and a zero match flushes as ordinary text. Anything in between
    // stays held until more characters arrive or flush() is called.
    int matchCount = sepMatch();
    if (matchCount == lineSeparator.length) {
      // Have an end of the line!
      flushRecent(); 
      // endOfLine text follows the separator. The column is reset after it, so that text never
      // counts toward the next line.
      String str = endOfLine();
      writeSubclassGeneratedTextToOut(str);
      setLineNumber(getLineNumber()+1);
      setColumn(0);
    }
    else if (matchCount <= 0) {
      flushRecent();
    }
  }


  /**
   * Writes a portion of an array of characters.
   *
   * @param  cbuf  Array of characters
   * @param  off   Offset from which to start writing characters
   * @param  len   Number of characters to write
   *
   * @exception  IOException  If an I/O error occurs
   */
  public void write(char cbuf[], int off, int len) throws IOException {
    // Characters pass through write(int) one at a time, so a separator split across calls is still
    // recognised.
    for (int count = 0; count < len; count++) {
      write(cbuf[off+count]);
    }
  }

  /**
   * Writes a portion of a String.
   *
   * <p> If <code>len</code> is zero, then no characters will be written.
   *
   * @param  str  String of characters to be written
   * @param  off  Offset from which to start reading characters
   * @param  len  Number of characters to be written
   *
   * @exception  IndexOutOfBoundsException
   *             If <code>off</code> is negative, or <code>off+len</code> is
   *             greater than the length of the given string
   *
   * @exception  IOException  If an I/O error occurs
   */
  public void write(String str, int off, int len) throws IOException {
    for (int count = 0; count < len; count++) {
      write(str.charAt(off+count));
    }
  }


  /**
   * Subclasses of this class that have special post-processing
   * requirements may override this method.
   *
   * The string returned by this method will be written to the output
   * stream as text after each line separator.  It is important to note that it is NOT possible
   * to have a pre-processor convert characters into other
   * characters.  For instance, if you hope to take a \n and turn it
   * into \r\n, it won't work.  A pre-processor will have already gotten the
   * \n.  Hence, this command only works as a pre- or postamble thing.
   */
  protected String endOfLine() {
    return "";
  }

  /**
   * Subclasses of this class may override this method to add custom
   * text to the beginning of lines.
   */
  protected String beforeFirstCharOfLine() {
    return "";
  }

  public int getLineNumber() {
    return _lineNumber;
  }

  public void setLineNumber(int lineNumber) {
    _lineNumber = lineNumber;
  }




  /**
   * Demo that writes two lines to standard output through the column tracker.
   */
  public static void main(String [] argv) throws Throwable {
    String sep = System.getProperty("line.separator");
    Writer out = new OutputStreamWriter(System.out);
    ColumnTrackingFilterWriter w = new ColumnTrackingFilterWriter(out);
    w.write("Hello" + sep);
    w.write("Goodbye" + sep);
    w.flush();


  }
}
