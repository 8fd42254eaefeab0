/*
 * Applies the properties of a stringifier configuration section to that section's Stringifier
 * prototype. Each setter takes the prototype from getSection() and skips null values. It turns the
 * value into text with "" + value and, for references, asks the owner's factory for the named
 * object. A NumberFormatException or FactoryException is logged, and that property keeps its
 * earlier value. afterSettingProperties then passes the prototype to the owner as a pending
 * stringifier under the section name.
 */
package dalritia.conf.props;

import java.util.List;

import dalritia.AfterChildrenHandler;
import dalritia.BeforeChildrenHandler;
import dalritia.BetweenChildrenHandler;
import dalritia.FactoryException;
import dalritia.PrototypeScope;
import dalritia.Stringifier;
import dalritia.TSFormat;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.DalritiaPredicate;
import dalritia.generic.exception.ExceptionUtils;
import dalritia.generic.functor.CloneableOr;

import org.apache.commons.logging.Log;

/**
 * Purpose: Property configurator for stringifier section, prototype class dalritia.Stringifier </p>
 *
 * @see dalritia.Stringifier
 */
public class StringifierPropertyConfigurator extends SectionPropertyConfiguratorBase
{
  ////////////////////////////// fields

  private static Log log = DalritiaImplUtils.getStaticLog(StringifierPropertyConfigurator.class);

  public StringifierPropertyConfigurator(PropertyConfigurator owner)
  {
    super(owner);
  }

  ///////////////////////// setters for section attributes

  public Class getPrototypeClass()
  {
    // Every setter below casts the section prototype to Stringifier, so the prototype must be of
    // this class.
    return Stringifier.class;
  }

  /**
   * Converts the value's string form to an Integer, so the String "7" and the Integer 7 both give
   * 7. Text such as "high" or "1.5" throws NumberFormatException, which is logged, and the
   * priority stays unchanged.
   */
  public void setPriority(Object priority)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (priority != null)
    {
      try
      {
        stringifier.setPriority(new Integer("" + priority));
      }
      catch (NumberFormatException nfe)
      {
        log.error("'priority' property of stringifier '" + section.getName() + "' is not parseable (ignored)", nfe);
        // The error line already carries the exception; at debug level the whole chained stack
        // trace is also written out as text.
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(nfe));
        }
      }
    }
  }

  /**
   * Handles the value like setPriority, but parseInt yields a primitive int. For example, "3" sets
   * a maximum depth of 3, and "" is logged as unparseable.
   */
  public void setMaxDepth(Object maxDepth)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (maxDepth != null)
    {
      try
      {
        stringifier.setMaxDepth(Integer.parseInt("" + maxDepth));
      }
      catch (NumberFormatException nfe)
      {
        log.error("'maxDepth' property of stringifier '" + section.getName() + "' is not parseable (ignored)", nfe);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(nfe));
        }
      }
    }
  }

  /**
   * Resolves the value as the name of a declared TS preference through the owner's factory. If
   * lookup fails, the error is logged and the stringifier keeps its previous preference.
   */
  public void setTsPreference(Object tsPreference)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();
    
    if (tsPreference != null)
    {
      String tsPreferenceName = "" + tsPreference;

      try
      {
        stringifier.setTSPreference(getOwner().getFactory().newTSPreference(tsPreferenceName));
      }
      catch (FactoryException se)
      {
        log.error("'tsPreference' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * The named object is built by the factory as a pretty-print writer and becomes the
   * stringifier's output through setOut.
   */
  public void setWriter(Object writer)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();
    
    if (writer != null)
    {
      String writerName = "" + writer;

      try
      {
        stringifier.setOut(getOwner().getFactory().newPrettyPrintWriter(writerName));
      }
      catch (FactoryException se)
      {
        log.error("'writer' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * Resolves the name through the factory's child-stringifier lookup; a failed lookup leaves the
   * current child stringifier in place.
   */
  public void setChildStringifier(Object childStringifier)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();
    
    if (childStringifier != null)
    {
      String childStringifierName = "" + childStringifier;

      try
      {
        stringifier.setChildStringifier(getOwner().getFactory().newChildStringifier(childStringifierName));
      }
      catch (FactoryException se)
      {
        log.error("'childStringifier' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * Resolves the name through the factory's child-filter lookup; failures are logged and otherwise
   * ignored.
   */
  public void setChildFilter(Object childFilter)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();
    
    if (childFilter != null)
    {
      String childFilterName = "" + childFilter;

      try
      {
        stringifier.setChildFilter(getOwner().getFactory().newChildFilter(childFilterName));
      }
      catch (FactoryException se)
      {
        log.error("'childFilter' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * The singular property is an alias. One name or a list goes through the same parsing and
   * OR-combination as setPredicates.
   */
  public void setPredicate(Object predicate)
  {
    setPredicates(predicate);
  }

  /**
   * Splits the value into predicate names with parsePredicateList and resolves each name through
   * the factory. The resolved predicates are gathered into one CloneableOr.
   */
  public void setPredicates(Object listObj)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();
    
    if (listObj != null)
    {
      String listStr = "" + listObj;
      List list = PropertyConfigurationUtils.parsePredicateList(listStr);
      CloneableOr or = new CloneableOr();
      String predicateName;

      DalritiaPredicate predicate;
      // A name that fails to resolve is logged by name and skipped, so the other names in the list
      // are still added.
      for (int i = 0; i < list.size(); ++i)
      {
        predicateName = (String)list.get(i);
        
        try
        {
          or.addPredicate(getOwner().getFactory().newPredicate(predicateName));
        }
        catch (FactoryException se)
        {
          log.error("'predicates' property of stringifier '" + section.getName() + "' refers to an undeclared object '" + predicateName + "' (this predicate name ignored.)", se);
          if (log.isDebugEnabled())
          {
            log.debug(ExceptionUtils.getChainedStackTrace(se));
          }
        }
      }

      // If no name resolved, including when the list is empty, setPredicate is not called and any
      // earlier predicate remains.
      if (or.getPredicates().size() > 0)
      {
        predicate = or;

        // With exactly one survivor the OR wrapper is dropped. For example, if two names are
        // listed and one is undeclared, the stringifier gets the remaining predicate itself rather
        // than a one-member CloneableOr.
        if (or.getPredicates().size() == 1)
        {
          predicate = (DalritiaPredicate)or.getPredicates().get(0);
        }
        
        stringifier.setPredicate(predicate);
      }
    }
  }

  /**
   * Resolves the named controller through the factory and sets it on the stringifier; a lookup
   * failure is logged and the previous controller stays.
   */
  public void setController(Object controller)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (controller != null)
    {
      String controllerName = "" + controller;

      try
      {
        if (log.isDebugEnabled())
        {
          // The message prints the stringifier through its toString, not the section name used in
          // the error messages.
          log.debug("Adding controller '" + controllerName + "' to stringifier '" + stringifier + "'");
        }
        
        stringifier.setController(getOwner().getFactory().newController(controllerName));
      }
      catch (FactoryException se)
      {
        log.error("'controller' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * Unlike the dedicated lookups above, this uses the factory's generic newObject within the
   * before-children handler scope. The result is cast to BeforeChildrenHandler.
   */
  public void setBeforeChildren(Object beforeChildren)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (beforeChildren != null)
    {
      String beforeChildrenName = "" + beforeChildren;

      try
      {
        stringifier.setBeforeChildrenHandler((BeforeChildrenHandler)getOwner().getFactory().newObject(beforeChildrenName, PrototypeScope.BEFORE_CHILDREN_HANDLER_SCOPE));
      }
      catch (FactoryException se)
      {
        log.error("'beforeChildren' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * Looks up the name in the after-children handler scope and casts the result to
   * AfterChildrenHandler.
   */
  public void setAfterChildren(Object afterChildren)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (afterChildren != null)
    {
      String afterChildrenName = "" + afterChildren;

      try
      {
        stringifier.setAfterChildrenHandler((AfterChildrenHandler)getOwner().getFactory().newObject(afterChildrenName, PrototypeScope.AFTER_CHILDREN_HANDLER_SCOPE));
      }
      catch (FactoryException se)
      {
        log.error("'afterChildren' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * Looks up the name in the between-children handler scope and casts the result to
   * BetweenChildrenHandler.
   */
  public void setBetweenChildren(Object betweenChildren)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (betweenChildren != null)
    {
      String betweenChildrenName = "" + betweenChildren;

      try
      {
        stringifier.setBetweenChildrenHandler((BetweenChildrenHandler)getOwner().getFactory().newObject(betweenChildrenName, PrototypeScope.BETWEEN_CHILDREN_HANDLER_SCOPE));
      }
      catch (FactoryException se)
      {
        log.error("'betweenChildren' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /**
   * Looks the name up in TS_FORMAT_SCOPE, the same scope TSFormatPropertyConfigurator reports for
   * its sections. A name declared in such a section can therefore be referenced here.
   */
  public void setTsFormat(Object tsFormat)
  {
    Section section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    if (tsFormat != null)
    {
      String tsFormatName = "" + tsFormat;

      try
      {
        stringifier.setTSFormat((TSFormat)getOwner().getFactory().newObject(tsFormatName, PrototypeScope.TS_FORMAT_SCOPE));
      }
      catch (FactoryException se)
      {
        log.error("'tsFormat' property of stringifier '" + section.getName() + "' refers to an undeclared object (ignored.)", se);
        if (log.isDebugEnabled())
        {
          log.debug(ExceptionUtils.getChainedStackTrace(se));
        }
      }
    }
  }

  /////////// abstract method implementations
  
  protected void afterSettingProperties()
  {
    Section      section = getSection();
    Stringifier stringifier = (Stringifier)section.getPrototype();

    // The section is fetched again here, so the name used as the key and the prototype stored both
    // come from the current section.
    getOwner().putPendingStringifier(getSection().getName(), stringifier);
  }

  /////////// abstract method implementations

  public PrototypeScope getPrototypeScope()
  {
    // The scope tells the factory lookups which kind of declared prototype a stringifier section
    // defines.
    return PrototypeScope.STRINGIFIER_SCOPE;
  }
}
