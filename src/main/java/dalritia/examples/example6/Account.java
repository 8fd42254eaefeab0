/*
 * A sample account with three balances, an id and a bare int state.
 */
package dalritia.examples.example6;

import java.util.Date;

public class Account
{
  private Balance currentBalance = new Balance (100.00, "USD", new Date ());
  private Balance endingBalance  = new Balance (62.44, "USD", new Date ());
  private Balance ledgerBalance  = new Balance (89.75, "USD", new Date ());
  private String  id             = "123";
  /**
   * The literal 2 matches the INACTIVE=2 pair that this example's MyInitializer puts into the
   * acctState constants property.
   */
  private int     acctState      = 2;

  public Account ()
  {
  }
}
