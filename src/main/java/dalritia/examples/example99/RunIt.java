/*
 * Builds five accounts, a customer with a spouse and several containers, prints each through
 * Dalritia.str, optionally times repeated stringification, and finally prints the factory named
 * "myInstance".
 */
package dalritia.examples.example99;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalritia.Factory;
import dalritia.Dalritia;
import dalritia.core.StringificationManagerBase;
import dalritia.generic.io.core.DefaultPrettyPrintWriter;

public class RunIt
{
  /**
   * <p>
   * Main method.
   * </p>
   * 
   * @param argv
   *          an array of {@link java.lang.String} objects.
   * @throws java.lang.Throwable
   *           the throwable
   */
  public static void main (String[] argv) throws Throwable
  {
    // The same five Account objects go into both the list and the map, so each appears under both
    // containers.
    List accounts = new ArrayList ();
    Map accountsMap = new HashMap ();

    for (int i = 0; i < 5; i++)
    {
      // Ids run "0" to "4", and the map keys are Integer 0 to 4.
      Account account = new Account ("" + i);
      accounts.add (account);
      accountsMap.put (new Integer (i), account);
    }

    Customer c = new Customer ();
    // Only the outer customer points to the spouse; the spouse's own spouse stays null.
    c.setSpouse (new Customer ("999-99-9999"));

    // With false, the timing block below never runs; set it to true to measure.
    boolean perfTest = false;

    //
    // Do strings stuff...
    //
    String str;
    str = Dalritia.str (accounts);
    System.out.println (str);
    str = Dalritia.str (c);
    System.out.println (str);
    str = Dalritia.str (accountsMap);
    System.out.println (str);
    // A fresh Account with id "999" is printed by itself rather than from inside a container.
    str = "Account as root:\n" + Dalritia.str (new Account ("999"));
    System.out.println (str);

    //
    // Do performance test...
    //
    if (perfTest)
    {
      int totalLen = 0;
      StringificationManagerBase sm = (StringificationManagerBase) Factory.getInstance ().getStringificationManager ();
      int count;
      DefaultPrettyPrintWriter writer = new DefaultPrettyPrintWriter ();
      Account testAccount = new Account ("11111");
      long start = System.currentTimeMillis ();
      // Runs 1000 stringifications of one account, adding each result length to totalLen.
      for (count = 0; count < 1000; count++)
      {
        if (count % 100 == 0)
        {
          // Milliseconds are divided by 1000.0 to get seconds.
          double elapsed = (System.currentTimeMillis () - start) / 1000.0;
          // For example, 100 cycles in 0.5 s gives rate=200.0 cycles/sec.
          double rate = ((double) count) / ((double) elapsed);
          System.out.println ("rate=" + rate + " cycles/sec");
          System.out.println ("count=" + count);
          System.out.println ("totalLen=" + totalLen);
        }

        totalLen += Dalritia.str (testAccount).length ();
      }
      System.out.println ("totalLen=" + totalLen);

      // The class stats come from the factory's stringification manager after the loop.
      System.out.println ("stats=" + Factory.getInstance ().getStringificationManager ().getClassStats ());

      System.out.println ("accounts=" + Dalritia.str (accounts));

      System.out.println ("testAccount=" + Dalritia.str (testAccount));
    }

    System.out.println ("Factory 'myInstance':");
    System.out.println (Dalritia.str (Factory.getInstance ("myInstance")));
  }
}
