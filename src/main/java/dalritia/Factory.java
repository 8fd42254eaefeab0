package dalritia;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import dalritia.conf.props.PropertyConfigurator;
import dalritia.core.DalritiaPredicate;
import dalritia.core.DefaultStringificationManager;
import dalritia.generic.io.PrettyPrintWriter;
import dalritia.generic.io.core.DefaultPrettyPrintWriter;
import dalritia.generic.object.ObjectUtils;

/**
 * Holds a stringification manager and the named prototypes that configuration registers, per
 * {@link PrototypeScope}. The new... methods hand out copies of those prototypes.
 * <p>
 * There is one instance per id; the null id names the default instance. An instance is
 * configured by a {@link PropertyConfigurator} from the default properties file when it is first
 * asked for, and reconfigured on later lookups if that file has changed.
 */
public class Factory {

  public static Factory getInstance() {
    return getInstance(null);
  }

  public static Factory getInstance(String anId) {
    Factory factory;
    synchronized (_instances) {
      factory = (Factory) _instances.get(anId);
      if (factory == null) {
        factory = new Factory();
        // Stored before configuring, so an initializer that looks the instance up gets this one.
        _instances.put(anId, factory);
        factory._configurator.configure();
      }
    }
    factory._configurator.reconfigureIfNecessary();
    return factory;
  }

  protected Factory() {
    _stringificationManager = new DefaultStringificationManager();
    // The manager registers its fallback stringifiers through this factory.
    _stringificationManager.setFactory(this);
  }

  public StringificationManager getStringificationManager() {
    return _stringificationManager;
  }

  /**
   * Forgets the prototypes registered so far.
   */
  public synchronized void reset() {
    _prototypes.clear();
  }

  public synchronized void putPrototype(String aName, Object aPrototype, PrototypeScope aScope) {
    getPrototypes(aScope).put(aName, aPrototype);
  }

  /**
   * Returns the prototype itself, or null if the name is not bound in the scope.
   */
  public synchronized Object getPrototype(String aName, PrototypeScope aScope) {
    return getPrototypes(aScope).get(aName);
  }

  public synchronized boolean isNameBound(String aName, PrototypeScope aScope) {
    return getPrototypes(aScope).containsKey(aName);
  }

  /**
   * Returns a copy of the named prototype, made by its public clone() method.
   *
   * @throws FactoryException if the name is not bound in the scope
   */
  public Object newObject(String aName, PrototypeScope aScope) {
    Object prototype = getPrototype(aName, aScope);
    if (prototype == null) {
      throw new FactoryException("No object named '" + aName + "' in scope " + aScope);
    }
    return ObjectUtils.cloneObjectEfficiently(prototype, "clone");
  }

  public Stringifier newStringifier(String aName) {
    return (Stringifier) newObject(aName, PrototypeScope.STRINGIFIER_SCOPE);
  }

  public DalritiaPredicate newPredicate(String aName) {
    return (DalritiaPredicate) newObject(aName, PrototypeScope.PREDICATE_SCOPE);
  }

  public ChildFilter newChildFilter(String aName) {
    return (ChildFilter) newObject(aName, PrototypeScope.CHILD_FILTER_SCOPE);
  }

  public ChildStringifier newChildStringifier(String aName) {
    return (ChildStringifier) newObject(aName, PrototypeScope.CHILD_STRINGIFIER_SCOPE);
  }

  public Controller newController(String aName) {
    return (Controller) newObject(aName, PrototypeScope.CONTROLLER_SCOPE);
  }

  public TSPreference newTSPreference(String aName) {
    return (TSPreference) newObject(aName, PrototypeScope.TS_PREFERENCE_SCOPE);
  }

  public PrettyPrintWriter newPrettyPrintWriter(String aName) {
    return (PrettyPrintWriter) newObject(aName, PrototypeScope.PRETTY_PRINT_WRITER_SCOPE);
  }

  /**
   * A writer that discards its output until setOut() is called.
   */
  public PrettyPrintWriter newPrettyPrintWriter() {
    return new DefaultPrettyPrintWriter();
  }

  public PrettyPrintWriter newPrettyPrintWriter(Writer aWriter) {
    return new DefaultPrettyPrintWriter(aWriter);
  }

  private Map getPrototypes(PrototypeScope aScope) {
    Map prototypes = (Map) _prototypes.get(aScope);
    if (prototypes == null) {
      prototypes = new HashMap();
      _prototypes.put(aScope, prototypes);
    }
    return prototypes;
  }

  private static Map _instances = new HashMap();

  private StringificationManager _stringificationManager;
  private PropertyConfigurator _configurator = new PropertyConfigurator(this);
  /**
   * Maps each scope to the prototypes registered in it by name.
   */
  private Map _prototypes = new HashMap();
}
