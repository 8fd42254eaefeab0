/*
 * Interface for the object that holds stringifiers per StringifierScope and runs stringification,
 * either returning a String or writing into a PrettyPrintWriter. It also tracks the current
 * stringifier and a printable stack trace, and links back to its Factory. Dalritia's static
 * shortcuts all end up calling methods of this interface.
 */
package dalritia;

import java.util.List;
import java.util.Map;

import dalritia.generic.io.PrettyPrintWriter;

public
interface StringificationManager {

  /**
   * Returns information about stringification stats.
   */
  public Map getClassStats();

  /**
   * Prints the stringifier stack trace into a {@link PrettyPrintWriter}.
   */
  public void printStackTrace(PrettyPrintWriter anOut);

  public String getStackTrace();

  public Stringifier getCurrentStringifier();

  public void setCurrentStringifier(Stringifier aStringifier);

  public void addStringifier(StringifierScope aStringifierScope, Stringifier aStringifier);

  public void removeStringifier(StringifierScope aStringifierScope, Stringifier aStringifier);

  public void clearStringifiers();

  public void clearStringifiers(StringifierScope aStringifierScope);

  public List getStringifiers(StringifierScope aStringifierScope);

  /**
   * Writes into the given writer, whereas the overload below returns the text.
   */
  public void stringify(PrettyPrintWriter anOut, Object anObj);

  public String stringify(Object anObj);

  public Factory getFactory();

  public Object getLock();

  public void setFactory(Factory aFactory);

  public interface Stats {

    public int getTotal();
  }
}
