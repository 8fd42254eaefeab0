/*
 * Makes StringificationManagerBase instantiable through a public no-argument constructor, adding
 * no behavior.
 */
package dalritia.core;

public class DefaultStringificationManager extends StringificationManagerBase
{
  public DefaultStringificationManager()
  {
  }
}
