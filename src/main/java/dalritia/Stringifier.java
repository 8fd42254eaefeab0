/*
 * Describes one stringification step. An implementation is bound to an object, an owning
 * StringificationManager, an output writer and a parent stringifier, and writes the object by
 * consulting its pluggable delegates. The accept methods let it decide whether to take a given
 * delegate or controller list, while bequeathDelegates hands its own delegates to another
 * stringifier. Priority comes from Prioritized, and clone returns an Object that callers must cast
 * back.
 */
package dalritia;

import java.util.List;

import dalritia.core.DalritiaPredicate;
import dalritia.generic.io.PrettyPrintWriter;

/**
 * Stringifies an object for a {@link StringificationManager}, using
 * delegates such as {@link ChildStringifier}s, {@link ChildFilter}s,
 * {@link BeforeChildrenHandler}s, {@link AfterChildrenHandler}s and a
 * {@link ChildEnumerator}.
 */
public interface Stringifier extends Prioritized {

  public ChildFilter getChildFilter();

  public void setChildFilter(ChildFilter aChildFilter);

  /**
   * Receives a raw List, so its element type is not checked at compile time.
   */
  public boolean acceptControllers(List anApplicableControllers);

  public boolean acceptTSPreference(TSPreference aTSPreference);

  public boolean acceptTSFormat(TSFormat aTSFormat);

  public boolean acceptChildFilter(ChildFilter aChildFilter);

  public boolean acceptChildStringifier(ChildStringifier aChildStringifier);

  public boolean acceptBeforeChildrenHandler(BeforeChildrenHandler aBeforeChildrenHandler);

  public boolean acceptBetweenChildrenHandler(BetweenChildrenHandler aBetweenChildrenHandler);

  public boolean acceptAfterChildrenHandler(AfterChildrenHandler anAfterChildrenHandler);

  public boolean acceptChildEnumerator(ChildEnumerator aChildEnumerator);

  /**
   * Tells whether stringifying the object with the given stringifier
   * would cause a cycle.
   */
  public boolean wouldCallCauseCycle(Stringifier aRefStringifierRequiringCheck, Object anObj);

  /**
   * Passes this stringifier's delegates on to the given stringifier.
   */
  public void bequeathDelegates(Stringifier aStringifier);

  public void setName(String aName);

  public String getName();

  /**
   * Declares the same recursive ID accessors as StringifierDelegate, although this interface does
   * not extend it.
   */
  public Object getRecursiveId();

  public void setRecursiveId(Object aRecursiveId);

  public TSFormat getTSFormat();

  public void setTSFormat(TSFormat aTSFormat);

  public boolean treatTypeNamesAsObjects();

  public PrettyPrintWriter getOut();

  public void setOut(PrettyPrintWriter anOut);

  public StringificationManager getOwner();

  public void setOwner(StringificationManager aStringificationManager);

  /**
   * @return the object that this stringifier operates upon
   */
  public Object getObject();

  public void setObject(Object anObj);

  public int getMaxDepth();

  /**
   * Sets the maximum depth the stringifier should stringify to.
   */
  public void setMaxDepth(int aMaxDepth);

  /**
   * Declared with an Object return type, so callers cast the clone back to Stringifier.
   */
  public Object clone();

  /**
   * Takes no arguments and returns nothing, so it works from the object, writer and delegates set
   * through this interface's setters.
   */
  public void stringify();

  public Stringifier getParentStringifier();

  public void setParentStringifier(Stringifier aParentStringifier);

  /**
   * Has no setter in this interface, so working out the depth is left to the implementation.
   */
  public int getCurrentDepth();

  public void setPredicate(DalritiaPredicate aPredicate);

  public DalritiaPredicate getPredicate();

  public ChildEnumerator getChildEnumerator();

  public void setChildEnumerator(ChildEnumerator aChildEnumerator);

  public TSPreference getTSPreference();

  public void setTSPreference(TSPreference aTSPreference);

  public ChildStringifier getChildStringifier();

  public void setChildStringifier(ChildStringifier aChildStringifier);

  /**
   * Also read-only here, with no matching setter.
   */
  public Stringifier getRootStringifier();

  public void setBetweenChildrenHandler(BetweenChildrenHandler aChildrenHandler);

  public BetweenChildrenHandler getBetweenChildrenHandler();

  public void setBeforeChildrenHandler(BeforeChildrenHandler aChildrenHandler);

  public BeforeChildrenHandler getBeforeChildrenHandler();

  public void setAfterChildrenHandler(AfterChildrenHandler aChildrenHandler);

  public AfterChildrenHandler getAfterChildrenHandler();

  public void setLastFrameworkToStringResult(String aToStringResult);

  public String getLastFrameworkToStringResult();

  public void setController(Controller aController);

  public Controller getController();
}
