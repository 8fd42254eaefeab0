/*
 * Stringifies TypeName objects by printing their own string form to the output writer; the
 * predicate set in the constructor limits it to TypeName instances.
 */
package dalritia.core;

import dalritia.InlineControlled;
import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;

public class TypeNameStringifier extends StringifierBase implements InlineControlled
{
  private static Log log = DalritiaImplUtils.getStaticLog (TypeNameStringifier.class);

  public TypeNameStringifier ()
  {
    setName ("Type-Name-Stringifier");
    // Applies only to TypeName instances.
    setPredicate (new IsInstanceOfPredicate (TypeName.class));
  }

  /** {@inheritDoc} */
  @Override
 public void control ()
  {
    TypeName typeName = (TypeName) getObject ();
    // Concatenating with "" yields "null" for a null reference instead of throwing.
    String txt = "" + typeName;
    getOut ().print (txt);
  }
}
