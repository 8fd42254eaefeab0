/*
 * A sample value type with three fields; toString joins them, so 100.00 prints as "100.0 USD as of
 * <date>".
 */
package dalritia.examples.example3;

import java.util.Date;

public class Balance
{
  private double amount;
  private String currency;
  private Date   asof;

  public Balance (double amt, String curr, Date asof)
  {
    this.amount = amt;
    this.currency = curr;
    this.asof = asof;
  }

  public String toString ()
  {
    return amount + " " + currency + " as of " + asof;
  }
}
