package dalritia;

import java.util.List;
import java.util.Map;

/**
 * Finds the children of the owning stringifier's object: their values and
 * types by key, and the ordered list of their keys.
 */
public interface ChildEnumerator extends StringifierDelegate {

  /**
   * Replaces the children found earlier with those of the owner's current
   * object that the filter accepts.
   */
  public void findChildren(ChildFilter aChildFilter);

  /**
   * Child values by key.
   */
  public Map getChildMap();

  /**
   * Child types (Class objects) by key.
   */
  public Map getChildTypeMap();

  /**
   * The keys, in the order the children are printed.
   */
  public List getChildKeyList();

  /**
   * True when the keys are generated positions ("0", "1", ...) rather than
   * names taken from the object.
   */
  public boolean areKeysGenerated();
}
