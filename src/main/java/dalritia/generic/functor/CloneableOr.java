package dalritia.generic.functor;

import java.util.List;

import dalritia.core.DalritiaPredicate;

/**
 * A cloneable predicate that is true when any of its predicates is true.
 */
public class CloneableOr extends CloneablePredicate {
  public CloneableOr() {
  }

  public CloneableOr(DalritiaPredicate p1, DalritiaPredicate p2) {
    super(p1, p2);
  }


  /**
   * Stops at the first true predicate, so later predicates are not tested. With no predicates the
   * result is false.
   */
  public boolean test() {
    List l = getPredicates();
    for (int i = 0; i < l.size(); i++) {
      DalritiaPredicate p = (DalritiaPredicate)l.get(i);
      if (p.test() == true) return true;
    }
    return false;
  }  
}
