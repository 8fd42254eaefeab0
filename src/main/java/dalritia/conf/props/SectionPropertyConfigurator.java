package dalritia.conf.props;

import dalritia.PrototypeScope;

/**
 * Each implementation handles one kind of prototype. Callers should check canConfigure() before
 * calling configure().
 */
public interface SectionPropertyConfigurator {

    public PrototypeScope getPrototypeScope ();

    /**
     * Determine if this configurator can configure the specified class.
     *
     * @param proto the class or section to consider.
     *
     * @return true if the specified object can be configured with this
     * configurator.  If this returns false, calling <code>configure()</code>
     * yields undefined results.  <b>Never return true unless you are certain
     * that this object can be configured with this configurator!</b>
     */
    boolean canConfigure (final Section proto);

    public void configure (final Section section) throws PropertyConfiguratorException;

}
