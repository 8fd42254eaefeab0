package dalritia.core;

import java.text.MessageFormat;

import dalritia.generic.type.TypeName;

public class DefaultTSFormat extends TSFormatBase
{
  public DefaultTSFormat()
  {
    super();
  }

  public void setMessageFormat(String fmt)
  {
    _fmt = fmt;
  }

// If a format is set, then it is used to format all toString()
// output.  {0} is the toString output, {1} is the class name
// and {2} is the type name.
  public String getMessageFormat()
  {
    return _fmt;
  }

  public void printTS(String txt)
  {
    // The identity comparison is deliberate. Only the exact string object last produced by the
    // framework's toString is printed unwrapped. An equal string from anywhere else is still
    // formatted.
    if (txt == getOwner().getLastFrameworkToStringResult())
    {
      getOut().print(txt);
// Clearing the last result marks the current object as done
// being stringified.
      getOwner().setLastFrameworkToStringResult(null);
      return;
    }
    if (getMessageFormat() == null)
    {

// No message format exists: print the type name followed by
// the toString() output in parentheses.
      if (getOwner().treatTypeNamesAsObjects())
        getManager().stringify(getOut(), new TypeName(getObject())); // stringify the type name as an object
      else
        getOut().print(new TypeName(getObject()));
      getOut().print("(" + txt + ")");
    }
    else
    {

// A message format has been specified.
      Object[] arguments = {txt, getObject().getClass().getName(), new TypeName(getObject()).toString()};
      // For example, the format "{2}: {0}" prints the type name, a colon, then the text. Single
      // quotes in the format are MessageFormat quoting.
      String formattedText = MessageFormat.format(getMessageFormat(), arguments);
      getOut().print(formattedText);
    }
  }

  private String _fmt = null;
}
