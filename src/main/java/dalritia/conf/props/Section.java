package dalritia.conf.props;

import java.util.HashMap;
import java.util.Map;

import dalritia.FactoryException;
import dalritia.PrototypeScope;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.type.TypeName;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;

/**
 * This class represents a section within a property file used to configure
 * objects.  A section has a name, a class name and a map of properties
 * that configure the object created from it.
 */
public class Section {

    //
    //  +=======================================================================+
    //  | Public constants
    //  +=======================================================================+
    //

    /**
     * This is used for making a clone of a predefined object to represent
     * a different object.  The cloned object is looked up in the prototype
     * scope set with setPrototypeScope().
     */
    public static final String CLONE_OF_DIRECTIVE = "clone-of-";

    //
    //  +=======================================================================+
    //  | Constructors
    //  +=======================================================================+
    //

    /**
     * Create a new section with no name and no class name.
     */
    public Section (final PropertyConfigurator owner) {
        // Name, class name and scope start null. Set them before calling createPrototype().
        _owner = owner;
    }

    //
    //  +=======================================================================+
    //  | Public methods
    //  +=======================================================================+
    //

    public void setPrototypeScope (final PrototypeScope scope) {
        _scope = scope;
    }

    public PropertyConfigurator getOwner () {
        return _owner;
    }

    /**
     * Create the prototype for the object being configured.
     */
    public void createPrototype () throws PropertyConfiguratorException {
        // isEmpty() rejects both null and "". A class name of only spaces passes here and then
        // fails in Class.forName() after trimming.
        if (StringUtils.isEmpty (getClassName ())) {
            throw new PropertyConfiguratorException
                ("No class name is specified for section '" + getName () + "'");
        }
        //
        //  Create the prototype, either as a clone of a named object or as
        //  a new instance of the named class
        //
        final String className = getClassName ().trim ();
        // For example, "clone-of-foo" asks the owner's factory for a new object named "foo" in
        // this section's scope, instead of loading a class.
        if (className.startsWith (CLONE_OF_DIRECTIVE)) {
            final PrototypeScope protoScope = _scope;
            // Only the clone directive needs a scope. This throws an unchecked exception, not
            // PropertyConfiguratorException, so callers catching only the latter will not see it.
            if (protoScope == null) {
                throw new RuntimeException ("Scope is unavailable in "
                    + "createPrototype()");
            }
            final String protoName = className.substring (CLONE_OF_DIRECTIVE.length ());
            try {
                this._prototype = getOwner ().getFactory ()
                    .newObject (protoName, protoScope);
            } catch (FactoryException e) {
                throw new PropertyConfiguratorException ("", e);
            }
        } else {
            Class c = null;
            try {
                // The empty message leaves the detail in the wrapped cause.
                c = Class.forName (className);
            } catch (Exception e) {
                throw new PropertyConfiguratorException ("", e);
            }
            //
            //  Get the prototype instance
            //
            Object proto = null;
            if (c != null) {
                try {
                    if (log.isDebugEnabled ())
                        log.debug ("Creating a new intance of " + new TypeName (c));
                    // Needs an accessible no-argument constructor. Any failure, including one
                    // thrown by the constructor, is wrapped.
                    proto = c.newInstance ();
                } catch (Exception e) {
                    throw new PropertyConfiguratorException ("", e);
                }
            }
            _prototype = proto;
        }
    }

    /**
     * Null until createPrototype() has run.
     */
    public Object getPrototype () { return _prototype; }

    /**
     * Used in debug log lines, so keep it free of side effects.
     */
    public String toString () {
        return "[name=" + getName ()
            + ",className=" + getClassName ()
            + ",map=" + getMap ()
            + "]";
    }

    public SectionPropertyConfigurator getConfigurator () { return _configurator; }
    public void setConfigurator (final SectionPropertyConfigurator conf) {
        _configurator = conf;
    }

    //
    //  +=======================================================================+
    //  | Name and class name
    //  +=======================================================================+
    //

    public void setName (final String name) { _name = name; }
    public String getName () { return _name; }
    public String getClassName () { return _className; }
    public void setClassName (final String className) { _className = className; }

    //
    //  +=======================================================================+
    //  | Properties
    //  +=======================================================================+
    //

    /**
     * Get the map of property names to values for this section.
     */
    public Map getMap () { return _map; }


    //
    //  +=======================================================================+
    //  | Private members
    //  +=======================================================================+
    //

    /** The configuration object (property configurator) that created this */
    private PropertyConfigurator _owner;
    /** The name of this bean */
    private String _name = null;
    /** The class name of this bean */
    private String _className = null;
    /** The properties of this section */
    private Map _map = new HashMap ();
    /** The configurator for this section */
    private SectionPropertyConfigurator _configurator = null;
    //
    //  The prototype (object before it gets configured)
    //
    private Object _prototype = null;
    private PrototypeScope _scope = null;
    //
    //  Static members
    //
    private static Log log = DalritiaImplUtils.getStaticLog (Section.class);
}
