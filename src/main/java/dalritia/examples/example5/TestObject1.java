/*
 * Holds two construction-time dates; toString delegates wholly to Dalritia.str(this).
 */
package dalritia.examples.example5;

import java.util.Date;

import dalritia.Dalritia;

public class TestObject1
{
  public String toString ()
  {
    return Dalritia.str (this);
  }

  private Date dt1 = new Date ();
  private Date dt2 = new Date ();
}
