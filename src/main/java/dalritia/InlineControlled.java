package dalritia;

/**
 * A stringifier that is its own controller: its control() method prints its object.
 */
public interface InlineControlled {

  public void control();
}
