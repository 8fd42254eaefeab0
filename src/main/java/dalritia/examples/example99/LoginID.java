package dalritia.examples.example99;

import dalritia.Dalritia;

public class LoginID
{
  public LoginID (String id)
  {
    _id = id;
  }

  public String toString ()
  {
    // Delegates to Dalritia.str, as Customer and Account do.
    return Dalritia.str (this);
  }

  private String _id = null;
}
