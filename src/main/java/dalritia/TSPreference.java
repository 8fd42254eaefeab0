package dalritia;

/**
 * Decides whether an object's toString representation is preferred.
 */
public interface TSPreference extends StringifierDelegate {

  /**
   * Returns whether the toString representation is preferred.
   */
  public boolean isTSPreferred();
}
