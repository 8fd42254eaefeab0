package dalritia.examples.example4;

import dalritia.Dalritia;

public class RunIt
{

  /**
   * <p>
   * Main method.
   * </p>
   * 
   * @param argv
   *          an array of {@link java.lang.String} objects.
   */
  public static void main (String[] argv)
  {
    Account account = new Account ();
    // Account has no toString of its own, so all output here comes from Dalritia.str.
    System.out.println (Dalritia.str (account));
  }

}
