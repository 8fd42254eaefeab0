package dalritia;

/**
 * Drives the stringification of the owning stringifier's object, for a
 * stringifier that is not inline controlled.
 */
public interface Controller extends StringifierDelegate, Prioritized {

  public void control();
}
