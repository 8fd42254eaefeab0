package dalritia.conf.props;

import java.util.Iterator;
import java.util.Map;

import dalritia.PrototypeScope;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.exception.ExceptionUtils;
import dalritia.generic.type.TypeName;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;

/**
 * This class configures section objects.  This class can be inherited to
 * provide specialized section configuration.
 */
public abstract class SectionPropertyConfiguratorBase implements SectionPropertyConfigurator {

    //
    //  +===============================================================+
    //  | Constructor
    //  +===============================================================+
    //

    public SectionPropertyConfiguratorBase (final PropertyConfigurator owner) {
        _owner = owner;
    }

    //
    //  +===============================================================+
    //  | Public methods
    //  +===============================================================+
    //

    public PropertyConfigurator getOwner () { return _owner; }

    public Section getSection () { return _section; }

    /**
     * The section is stored first because register(), doConfigure() and setProperties() all read
     * it through getSection(). One instance therefore handles one section at a time. Registration
     * comes before property setting, so a name clash throws before any property is applied.
     */
    public void configure (final Section section)
        throws PropertyConfiguratorException {
        _section = section;
        if (log.isDebugEnabled ()) log.debug ("configure() starting for section "
                + _section);
        //
        //  Register this prototype
        //
        register ();
        //
        //  Do the subclass-specific stuff (if necessary)
        //
        doConfigure ();
        //
        //  Set all the properties
        //
        setProperties ();
        //
        //  Now do the after-property-set stuff
        //
        afterSettingProperties ();
    }

    /**
     * Sets the specified property on this configurator.  This default
     * implementation uses the BeanUtils.copyProperty() method to simply set the
     * property.  Subclasses may override this method.
     *
     * @param key the name of the property to set.
     *
     * @param value the value to set the property to.
     */
    protected void setProperty (final String key, final Object value)
        throws Exception {
        // The target is this configurator, not the prototype. A section key must match a setter
        // here, for example "nameIncludes" calls setNameIncludes().
        BeanUtils.copyProperty (this, key, value);
    }

    /**
     * The map is a HashMap, so properties are applied in no set order. Setters that add to the
     * same list, such as a deprecated alias and its replacement, may run in either order.
     */
    public void setProperties () {
        final Iterator it = getSection ().getMap ().entrySet ().iterator ();
        final Section section = getSection ();
        final Object proto = section.getPrototype ();
        while (it.hasNext ()) {
            final Map.Entry entry = (Map.Entry) it.next ();
            final Object bean = this;
            final String key = entry.getKey ().toString ();
            final Object value = entry.getValue ();
            if (log.isDebugEnabled ()) log.debug ("Setting property '" + key
                    + "' of object " + proto
                    + " (via bean of class " + new TypeName (bean) + ")"
                    + " to value '" + value + "'");
            try {
                setProperty (key, value);
                if (log.isDebugEnabled ()) log.debug ("Here is the object after "
                        + "setting the property: " + proto);
            } catch (Exception e) {
                if (log.isDebugEnabled ()) log.debug (ExceptionUtils.getChainedStackTrace (e));
                // A failing property is logged and skipped. The remaining properties are still
                // applied.
                log.warn ("Unable to set property '" + entry.getKey () + "' "
                    + "of object of class '" + new TypeName (proto)
                    + "' to value '" + entry.getValue () + "' "
                    + "(ignored).", e);
            }
        }
    }

    /**
     * Determine if this configurator can configure the specified section.
     *
     * @param section the section to consider.
     *
     * @return true if the specified object can be configured with this
     * configurator.  If this returns false, calling <code>configure()</code>
     * yields undefined results.  <b>Never return true unless you are certain
     * that this object can be configured with this configurator!</b>
     */
    public boolean canConfigure (final Section section) {
        // This needs createPrototype() to have run first. A null prototype always gives false.
        return getPrototypeClass ().isInstance (section.getPrototype ());
    }

    //
    //  +===============================================================+
    //  | Methods which subclasses should override
    //  +===============================================================+
    //

    protected void doConfigure () throws PropertyConfiguratorException {
        //
        //  Do nothing
        //
    }

    public abstract PrototypeScope getPrototypeScope ();

    public abstract Class getPrototypeClass ();

    //
    //  +===============================================================+
    //  | Protected methods
    //  +===============================================================+
    //

    protected void afterSettingProperties () {
        //
        //  Do nothing by default
        //
    }

    /**
     * Registers the prototype of this section.
     */
    protected Object register () throws PropertyConfiguratorException {
        final Object proto = getSection ().getPrototype ();
        return register (proto);
    }

    protected Object register (final Object proto)
        throws PropertyConfiguratorException {
        // Names must be unique within this configurator's scope. A duplicate throws before
        // putPrototype(), so the first section registered under a name keeps it.
        final String name = getSection ().getName ();
        if (getOwner ().getFactory ().isNameBound (name, getPrototypeScope ()))
            throw new PropertyConfiguratorException
                ("Name '" + name + "' is already in use "
                    + "by another object.  Ignoring.");
        getOwner ().getFactory ().putPrototype (name, proto,
            getPrototypeScope ());
        return proto;
    }

    //
    //  +===============================================================+
    //  | Private members
    //  +===============================================================+
    //

    private PropertyConfigurator _owner = null;
    private Section _section = null;

    //
    //  Static stuff
    //
    private static Log log = DalritiaImplUtils.getStaticLog(SectionPropertyConfiguratorBase.class);
}
