package dalritia;

/**
 * Runs after the children of the owning stringifier's object are printed.
 */
public interface AfterChildrenHandler extends StringifierDelegate {

  public void afterChildren();
}
