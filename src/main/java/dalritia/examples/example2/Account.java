package dalritia.examples.example2;

import java.util.Date;

public class Account
{
  /**
   * The fields have no accessors and the class has no toString, so only Dalritia.str output shows
   * them.
   */
  private Balance   currentBalance = new Balance (100.00, "USD", new Date ());
  private Balance   endingBalance  = new Balance (62.44, "USD", new Date ());
  private Balance   ledgerBalance  = new Balance (89.75, "USD", new Date ());
  private String    id             = "123";

  public Account ()
  {
  }
}
