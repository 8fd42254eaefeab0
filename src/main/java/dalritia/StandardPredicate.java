package dalritia;

import java.util.List;

import dalritia.core.DalritiaPredicate;

import org.apache.oro.text.regex.MalformedPatternException;

/**
 * Interface for predicates supported by the default StandardStringifier
 * specification.
 */
public interface StandardPredicate extends DalritiaPredicate {

  /**
   * clone is redeclared public because Object.clone is protected. This lets holders of the
   * interface type copy a predicate.
   */
  public Object clone();

  /**
   * The root flag is a boxed Boolean, so besides true and false it can be null.
   */
  public Boolean getIsRoot();

  public void setIsRoot(Boolean aBoolean);

  public void setName(String aName);

  /**
   * Sets the class name of the required parent.
   */
  public void setParentName(String aParentClassName);

  /**
   * This flag is a primitive, unlike the root flag, so ignore-case is always either on or off.
   */
  public void setIgnoreCase(boolean aBool);

  public String getName();

  public String getParentName();

  public boolean getIgnoreCase();

  /**
   * Adds a class to the classes that the predicate will match.
   */
  public void addClass(Class aClazz);

  /**
   * Removes a class from the classes that the predicate will match.
   */
  public void removeClass(Class aClass);

  /**
   * Adds a class to the parent classes that the predicate will match.
   */
  public void addParentClass(Class aClazz);

  /**
   * Removes a class from the parent classes that the predicate will match.
   */
  public void removeParentClass(Class aClass);

  /**
   * Adds a class to the variable classes that the predicate will match.
   */
  public void addVariableClass(Class aClazz);

  /**
   * Removes a class from the variable classes that the predicate will match.
   */
  public void removeVariableClass(Class aClass);

  public String getCategoryPattern();

  public void setCategoryPattern(String aNameCategoryPattern);

  /**
   * The lists are raw, so this interface does not fix their element type.
   */
  public List getNameIncludeRegexes();

  public void clearNameIncludeRegexes();

  /**
   * Adds an "include names matching" regex.
   */
  public void addNameIncludeRegex(String aPattern)
    throws MalformedPatternException;

  public List getNameExcludeRegexes();

  public void clearNameExcludeRegexes();

  /**
   * Adds an "exclude names matching" regex.
   */
  public void addNameExcludeRegex(String aPattern)
    throws MalformedPatternException;
}
