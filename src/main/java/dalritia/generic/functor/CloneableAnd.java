package dalritia.generic.functor;

import java.util.List;

import dalritia.core.DalritiaPredicate;

/**
 * A cloneable predicate that is true only when all of its predicates are true.
 */
public class CloneableAnd extends CloneablePredicate {
  public CloneableAnd() {
  }

  public CloneableAnd(DalritiaPredicate p1, DalritiaPredicate p2) {
    super(p1, p2);
  }


  /**
   * Stops at the first false predicate, so later predicates are not tested. With no predicates the
   * result is true.
   */
  public boolean test() {
    List l = getPredicates();
    for (int i = 0; i < l.size(); i++) {
      DalritiaPredicate p = (DalritiaPredicate)l.get(i);
      if (p.test() == false) return false;
    }
    return true;
  }  
}
