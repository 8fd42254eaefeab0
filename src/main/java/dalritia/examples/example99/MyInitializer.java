/*
 * Prepares SSN handling before initialization and reports the result afterwards.
 */
package dalritia.examples.example99;

import java.io.File;
import java.util.Properties;

import dalritia.Factory;
import dalritia.PrototypeScope;
import dalritia.conf.props.Initializer;
import dalritia.core.DefaultStandardPredicate;

public class MyInitializer implements Initializer
{
  /**
   * Builds a predicate that accepts String fields named with "ssn", registers it as prototype
   * "isSSN2", then names it in the ssn stringifier's predicates property.
   */
  public void preInitialize (Factory factory, Properties props, File propsFile) throws Exception
  {
    // Prereg. a standard predicate to filter SSN data:
    DefaultStandardPredicate dsp = new DefaultStandardPredicate ();
    // Matches "ssn" and "_ssn"; "_nonssn1" matches too, so the excludes below must drop it.
    dsp.addNameIncludeRegex (".*ssn.*");
    // The following conflict with the previous regex,
    // but take priority:
    dsp.addNameExcludeRegex (".*nonssn1");
    dsp.addNameExcludeRegex (".*nonssn2");
    dsp.addClass (String.class);
    factory.putPrototype ("isSSN2", dsp, PrototypeScope.PREDICATE_SCOPE);
    System.err.println ("preInitialize() registered 'isSSN2' successfully!");
    props.put ("dalritia.stringifier.ssn.predicates", "isSSN2");
  }

  /**
   * Prints to standard error whatever the factory holds under "gender" in stringifier scope.
   */
  public void postInitialize (Factory factory, Properties props, File propsFile) throws Exception
  {
    System.err.println ("postInitialize() called!");
    System.err.println ("gender=" + factory.getPrototype ("gender", PrototypeScope.STRINGIFIER_SCOPE));
  }
}
