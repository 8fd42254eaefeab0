/*
 * Turns the properties of a configuration section into calls on a RegexChildFilter prototype. The
 * inherited configure() stores the section and registers its prototype under the section name in
 * the child filter scope. It then passes each map entry to the bean setter of that name on this
 * object, so each public setter here receives one raw property value. Every setter fetches the
 * prototype from the current section and casts it, so the setters rely on configure() having set
 * the section and on canConfigure() having matched the prototype class. Malformed patterns and bad
 * substitutions are logged and skipped rather than stopping configuration.
 */
package dalritia.conf.props;

import java.util.List;

import dalritia.PrototypeScope;
import dalritia.RegexChildFilter;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.exception.ExceptionUtils;

import org.apache.commons.logging.Log;
import org.apache.oro.text.regex.MalformedPatternException;

/**
 * This class configures {@link dalritia.RegexChildFilter} instances.
 */
public class RegexChildFilterPropertyConfigurator extends SectionPropertyConfiguratorBase {

    //
    //  +===============================================================+
    //  | Constructor(s)
    //  +===============================================================+
    //

    public RegexChildFilterPropertyConfigurator (final PropertyConfigurator owner) {
        super (owner);
    }

    //
    //  +===============================================================+
    //  | Implemented methods
    //  +===============================================================+
    //

    public PrototypeScope getPrototypeScope () {
        // register() checks and binds the section name in this scope, so two child filter sections
        // with the same name fail registration.
        return PrototypeScope.CHILD_FILTER_SCOPE;
    }

    /**
     * canConfigure() tests the section's prototype against this class; that match is what makes
     * the casts in the setters below hold.
     */
    public Class getPrototypeClass () {
        return RegexChildFilter.class;
    }

    //
    //  +===============================================================+
    //  | Bean properties
    //  +===============================================================+
    //

    //
    //  excludePatterns - this is deprecated, we map it to nameExcludes
    //

    public void setExcludePatterns (final Object patternsObj) {
        // The warning is logged on every use, and then the value goes through exactly the
        // nameExcludes path.
        log.warn ("'excludePatterns' property of the 'regex' child filter is deprecated.  "
                + "Please use 'nameExcludes' instead.");
        setNameExcludes (patternsObj);
    }

    //
    //  nameIncludes
    //

    public void setNameIncludes (final Object patternsObj) {
        final Section section = getSection ();
        final RegexChildFilter childFilter = (RegexChildFilter) section.getPrototype ();
        // A null value leaves the filter unchanged; any other object is turned into text by string
        // concatenation before being split into patterns.
        if (patternsObj != null) {
            final String patternsStr = "" + patternsObj;
            final String [] patterns = PropertyConfigurationUtils.parseRegexList (patternsStr);
            for (int i=0; i < patterns.length; i++) {
                final String regex = patterns [i];
                if (log.isDebugEnabled ()) log.debug ("Calling addNameIncludeRegex('" + regex +
                        "') on filter " + childFilter);
                //
                //  Add this regex
                //
                try {
                    // The catch sits inside the loop, so one malformed pattern is logged and
                    // skipped while the patterns before and after it are still added.
                    childFilter.addNameIncludeRegex (regex);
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
        final RegexChildFilter childFilter = (RegexChildFilter) section.getPrototype ();
        if (patternsObj != null) {
            final String patternsStr = "" + patternsObj;
            final String [] patterns = PropertyConfigurationUtils.parseRegexList (patternsStr);
            for (int i=0; i < patterns.length; i++) {
                final String regex = patterns [i];
                if (log.isDebugEnabled ()) log.debug ("Calling addNameExcludeRegex('" + regex +
                        "') on filter " + childFilter);
                //
                //  Add this regex
                //
                try {
                    // Excludes follow the same per-pattern rule as includes: a malformed entry is
                    // logged and the remaining entries are still added.
                    childFilter.addNameExcludeRegex (regex);
                } catch (MalformedPatternException e) {
                    log.warn ("Pattern '" + regex + "' is malformed "
                        + "(ignored).", e);
                }
            }
        }
    }

    //
    //  substitutions
    //
    public void setSubstitutions (final Object substitutionsObj) {
        final Section section = getSection ();
        final RegexChildFilter proto = (RegexChildFilter) section.getPrototype ();
        if (substitutionsObj != null) {
            final String substitutions = substitutionsObj.toString ();
            final List substitutionsList = PropertyConfigurationUtils.parseNameValuePairList (substitutions);
            //
            //  Parse each substitution and add it to the proto
            //
            try {
                // One try spans the whole loop, so if the second of three pairs fails, the first
                // pair stays added and the second and third are dropped, and the error log names
                // the section.
                for (int i=0; i < substitutionsList.size (); i++) {
                    final List nameValue = (List) substitutionsList.get (i);
                    // Each pair is read as a list with the name first and the value second; a null
                    // element becomes the text "null" through concatenation.
                    final String name = "" + nameValue.get (0);
                    final String value = "" + nameValue.get (1);
                    proto.addSearchAndReplace (name, value);
                }
            } catch (Exception e) {
                log.error ("'substitutions' property of child filter '"
                        + section.getName () + "' is illegal "
                        + "(ignored)", e);
                if (log.isDebugEnabled ())
                    log.debug (ExceptionUtils.getChainedStackTrace (e));
            }
        }
    }

    //
    //  +===============================================================+
    //  | Static members
    //  +===============================================================+
    //

    private static Log log = DalritiaImplUtils.getStaticLog (RegexChildFilterPropertyConfigurator.class);
}
