/*
 * A sample account whose fields mix types and edge values, and whose toString hands the whole
 * object to Dalritia.str.
 */
package dalritia.examples.example99;

import java.util.Date;

import dalritia.Dalritia;

public class Account
{
  public Account ()
  {
  }

  public Account (String accountId)
  {
    // Field initializers run before this body, so the given id replaces the default "123".
    _accountId = accountId;
  }

  // Account states:
  public static final int OPEN       = 0;
  public static final int CLOSED     = 1;

  /**
   * Each Balance gets this half-built Account and only stores it, making Account and Balance refer
   * to each other.
   */
  private Balance         _currentBalance             = new Balance (this, 100.00, "USD", new Date ());
  private Balance         _endingBalance              = new Balance (this, 62.44, "USD", new Date ());
  private Balance         _ledgerBalance              = new Balance (this, 89.75, "USD", new Date ());
  private String          _accountId                  = "123";
  private int             _acctState                  = OPEN;
  private int             _accountState               = CLOSED;
  /**
   * The value 89 matches neither OPEN (0) nor CLOSED (1).
   */
  private int             _outOfRange_accountState    = 89;
  private String          _silentAttr1                = "SHOULDN'T see me!";
  private Integer         _myInt                      = new Integer (456);
  /**
   * Integer.MAX_VALUE here and Double.MAX_VALUE below give extreme numbers to render.
   */
  private int             _myMaxInt                   = Integer.MAX_VALUE;
  private int             _specialInt                 = 9876543;
  private double          _myDouble                   = 123.45;
  private double          _myMaxDouble                = Double.MAX_VALUE;
  private int             _uselessAttribute1          = 23;
  private boolean         _myBoolean                  = true;

  /**
   * <p>
   * toString.
   * </p>
   * 
   * @return a {@link java.lang.String} object.
   */
  public String toString ()
  {
    return Dalritia.str (this);
  }
}
