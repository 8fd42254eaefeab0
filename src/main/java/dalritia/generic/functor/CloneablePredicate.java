/*
 * Keeps an ordered list of predicates that subclasses combine in test(); callers read it only
 * through an unmodifiable view and change it through the add, remove and clear methods. clone()
 * makes a shallow copy, then gives the copy its own list filled with clones of each predicate made
 * through PredicateUtils.
 */
package dalritia.generic.functor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalritia.core.DalritiaPredicate;

import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * Base class for predicates that combine a list of other predicates.
 * Cloning an instance also clones each of the contained predicates.
 */
abstract public class CloneablePredicate implements DalritiaPredicate, Cloneable {
  public CloneablePredicate() {
  }

  public CloneablePredicate(DalritiaPredicate p1, DalritiaPredicate p2) {
    addPredicate(p1);
    addPredicate(p2);
  }


  public List getPredicates() {
    return Collections.unmodifiableList(_predicates);
  }

  public void addPredicate(DalritiaPredicate p) {
    _predicates.add(p);
  }
  public void removePredicate(DalritiaPredicate p) {
    _predicates.remove(p);
  }
  public void clearPredicates() {
    _predicates.clear();
  }

  public Object clone() {
    try {
      CloneablePredicate ca = (CloneablePredicate)super.clone();
      // super.clone() copies the _predicates reference, so without a new list the copy and this
      // object would share one list, and edits to either would change both.
      ca._predicates = new ArrayList();
      for (int i = 0; i < _predicates.size(); i++) {
        ca._predicates.add(PredicateUtils.clonePredicate((DalritiaPredicate)_predicates.get(i)));
      }
      return ca;
    }
    catch (CloneNotSupportedException e) {
      throw new NestableRuntimeException(e);
    }
  }
  
  
  private List _predicates = new ArrayList();
}
