package dalritia;

/**
 * Prints one child of the owning stringifier's object. The controller sets
 * the key, index, value and type of the child before each printChild() call.
 */
public interface ChildStringifier extends StringifierDelegate {

  /**
   * Tells whether keys are stringified like any other object rather than printed as they are.
   */
  public boolean treatChildKeysAsObjects();

  public void setChildKey(Object aKey);

  public Object getChildKey();

  public void setChildIndex(int anIndex);

  public int getChildIndex();

  public void setChildValue(Object aValue);

  public Object getChildValue();

  public void setChildType(Class aType);

  public Class getChildType();

  public void printChild();
}
