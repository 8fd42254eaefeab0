/*
 * A balance that also holds its owning Account; toString leaves that reference out, so printing a
 * Balance never reaches Account.toString.
 */
package dalritia.examples.example99;

import java.util.Date;

public class Balance
{
  private double  _amount;
  private String  _currency;
  private Date    _asof;

  // Circular reference primed for Dalritia...
  private Account _account;

  public Balance (Account acct, double amt, String curr, Date asof)
  {
    _account = acct;
    _amount = amt;
    _currency = curr;
    _asof = asof;
  }

  public String toString ()
  {
    return _amount + " " + _currency + " as of " + _asof;
  }
}
