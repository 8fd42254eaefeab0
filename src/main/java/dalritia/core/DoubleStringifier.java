/*
 * Prints Double objects, writing the two extreme constants by name and formatting every other
 * value through MessageFormat.
 */
package dalritia.core;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;

public class DoubleStringifier extends MessageFormattableStringifierBase
{
  private static Log log = DalritiaImplUtils.getStaticLog(DoubleStringifier.class);

  public DoubleStringifier()
  {
    super();
    setName("Pretty-Double-Stringifier");
    setPredicate(new IsInstanceOfPredicate(Double.class));
  }

  public void printDefault()
  {
    Double n = (Double)getObject();
    // Uses exact equality. MIN_VALUE is the smallest positive double, so -Double.MAX_VALUE still
    // goes through formatting.
    if (n.doubleValue() == Double.MAX_VALUE)
      getOut().print("Double.MAX_VALUE");
    else if (n.doubleValue() == Double.MIN_VALUE)
      getOut().print("Double.MIN_VALUE");
    else
    {
      // MessageFormat applies the default locale's number format, so 1234.5 may print as
      // "1,234.5".
      String formattedText = MessageFormat.format("{0}", n);
      getOut().print(formattedText);
    }
  }
}
