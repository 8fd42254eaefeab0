/*
 * A sample customer with an optional spouse, two SSN fields and assorted primitive and array
 * fields; toString delegates to Dalritia.str.
 */
package dalritia.examples.example99;

import dalritia.Dalritia;

public class Customer
{
  public static final int MALE   = 0;
  public static final int FEMALE = 1;

  public Customer ()
  {
  }

  public Customer (String ssn)
  {
    this.ssn = ssn;
    // Both ssn and _ssn take the given value, so either field name shows it.
    _ssn = ssn;
  }

  public Customer getSpouse ()
  {
    return _spouse;
  }

  public void setSpouse (Customer c)
  {
    _spouse = c;
  }

  /**
   * Stays null unless setSpouse is called.
   */
  private Customer _spouse    = null;
  private LoginID  loginID    = new LoginID ("myLoginID");
  private String   ssn        = "1234567890";
  private String   _ssn       = "1234567890";
  /**
   * These names contain "ssn", so the ".*ssn.*" include in MyInitializer matches them; its nonssn
   * excludes remove them again.
   */
  private String   _nonssn1   = "_nonssn1 should print as a string literal";
  private String   _nonssn2   = "_nonssn2 should print as a string literal";
  private int      genderCode = MALE;
  private String   silentAttr1 = "SHOULD see me!";
  private char     mychar = 'X';
  private boolean  mybool = true;
  private short    myShort = 44;
  private byte[]   myBytes = { 1, 2, 3, 4, 5 };
  private char[]   myChars = { 'a', 'b', 'c', 'd', 'e' };

  public String toString ()
  {
    return Dalritia.str (this);
  }
}
