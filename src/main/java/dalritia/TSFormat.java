package dalritia;

/**
 * TSFormat is a delegate, so printTS reaches its owning stringifier through getOwner.
 */
public
interface TSFormat extends StringifierDelegate {

  /**
   * Prints toString output for the owning stringifier.
   */
  public void printTS(String aPrefix);
}
