package dalritia;

/**
 * Runs between two children of the owning stringifier's object.
 */
public interface BetweenChildrenHandler extends StringifierDelegate {

  public void betweenChildren();
}
