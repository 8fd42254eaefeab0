package dalritia.examples.example4;

import java.util.Date;

public class Account
{
  private Balance currentBalance = new Balance (100.00, "USD", new Date ());
  private Balance endingBalance  = new Balance (62.44, "USD", new Date ());
  private Balance ledgerBalance  = new Balance (89.75, "USD", new Date ());
  private String  id             = "123";

  /**
   * Nothing in the class reads these; they exist only as extra fields for Dalritia.str to render.
   */
  private String  useless1       = "Useless attribute 1";
  private String  useless2       = "Useless attribute 2";
  private String  useless3       = "Useless attribute 3";

  public Account ()
  {
  }
}
