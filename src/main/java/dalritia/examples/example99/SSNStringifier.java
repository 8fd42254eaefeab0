/*
 * A string-literal stringifier whose constructor sets the message format "[SSN={0}]".
 */
package dalritia.examples.example99;

import dalritia.core.StringLiteralStringifier;

public class SSNStringifier extends StringLiteralStringifier
{
  public SSNStringifier ()
  {
    setMessageFormat ("[SSN={0}]");
  }
}
