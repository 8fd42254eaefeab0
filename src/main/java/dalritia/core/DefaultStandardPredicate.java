/*
 * Decides whether the object a stringifier is handling matches a set of optional criteria: its
 * class, the name its parent assigned, include and exclude regexes on that name, the parent's
 * name, the parent object's class, the type assigned by the parent, a class-name prefix, and root
 * status. Each configured criterion gives a Boolean verdict from its own test method, and null
 * means not configured. test() runs these verdicts in a fixed order and returns false at the first
 * false one. It returns true only if at least one criterion was configured and none failed, so a
 * predicate with nothing set matches nothing.
 */
package dalritia.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalritia.StandardPredicate;
import dalritia.Stringifier;
import dalritia.generic.oro.text.regex.RegexUtils;
import dalritia.generic.type.TypeName;

import org.apache.commons.collections.iterators.IteratorChain;
import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;

public class DefaultStandardPredicate extends PredicateBase implements StandardPredicate
{
  private static Log log = DalritiaImplUtils.getStaticLog(DefaultStandardPredicate.class);

  private String _categoryPattern = null;
  private String _name = null;
  private String _parentName = null;
  /**
   * A null value means root status is not tested. TRUE requires a stringifier without a parent,
   * and FALSE requires one that has a parent.
   */
  private Boolean _isRoot = null;

  public Boolean getIsRoot()
  {
    return _isRoot;
  }

  public void setIsRoot(Boolean b)
  {
    _isRoot = b;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public void setParentName(String parentName)
  {
    _parentName = parentName;
  }

  /**
   * Affects only the exact-name comparisons in doTestName, used for the name and parent name;
   * regex matching does not read this flag.
   */
  public void setIgnoreCase(boolean ic)
  {
    _ignoreCase = ic;
  }

  public String getName()
  {
    return _name;
  }

  public String getParentName()
  {
    return _parentName;
  }

  public boolean getIgnoreCase()
  {
    return _ignoreCase;
  }

  /**
   * The view holds compiled Pattern objects, not the strings passed to addNameIncludeRegex.
   */
  public List getNameIncludeRegexes()
  {
    return Collections.unmodifiableList(_nameIncludeRegexes);
  }

  public void clearNameIncludeRegexes()
  {
    _nameIncludeRegexes.clear();
  }

  /**
   * Compiling here means a malformed expression fails at configuration time with
   * MalformedPatternException, and nothing is added to the list in that case.
   */
  public void addNameIncludeRegex(String re) throws MalformedPatternException
  {
    Pattern pattern = new Perl5Compiler().compile(re);
    _nameIncludeRegexes.add(pattern);
  }

  public List getNameExcludeRegexes()
  {
    return Collections.unmodifiableList(_nameExcludeRegexes);
  }

  public void clearNameExcludeRegexes()
  {
    _nameExcludeRegexes.clear();
  }

  /**
   * Compiled up front like the include regexes; a name matching any of these makes test() return
   * false.
   */
  public void addNameExcludeRegex(String re) throws MalformedPatternException
  {
    Pattern pattern = new Perl5Compiler().compile(re);
    _nameExcludeRegexes.add(pattern);
  }

  /**
   * Classes are matched with isAssignableFrom, so adding a superclass or interface also accepts
   * its subclasses and implementors. The list allows duplicates, and removeClass drops only the
   * first occurrence.
   */
  public void addClass(Class c)
  {
    _classes.add(c);
  }

  public void removeClass(Class c)
  {
    _classes.remove(c);
  }

  public void addParentClass(Class c)
  {
    _parentClasses.add(c);
  }

  public void removeParentClass(Class c)
  {
    _parentClasses.remove(c);
  }

  public void addVariableClass(Class c)
  {
    _variableClasses.add(c);
  }

  public void removeVariableClass(Class c)
  {
    _variableClasses.remove(c);
  }

  /**
   * Checks the value from StringifierUtils.getTypeAssignedByParent, not the object's own runtime
   * class, against _variableClasses.
   */
  protected Boolean testVariableClasses()
  {
    Stringifier stringifier = getStringifier();
    Boolean verdict = isAny(StringifierUtils.getTypeAssignedByParent(stringifier), _variableClasses);
    return verdict;
  }

  /**
   * Checks the runtime class of the parent object; a missing parent object gives false when the
   * list is non-empty. Logging happens only when a verdict exists.
   */
  protected Boolean testParentClasses()
  {
    Stringifier stringifier = getStringifier();
    Boolean verdict = isAny(StringifierUtils.getParentObject(stringifier), _parentClasses);
    if (verdict != null)
    {
      Object po = StringifierUtils.getParentObject(stringifier);
      Class pc = (po == null ? null : po.getClass());
      if (log.isDebugEnabled())
        log.debug("testParentClasses() with _parentClasses='" + _parentClasses + "' and parent class = '" + (pc == null ? null : pc.getName()) + "' returning '" + verdict + "'");
    }
    return verdict;
  }

  protected Boolean testClasses()
  {
    Stringifier stringifier = getStringifier();
    Boolean verdict = isAny(stringifier.getObject(), _classes);
    return verdict;
  }

  /**
   * A null object counts as having no class, which yields false for a non-empty list.
   */
  protected Boolean isAny(Object o, List classes)
  {
    Class c = (o == null ? null : o.getClass());
    return isAny(c, classes);
  }

  /**
   * An empty list returns null, meaning the criterion is not configured. Example: classes [Number]
   * and c = Integer gives TRUE because Number.isAssignableFrom(Integer) holds, while c = String
   * gives FALSE.
   */
  protected Boolean isAny(Class c, List classes)
  {
    if (classes.isEmpty())
      return null;
    if (c == null)
      return new Boolean(false);
    for (int i = 0; i < classes.size(); i++)
    {
      Class thisClass = (Class)classes.get(i);
      if (thisClass.isAssignableFrom(c))
        return new Boolean(true);
    }
    return new Boolean(false);
  }

  protected Boolean testName()
  {
    Stringifier stringifier = getStringifier();
    return doTestName(_name, null, stringifier);
  }

  protected Boolean testNameIncludeRegexes()
  {
    Stringifier stringifier = getStringifier();
    return doTestName(null, _nameIncludeRegexes, stringifier);
  }

  /**
   * Inverts the match so a name hitting any exclude regex yields false, while null stays null. A
   * stringifier with no assigned name gets false from doTestName, which becomes true here, so
   * nameless objects pass the exclusion.
   */
  protected Boolean testNameExcludeRegexes()
  {
    Stringifier stringifier = getStringifier();
    Boolean result = doTestName(null, _nameExcludeRegexes, stringifier);
    if (result != null)
      result = new Boolean(!result.booleanValue());
    return result;
  }

  /**
   * Root means having no parent stringifier. Example: _isRoot = FALSE on a top-level stringifier
   * gives isRoot true, and true == false yields FALSE.
   */
  protected Boolean testIsRoot()
  {
    Boolean result = null;
    if (getIsRoot() != null)
    {
      Stringifier stringifier = getStringifier();
      boolean isRoot = (stringifier.getParentStringifier() == null);
      result = new Boolean(isRoot == getIsRoot().booleanValue());
    }
    return result;
  }

  /**
   * Compares the parent stringifier's assigned name. On a top-level stringifier the parent is null
   * and doTestName returns false.
   */
  protected Boolean testParentName()
  {
    Stringifier stringifier = getStringifier();
    stringifier = stringifier.getParentStringifier();
    return doTestName(_parentName, null, stringifier);
  }

  /**
   * Lists only the non-empty name, parent name, category pattern, include regexes and class lists,
   * then trims the trailing comma. With nothing set, the output is the type name followed by "()".
   */
  public String toString()
  {
    String txt = "" + new TypeName(this) + "(";
    if (StringUtils.isNotEmpty(_name))
      txt += "name=" + _name + ",";
    if (StringUtils.isNotEmpty(_parentName))
      txt += "parentName=" + _parentName + ",";
    if (StringUtils.isNotEmpty(_categoryPattern))
      txt += "categoryPattern=" + _categoryPattern + ",";
    if (_nameIncludeRegexes.size() > 0)
      txt += "_nameIncludeRegexes=" + _nameIncludeRegexes + ",";
    if (_classes.size() > 0)
      txt += "_classes=" + _classes + ",";
    if (_parentClasses.size() > 0)
      txt += "_parentClasses=" + _parentClasses + ",";
    if (_variableClasses.size() > 0)
      txt += "_variableClasses=" + _variableClasses + ",";
    if (txt.endsWith(","))
      txt = txt.substring(0, txt.length() - 1);
    txt += ")";
    return txt;
  }

  /**
   * Returns null when neither a name nor regexes are given, and false when there is no stringifier
   * or no assigned name. A non-empty nameToTest takes precedence over regexes. Example: with
   * _ignoreCase true, nameToTest "Foo" and assigned name "foo" give TRUE.
   */
  protected Boolean doTestName(String nameToTest, List regexes, Stringifier stringifier)
  {
    if (log.isDebugEnabled())
      log.debug("Starting doTestName() with nameToTest='" + nameToTest + "', regexes='" + regexes + "'");

    if (StringUtils.isEmpty(nameToTest) && (regexes == null || regexes.isEmpty()))
      return null;
    if (stringifier == null)
      return new Boolean(false);
    String nameAssignedByParent = StringifierUtils.getNameAssignedByParent(stringifier);
    if (log.isDebugEnabled())
      log.debug("doTestName() comparing with nameAssignedByParent='" + nameAssignedByParent + "'");
    if (StringUtils.isEmpty(nameAssignedByParent))
      return new Boolean(false);
    Boolean verdict = null;
    if (StringUtils.isNotEmpty(nameToTest))
    {
      verdict = null;
      if (_ignoreCase)
        verdict = new Boolean(nameAssignedByParent.equalsIgnoreCase(nameToTest));
      else
        verdict = new Boolean(nameAssignedByParent.equals(nameToTest));
    }
    else
      verdict = new Boolean(RegexUtils.matchesAny(regexes, nameAssignedByParent, false));
    return verdict;
  }

  /**
   * Each criterion is evaluated only if configured, and the order decides which mismatch is
   * logged. Example: only _name = "id" set and assigned name "id" gives one test and returns true;
   * with nothing set the count stays 0 and the result is false.
   */
  public boolean test()
  {
    int numTestsPerformed = 0;
    Boolean classVerdict = (_classes.isEmpty() ? null : testClasses());
    if (classVerdict != null)
    {
      numTestsPerformed += 1;
      // Auto-unboxing is safe here because the null case was excluded just above.
      if (!classVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of class mismatch.");
        return false;
      }
    }
    Boolean nameVerdict = (StringUtils.isEmpty(_name) ? null : testName());
    if (nameVerdict != null)
    {
      numTestsPerformed += 1;
      if (!nameVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of name mismatch.");
        return false;
      }
    }
    Boolean nameIncludeRegexesVerdict = (_nameIncludeRegexes.isEmpty() ? null : testNameIncludeRegexes());
    if (nameIncludeRegexesVerdict != null)
    {
      numTestsPerformed += 1;
      if (!nameIncludeRegexesVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of nameIncludeRegexes mismatch.");
        return false;
      }
    }
    Boolean nameExcludeRegexesVerdict = (_nameExcludeRegexes.isEmpty() ? null : testNameExcludeRegexes());
    if (nameExcludeRegexesVerdict != null)
    {
      numTestsPerformed += 1;
      if (!nameExcludeRegexesVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of nameExcludeRegexes match.");
        return false;
      }
    }
    Boolean parentNameVerdict = (StringUtils.isEmpty(_parentName) ? null : testParentName());
    if (parentNameVerdict != null)
    {
      numTestsPerformed += 1;
      if (!parentNameVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of parent name mismatch.");
        return false;
      }
    }
    Boolean parentClassVerdict = (_parentClasses.isEmpty() ? null : testParentClasses());
    if (parentClassVerdict != null)
    {
      numTestsPerformed += 1;
      if (!parentClassVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of parent class mismatch.");
        return false;
      }
    }
    Boolean variableClassVerdict = (_variableClasses.isEmpty() ? null : testVariableClasses());
    if (variableClassVerdict != null)
    {
      numTestsPerformed += 1;
      if (!variableClassVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of variable class mismatch.");
        return false;
      }
    }
    Boolean categoryVerdict = (StringUtils.isEmpty(_categoryPattern) ? null : testCategory());
    if (categoryVerdict != null)
    {
      numTestsPerformed += 1;
      if (!categoryVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of category mismatch.");
        return false;
      }
    }
    Boolean isRootVerdict = (_isRoot == null ? null : testIsRoot());
    if (isRootVerdict != null)
    {
      numTestsPerformed += 1;
      if (!isRootVerdict)
      {
        if (log.isDebugEnabled())
          log.debug("DalritiaPredicate " + this + " is false because of isRoot mismatch.");
        return false;
      }
    }
    if (log.isDebugEnabled())
      log.debug("DalritiaPredicate " + this + " performed " + numTestsPerformed + " tests.");
    // Requiring at least one performed test keeps an unconfigured predicate from matching
    // everything.
    return (numTestsPerformed > 0);
  }

// Implementation Note:  Default implementation is not recursive.
//                       So only the class of the object itself is
//                       examined.  The class of the parent object
//                       and the class of any children are ignored.
  public String getCategoryPattern()
  {
    return _categoryPattern;
  }

  public void setCategoryPattern(String s)
  {
    _categoryPattern = s;
  }

  /**
   * Matches the pattern as a plain prefix of the fully qualified class name, checked against the
   * object's class, all its interfaces and all its superclasses. Example: pattern "java.io" with a
   * String object matches through java.io.Serializable.
   */
  protected Boolean testCategory()
  {
    if (StringUtils.isEmpty(getCategoryPattern()))
      return null;
    Object o = getObject();
    Class c = o.getClass();
    if (log.isDebugEnabled())
      log.debug("test() with object of class '" + c.getName() + "' and categoryPattern '" + getCategoryPattern() + "'");
    // The chain is walked in order: the class itself, then its interfaces, then its superclasses.
    // The loop stops at the first name that matches.
    IteratorChain it = new IteratorChain();
    it.addIterator(Collections.singletonList(c).iterator());
    it.addIterator(ClassUtils.getAllInterfaces(c).iterator());
    it.addIterator(ClassUtils.getAllSuperclasses(c).iterator());
    boolean verdict = false;
    while (it.hasNext())
    {
      Class thisClass = (Class)it.next();
      if (log.isDebugEnabled())
        log.debug("Comparing '" + thisClass.getName() + "' against categoryPattern '" + getCategoryPattern() + "'");
      if (thisClass.getName().startsWith(getCategoryPattern()))
      {
        verdict = true;
        break;
      }
    }
    return new Boolean(verdict);
  }

  /**
   * Each list gets a fresh ArrayList so adding or removing classes or regexes on the clone leaves
   * the original unchanged; the Class and Pattern elements themselves are shared.
   */
  public Object clone()
  {
    DefaultStandardPredicate theClone = (DefaultStandardPredicate)super.clone();
    theClone._parentClasses = new ArrayList();
    theClone._parentClasses.addAll(_parentClasses);
    theClone._classes = new ArrayList();
    theClone._classes.addAll(_classes);
    theClone._variableClasses = new ArrayList();
    theClone._variableClasses.addAll(_variableClasses);
    theClone._nameIncludeRegexes = new ArrayList();
    theClone._nameIncludeRegexes.addAll(_nameIncludeRegexes);
    theClone._nameExcludeRegexes = new ArrayList();
    theClone._nameExcludeRegexes.addAll(_nameExcludeRegexes);
    return theClone;
  }

  /**
   * These lists start empty, so every list criterion is unconfigured until something is added.
   */
  private boolean _ignoreCase = false;
  private List _parentClasses = new ArrayList();
  private List _classes = new ArrayList();
  private List _variableClasses = new ArrayList();
  private List _nameIncludeRegexes = new ArrayList();
  private List _nameExcludeRegexes = new ArrayList();
}
