package dalritia.generic.functor;

import dalritia.core.DalritiaPredicate;
import dalritia.generic.object.ObjectUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides a collection of utility methods for working with Predicate objects.
 */
public class PredicateUtils {
  private static Log log = LogFactory.getLog(PredicateUtils.class);

  /**
   * Makes a copy of a predicate and returns that copy.
   *
   * @param predicate the predicate to copy.  May not be null.
   * @return a copy of 'predicate'.
   */
  public static DalritiaPredicate clonePredicate(final DalritiaPredicate predicate) {
    // The cast throws ClassCastException if the returned object is not a DalritiaPredicate.
    DalritiaPredicate result = (DalritiaPredicate) ObjectUtils.cloneObjectEfficiently(predicate, "clone");
    return result;
  }
  


}
