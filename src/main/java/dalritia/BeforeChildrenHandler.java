package dalritia;

/**
 * Runs before the children of the owning stringifier's object are printed.
 */
public interface BeforeChildrenHandler extends StringifierDelegate {

  public void beforeChildren();
}
