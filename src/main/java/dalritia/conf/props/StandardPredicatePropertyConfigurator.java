/*
 * Turns the properties of a configuration section into calls on a StandardPredicate prototype. The
 * inherited configure() registers the prototype under the section name in the predicate scope. It
 * then hands each map entry to the public setter of the same name here, which reads the current
 * section's prototype, casts it and forwards the value after converting it to text. Every setter
 * ignores a null value. List-valued properties are split into entries and each entry is applied on
 * its own, so a malformed regex or an unknown class name is logged and skipped without affecting
 * the rest.
 */
package dalritia.conf.props;

import java.util.List;

import dalritia.PrototypeScope;
import dalritia.StandardPredicate;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.exception.ExceptionUtils;

import org.apache.commons.logging.Log;
import org.apache.oro.text.regex.MalformedPatternException;

/**
 * The setters take Object because the base class passes raw map values to them through bean
 * property copying, so each setter does its own conversion.
 */
public class StandardPredicatePropertyConfigurator extends SectionPropertyConfiguratorBase {

    //
    //  +===============================================================+
    //  | Constructor
    //  +===============================================================+
    //

    public StandardPredicatePropertyConfigurator (final PropertyConfigurator owner) {
        // The owner supplies the factory that register() uses to check and bind the predicate's
        // name.
        super (owner);
    }

    //
    //  +===============================================================+
    //  | Implemented methods
    //  +===============================================================+
    //

    public PrototypeScope getPrototypeScope ()
    {
        // register() rejects a section whose name is already bound in this scope.
        return PrototypeScope.PREDICATE_SCOPE;
    }

    /**
     * canConfigure() accepts a section only when its prototype is an instance of this class, and
     * the casts in every setter depend on that.
     */
    public Class getPrototypeClass ()
    {
        return StandardPredicate.class;
    }

    //
    //  +===============================================================+
    //  | Bean properties
    //  +===============================================================+
    //

    //
    //  isRoot
    //

    public void setIsRoot (final Object isRootObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (isRootObj != null) {
            final String isRootStr = "" + isRootObj;
            if (log.isDebugEnabled ()) log.debug ("Calling setIsRoot('" + isRootStr + "') on predicate "
                    + pred);
            // new Boolean(String) yields true only for "true" in any letter case, so "TRUE" sets
            // the flag, while "yes" or "1" set it to false rather than failing.
            pred.setIsRoot (new Boolean (isRootStr));
        }
    }

    //
    //  name
    //
    public void setName (final Object nameObj) {
        // Sets the predicate's own name from the 'name' key; the section name used for
        // registration comes from the Section and is unaffected.
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (nameObj != null) {
            final String name = "" + nameObj;
            if (log.isDebugEnabled ()) log.debug ("Calling setName('" + name + "') on predicate "
                    + pred);
            pred.setName (name);
        }
    }

    //
    //  nameIncludes
    //

    public void setNameIncludes (final Object patternsObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (patternsObj != null) {
            final String patternsStr = "" + patternsObj;
            // Each entry from the parsed list is added in order; the predicate receives no call
            // when the list is empty.
            final String [] patterns = PropertyConfigurationUtils.parseRegexList (patternsStr);
            for (int i=0; i < patterns.length; i++) {
                final String regex = patterns [i];
                if (log.isDebugEnabled ()) log.debug ("Calling addNameIncludeRegex('" + regex +
                        "') on predicate " + pred);
                //
                //  Add this regex
                //
                try {
                    // Catching inside the loop means one malformed pattern is logged and skipped
                    // while the rest are still added.
                    pred.addNameIncludeRegex (regex);
                } catch (MalformedPatternException e) {
                    log.warn ("Pattern '" + regex + "' is malformed "
                        + "(ignored).", e);
                }
            }
        }
    }

    //
    //  nameExcludes
    //
    public void setNameExcludes (final Object patternsObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (patternsObj != null) {
            final String patternsStr = "" + patternsObj;
            final String [] patterns = PropertyConfigurationUtils.parseRegexList (patternsStr);
            for (int i=0; i < patterns.length; i++) {
                final String regex = patterns [i];
                if (log.isDebugEnabled ()) log.debug ("Calling addNameExcludeRegex('" + regex +
                        "') on predicate " + pred);
                //
                //  Add this regex
                //
                try {
                    // Excludes follow the same per-pattern rule as includes: a malformed entry is
                    // logged and the loop carries on.
                    pred.addNameExcludeRegex (regex);
                } catch (MalformedPatternException e) {
                    log.warn ("Pattern '" + regex + "' is malformed "
                        + "(ignored).", e);
                }
            }
        }
    }

    //
    //  parentName
    //
    public void setParentName (final Object parentNameObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (parentNameObj != null) {
            final String parentName = "" + parentNameObj;
            // The text is passed on with no parsing or check.
            pred.setParentName (parentName);
        }
    }

    //
    //  ignoreCase
    //
    public void setIgnoreCase (final Object ignoreCaseObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (ignoreCaseObj != null) {
            final String ignoreCase = "" + ignoreCaseObj;
            // Boolean.valueOf(String) follows the same rule as setIsRoot: only "true", ignoring
            // case, gives true.
            pred.setIgnoreCase (Boolean.valueOf (ignoreCase));
        }
    }

    //
    //  classes
    //
    public void setClasses (final Object classListObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (classListObj != null) {
            final String classListStr = "" + classListObj;
            // If the list yields two names and only the first can be loaded, the first class is
            // added and the second is logged as an error and skipped.
            final List classList = PropertyConfigurationUtils.parseClassList (classListStr);
            for (int i=0; i < classList.size (); i++) {
                final String thisName = "" + classList.get (i);
                try {
                    // Class.forName loads and initializes the class through this class's loader,
                    // so a class that loader cannot see counts as unknown.
                    final Class theClass = Class.forName (thisName);
                    pred.addClass (theClass);
                } catch (Exception e) {
                    log.error ("'classes' property of predicate '"
                            + section.getName () + "' "
                            + "names an unknown class '" + thisName + "' "
                            + "(ignored)", e);
                    // The chained stack trace is only written at debug level; the error line above
                    // already carries the exception.
                    if (log.isDebugEnabled ())
                        log.debug (ExceptionUtils.getChainedStackTrace (e));
                }
            }
        }
    }

    //
    //  parentClasses
    //
    public void setParentClasses (final Object classListObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (classListObj != null) {
            final String classListStr = "" + classListObj;
            // Same per-name loading and skipping as 'classes', feeding addParentClass instead.
            final List classList = PropertyConfigurationUtils.parseClassList (classListStr);
            for (int i=0; i < classList.size (); i++) {
                final String thisName = "" + classList.get (i);
                try {
                    final Class theClass = Class.forName (thisName);
                    pred.addParentClass (theClass);
                } catch (Exception e) {
                    log.error ("'parentClasses' property of predicate '"
                            + section.getName () + "' "
                            + "names an unknown class '" + thisName + "' "
                            + "(ignored)", e);
                    if (log.isDebugEnabled ())
                        log.debug (ExceptionUtils.getChainedStackTrace (e));
                }
            }
        }
    }

    //
    //  variableClasses
    //
    public void setVariableClasses (final Object classListObj) {
        final Section section = getSection ();
        final StandardPredicate pred = (StandardPredicate) section.getPrototype ();
        if (classListObj != null) {
            final String classListStr = "" + classListObj;
            // Same per-name loading and skipping as 'classes'; each loaded class goes to
            // addVariableClass.
            final List classList = PropertyConfigurationUtils.parseClassList (classListStr);
            for (int i=0; i < classList.size (); i++) {
                final String thisName = "" + classList.get (i);
                try {
                    final Class theClass = Class.forName (thisName);
                    pred.addVariableClass (theClass);
                } catch (Exception e) {
                    log.error ("'variableClasses' property of predicate '"
                            + section.getName () + "' "
                            + "names an unknown class '" + thisName + "' "
                            + "(ignored)", e);
                    if (log.isDebugEnabled ())
                        log.debug (ExceptionUtils.getChainedStackTrace (e));
                }
            }
        }
    }


    //
    //  +===============================================================+
    //  | Static members
    //  +===============================================================+
    //

    private static Log log = DalritiaImplUtils.getStaticLog(StandardPredicatePropertyConfigurator.class);
}
