package dalritia;

import dalritia.core.DalritiaImplUtils;
import dalritia.core.DalritiaPredicate;

import org.apache.commons.logging.Log;

/**
 * Keeps track, per thread, of the {@link Stringifier} calling a
 * predicate, so that the predicate can look it up while it runs.
 */
public class PredicateContext {

	private static Log log =
		DalritiaImplUtils.getStaticLog(PredicateContext.class);
  
  private static ThreadLocal _currentStringifier = new ThreadLocal();

  /**
   * Returns the current stringifier \u2014 the <code>Stringifier</code> that
   * called the {@link DalritiaPredicate} currently executing in this thread.
   * @return the current stringifier, or <code>null</code> if none
   */
  public static Stringifier getCurrentStringifier() {
    return (Stringifier) _currentStringifier.get();
  }

  /**
   * Calls <code>aPredicate.test()</code>, storing the
   * <code>aStringifier</code> in the thread so the predicate can
   * {@link #getCurrentStringifier() get} it later during its execution.
   */
  public static boolean callPredicateTest(
    Stringifier aStringifier, DalritiaPredicate aPredicate) {
    // The previous value is kept so that nested predicate calls restore their caller's stringifier
    // instead of clearing it to null.
    Object previousStringifier = _currentStringifier.get();
    _currentStringifier.set(aStringifier);
    try {
      return aPredicate.test();
    }
    finally {
      // This restore sits in finally, so an exception from test() cannot leave this thread
      // pointing at a stringifier that has finished.
      _currentStringifier.set(previousStringifier);
    }
  }
}
