/*
 * A sample account with three balances, an id and an int state code; it has no accessors or
 * toString.
 */
package dalritia.examples.example3;

import java.util.Date;

public class Account
{
  /**
   * The state codes are plain ints 0 to 2, so acctState holds only the number.
   */
  public static final int OPEN     = 0;
  public static final int CLOSED   = 1;
  public static final int INACTIVE = 2;

  private Balance         currentBalance = new Balance (100.00, "USD", new Date ());
  private Balance         endingBalance  = new Balance (62.44, "USD", new Date ());
  private Balance         ledgerBalance  = new Balance (89.75, "USD", new Date ());
  private String          id             = "123";
  /**
   * INACTIVE stores the int 2.
   */
  private int             acctState      = INACTIVE;

  public Account ()
  {
  }
}
