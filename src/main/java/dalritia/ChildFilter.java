package dalritia;

/**
 * Decides which children of an object are stringified, and may rename them.
 */
public interface ChildFilter extends StringifierDelegate {

  /**
   * Returns true to keep the child. A replacement key may be put into the
   * one-slot array newKey; null there keeps the key.
   */
  public boolean filter(Object aKey, Object aValue, Object[] aNewKey, Object anEnumeratorSpecificData);
}
