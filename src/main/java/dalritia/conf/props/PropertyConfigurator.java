package dalritia.conf.props;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import dalritia.Factory;
import dalritia.FactoryException;
import dalritia.Dalritia;
import dalritia.PrototypeScope;
import dalritia.StandardPredicate;
import dalritia.Stringifier;
import dalritia.StringifierScope;
import dalritia.core.DefaultStandardPredicate;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.DalritiaPredicate;
import dalritia.generic.exception.ExceptionUtils;
import dalritia.generic.functor.CloneableAnd;
import dalritia.generic.type.TypeName;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;

/**
 * Processes a properties file and sets up the stringification process.
 * <p>
 * Properties whose names begin with "{@code dalritia.}" are considered to be control
 * statements for this class.
 * <p>
 * Classes in the distribution that perform configuration which may be relevant to
 * users of this class are {@link ControllerPropertyConfigurator},
 * {@link StringifierPropertyConfigurator},
 * {@link StandardPredicatePropertyConfigurator}, and
 * {@link MessageFormattableStringifierPropertyConfigurator}.
 *
 */
public class PropertyConfigurator {

	//--------------------------------------------------------------------------
	// Public constants
	//--------------------------------------------------------------------------

	/**
	 * String prepended to domain names of
	 * {@code BeforeChildrenHandler} implementations.
	 */
	public static final String BEFORE_CHILDREN_HANDLER = "dalritia.beforeChildrenHandler.";

	/**
	 * String prepended to domain names of
	 * {@code AfterChildrenHandler} implementations.
	 */
	public static final String AFTER_CHILDREN_HANDLER = "dalritia.afterChildrenHandler.";

	/**
	 * String prepended to domain names of
	 * {@code BetweenChildrenHandler} implementations.
	 */
	public static final String BETWEEN_CHILDREN_HANDLER = "dalritia.betweenChildrenHandler.";

	/**
	 * String prepended to domain names of
	 * {@code ChildStringifier} implementations.
	 */
	public static final String CHILD_STRINGIFIER = "dalritia.childStringifier.";

	/**
	 * String prepended to domain names of {@code Stringifier} implementations.
	 */
	public static final String STRINGIFIER = "dalritia.stringifier.";

	/**
	 * String prepended to domain names of user-defined predicate implementations.
	 */
	public static final String CUSTOM_PREDICATE = "dalritia.customPredicate.";

	/**
	 * String prepended to domain names of {@code StandardPredicate} implementations.
	 */
	public static final String PREDICATE = "dalritia.predicate.";

	public static final String TS_PREFERENCE = "dalritia.tsPreference.";

	public static final String TS_FORMAT = "dalritia.tsFormat.";

	public static final String CHILD_FILTER = "dalritia.childFilter.";

	public static final String CONTROLLER = "dalritia.controller.";

	public static final String CATEGORY = "dalritia.category.";

	public static final String WRITER = "dalritia.writer.";

	/**
	 * Matched by exact name, with the value a comma-separated list of Initializer class names.
	 */
	public static final String PRE_INITIALIZERS = "dalritia.preInitializers";

	public static final String POST_INITIALIZERS = "dalritia.postInitializers";

	/**
	 * Prefix shared by every control property. Other properties are ignored by getSections().
	 */
	public static final String DALRITIA = "dalritia.";

	//--------------------------------------------------------------------------
	// Private constants
	//--------------------------------------------------------------------------
	private static Log log = DalritiaImplUtils.getStaticLog(PropertyConfigurator.class);
	private static Log staticLog = DalritiaImplUtils.getStaticLog(PropertyConfigurator.class);


	public static final String DEFAULT_PROPS_FILENAME = "dalritia.properties";
	public static final String PROPS_OVERRIDE_PROPERTY_NAME = "dalritia.configuration";
	public static final String DEPRECATED_PROPS_OVERRIDE_PROPERTY_NAME = "dalritia.properties.pathname";
	public static final String REREAD_INTERVAL_PROPERTY_NAME = "dalritia.configuration.reread.interval";
	/**
	 * In milliseconds. A nonzero reread interval below this value is rejected.
	 */
	public static final int MIN_REREAD_INTERVAL = 500;

	//--------------------------------------------------------------------------
	// Instance data members
	//--------------------------------------------------------------------------
	private Map _sections = new HashMap();
	private Properties _props = null;
	private String _preInitializersProperty = "";
	private String _postInitializersProperty = "";
	private List _configurators = null;
	private Map _pendingStringifiers = new HashMap();
	private Factory _factory = null;
	private File _loadedFile = null;
	private long _loadedFileLastModified = 0;
	// default: five seconds
	private long _fileCheckInterval = 5000;
	// the last time the file was checked
	private long _lastFileCheckTimestamp = 0;
	private boolean _rereadIntervalSystemPropertyRead = false;

	//--------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------

	/**
	 * Creates a configurator for the given {@link Factory}.
	 *
	 */
	public PropertyConfigurator(Factory f) {
		_factory = f;
	}

	//--------------------------------------------------------------------------
	// Instance methods
	//--------------------------------------------------------------------------

	/** @return the {@link Factory} */
	public Factory getFactory() {
		return _factory;
	}

	//--------------------------------------------------------------------------
	// Controller methods
	//--------------------------------------------------------------------------

	/**
	 * Main entry point for test harness.
	 *
	 */
	public static void main(String []argv) {
		try {

			Map map1 = new HashMap();
			map1.put("myDouble", new Double(1.0));
			map1.put("George", new Double(2.0));

			Map map2 = new HashMap();
			map2.put("Harry", new Double(3.0));
			map2.put("George", new Double(4.0));
			map2.put("Fred", new Double(5.0));

			Map map3 = new HashMap();
			map3.put("map1", map1);
			map3.put("map2", map2);

			class Obj1 {
				public static final int ENUM1 = 0;
				public static final int ENUM2 = 1;
				public static final int ENUM3 = 2;

				public String toString() {
					return Dalritia.str(this);
				}

				private Object _normal = new Double(123.45);
				private Double _wacky = new Double(987.65);

				private int _enum = 1;

				private int _genderId = 1;

				private Object nullObject = null;

				/**
				 * The object refers to itself and is also reachable through map3 by way of map1,
				 * so both outputs include a self-reference.
				 */
				private Obj1 _cycle = this;
			};

			Obj1 obj1 = new Obj1();

			map1.put("cycle", obj1);

			System.out.println("HERE IS THE TEST MAP:  " + Dalritia.str(map3));
			System.out.flush();

			System.out.println("HERE IS THE TEST OBJECT:  " + Dalritia.str(obj1));
			System.out.flush();
		} catch (Throwable t) {
			staticLog.error(ExceptionUtils.getChainedStackTrace(t));
		}
	}

	/**
	 * Load the Dalritia properties.
	 * <p>
	 * One of the following sources is used, in priority order:
	 * <ol>
	 * <li>the file named by system property {@code dalritia.configuration}</li>
	 * <li>dalritia.properties in the current working directory</li>
	 * <li>dalritia.properties in the classpath, if it is a plain file</li>
	 * <li>a blank Properties object</li>
	 * </ol>
	 * <p>
	 * System property {@code dalritia.properties.pathname} is deprecated.
	 * This property is still recognized if {@code dalritia.configuration} is empty, but
	 * results in a {@code WARN} message directing you to {@code dalritia.configuration}
	 * instead.
	 * <p>
	 * Property {@code dalritia.configuration.reread.interval} may be set to any positive
	 * integer greater than or equal to {@value #MIN_REREAD_INTERVAL} in
	 * order to force the configuration file to be reread whenever its modification
	 * timestamp changes, if that nonzero number of milliseconds has elapsed since the
	 * file was last checked.  If this property has the value 0, configuration rereading
	 * is disabled.
	 * <p>
	 * If an exception is thrown, it is logged and the properties read so far are returned.
	 *
	 */
	protected Properties loadProperties() {
		Properties props = new Properties();
		try {
			String howObtained = "";
			File file = null;
			String overrideFilename = System.getProperty(PROPS_OVERRIDE_PROPERTY_NAME);
			// An empty string counts as unset, both for the current property and the deprecated
			// one.
			if (StringUtils.isEmpty(overrideFilename)) {
				overrideFilename = System.getProperty(DEPRECATED_PROPS_OVERRIDE_PROPERTY_NAME);
				if (StringUtils.isNotEmpty(overrideFilename))
					log.warn("'" + DEPRECATED_PROPS_OVERRIDE_PROPERTY_NAME + "' property is deprecated.  Please use '" + PROPS_OVERRIDE_PROPERTY_NAME + "' instead.");
			}
			if (StringUtils.isEmpty(overrideFilename)) {
				File tmp = new File(DEFAULT_PROPS_FILENAME);
				if (tmp.exists()) {
					file = tmp;
					howObtained = "search of current working directory";
				} else {
					// A classpath resource is used only when its URL has the "file" protocol, so a
					// resource inside a JAR is skipped and no file is loaded.
					URL url = getClass().getClassLoader().getResource(DEFAULT_PROPS_FILENAME);
					// if this was loaded from a JAR, the next condition will be false...
					if ((url != null) && (url.getProtocol()).equals("file")) {
						file = new File(url.toURI());
						howObtained = "CLASSPATH";
					}
				}
			} else {
				// The override file is not checked for existence. If it cannot be read, the
				// exception is caught below and empty properties are returned, with no fall back
				// to the working directory or classpath.
				file = new File(overrideFilename);
				howObtained = "reference from system property \"" + PROPS_OVERRIDE_PROPERTY_NAME + "\"";
			}
			if (file != null) {
				log.info("Loading dalritia properties from file \"" + file.getCanonicalPath() + "\", found via " + howObtained + ".");
				loadFile(props, file);
			}
		} catch (Throwable e) {
			log.error("Error initializing Dalritia.  Proceeding with default configuration.", e);
			if (log.isDebugEnabled()) log.debug(ExceptionUtils.getChainedStackTrace(e));
		}
		return props;
	}

	private void loadFile(Properties props, File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			props.load(in);
		} finally {
			in.close();
		}
		// These fields are updated only after a successful load. If load() throws, the stream is
		// still closed, and the previously loaded file stays the one that is watched.
		_loadedFile = file;
		_loadedFileLastModified = file.lastModified();
		// The reread interval is read from the system properties only once per configurator
		// instance. Later reloads keep the first value.
		if (!_rereadIntervalSystemPropertyRead) {
			_rereadIntervalSystemPropertyRead = true;
			String rereadStr = System.getProperty(REREAD_INTERVAL_PROPERTY_NAME);
			if (StringUtils.isNotEmpty(rereadStr)) {
				try {
					int reread = Integer.parseInt(rereadStr);
					// Values from 1 to 499 and negative values are rejected through the catch
					// below, and the previous interval is kept. Zero is allowed and turns
					// rereading off.
					if (reread < MIN_REREAD_INTERVAL && reread != 0) throw new NumberFormatException("Must be at least " + MIN_REREAD_INTERVAL + ".");
					_fileCheckInterval = reread;
					if (_fileCheckInterval == 0) {
						log.info("Configuration rereading disabled per '" + REREAD_INTERVAL_PROPERTY_NAME + "' system property.");
					} else {
						log.info("Configuration reread interval is set to " + _fileCheckInterval + "ms per '" + REREAD_INTERVAL_PROPERTY_NAME +"' system property.");
					}
				} catch (NumberFormatException e) {
					log.warn("Value of system property '" + REREAD_INTERVAL_PROPERTY_NAME + "' is not valid ('" + rereadStr + "' is not a positive integer greater than or equal to " + MIN_REREAD_INTERVAL + ") (ignored).");
				}
			}
		}
	}

	/**
	 * If this class was configured from a properties file, the modification timestamp
	 * of that file has changed since the last successful configuration, and property
	 * {@code dalritia.configuration.reread.interval} is nonzero, configures Dalritia from
	 * that properties file.
	 * <p>
	 * If an exception is thrown, it is logged and the existing configuration is kept.
	 */
	public void reconfigureIfNecessary() {
		try {
			if (_loadedFile != null && _fileCheckInterval != 0) {
				long now = System.currentTimeMillis();
				// The check timestamp starts at 0, so the first call always checks the file. If
				// the clock moves backwards, elapsed goes negative and no check happens until it
				// catches up.
				long elapsed = (now - _lastFileCheckTimestamp);
				log.debug("elapsed=" + elapsed);
				if (elapsed >= _fileCheckInterval) {
					// The timestamp is recorded before the file is read, so a failing reload is
					// still retried at most once per interval.
					_lastFileCheckTimestamp = now;
					if (_loadedFile.canRead()) {
						long lastModified = _loadedFile.lastModified();
						// Any change of the modification time triggers a reload, so a file
						// replaced by an older one is reread too.
						if (lastModified != _loadedFileLastModified) {
							Properties props = new Properties();
							log.info("Reloading dalritia configuration from file \"" + _loadedFile.getCanonicalPath() + "\", since this file's modification timestamp changed " + elapsed + "ms ago.");
							loadFile(props, _loadedFile);
							// Passing non-null properties means configure() does not call
							// loadProperties() again, so the file location is not searched again.
							configure(props);
						}
					}
				}
			}
		} catch (Throwable t) {
			log.warn("Error encountered attempting to reconfigure Dalritia after file change.  Proceeding with existing configuration.", t);
		}
	}

	/**
	 * Configure Dalritia using the default properties file, as described in method
	 * {@link #loadProperties()}.
	 *
	 */
	public void configure() {
		configure(null);
	}

	private void reset() {
		// Clear state left from a previous pass...
		_sections = new HashMap();
		_preInitializersProperty = "";
		_postInitializersProperty = "";
		_configurators = null;
		_pendingStringifiers = new HashMap();
	}
	/**
	 * Using the properties in the specified Properties object, proceeds to configure
	 * Dalritia by associating stringifiers and handlers with object domains.
	 *
	 */
	public void configure(Properties props) {
		// The factory lock is taken before the stringification manager's lock, and both are held
		// for the whole pass. The steps run in a fixed order: sections are built, then claimed,
		// then configured, so the controller and predicate sections are done before the handler
		// and stringifier sections. Categories are applied before addStringifiers() so their
		// predicates and priorities are already on the pending stringifiers when those are added.
		synchronized (getFactory()) {
			getFactory().reset();
			if (props == null) props = loadProperties();
			_props = props;
			synchronized (getFactory().getStringificationManager().getLock()) {
				getFactory().getStringificationManager().clearStringifiers();
				// Per-pass state is cleared here. _props and the watched file are kept across
				// passes.
				reset();
				readInitializerProperties();
				// Pre-initializers run before any section exists. Post-initializers run after all
				// stringifiers have been added.
				runInitializers(props, _preInitializersProperty, true);
				_configurators = listConfigurators();
				getSections();
				createPrototypes();
				setConfigurators();
				// Each pass only configures sections whose chosen configurator is an instance of
				// the given class. A section whose configurator matches none of these classes is
				// never configured.
				runConfigurators(ControllerPropertyConfigurator.class);
				runConfigurators(CustomPredicatePropertyConfigurator.class);
				runConfigurators(StandardPredicatePropertyConfigurator.class);
				runConfigurators(ChildStringifierPropertyConfigurator.class);
				runConfigurators(TSPreferencePropertyConfigurator.class);
				runConfigurators(TSFormatPropertyConfigurator.class);
				runConfigurators(BeforeChildrenHandlerPropertyConfigurator.class);
				runConfigurators(AfterChildrenHandlerPropertyConfigurator.class);
				runConfigurators(BetweenChildrenHandlerPropertyConfigurator.class);
				runConfigurators(RegexChildFilterPropertyConfigurator.class);
				runConfigurators(CustomChildFilterPropertyConfigurator.class);
				runConfigurators(WriterPropertyConfigurator.class);
				runConfigurators(StringifierPropertyConfigurator.class);
				configureCategories();
				addStringifiers();
				runInitializers(props, _postInitializersProperty, false);
			}
		}
	}

	/**
	 * Add all of the {@code Stringifier} objects that have been created by the
	 * configuration process to the {@code StringificationManager}.
	 *
	 */
	protected void addStringifiers() {
		// The pending map is a HashMap, so stringifiers are added in no particular order.
		for (Iterator it = getPendingStringifiers().values().iterator(); it.hasNext(); ) {
			Stringifier s = (Stringifier)it.next();
			getFactory().getStringificationManager().addStringifier(StringifierScope.ALL_THREADS, s);
		}
	}

	/**
	 * Run initializers specified in the comma-separated property named by
	 * parameter {@code initializersProperty}.
	 *
	 */
	protected void runInitializers(Properties props, String initializersProperty, boolean pre) {
		// An empty property splits into an empty array, so no initializer runs. Each class name is
		// trimmed and instantiated with its no-argument constructor, in list order. A failure in
		// one initializer is logged and does not stop the others.
		String classes[] = StringUtils.split(initializersProperty, ",");
		for (int i = 0; i < classes.length; i++) {
			String className = classes[i].trim();
			try {
				Class c = Class.forName(className);
				Object o = c.newInstance();

				if (!(o instanceof Initializer))
					log.warn("Custom configurator '" + className + "' does not implement the interface '" + Initializer.class.getName() + "' (ignored).");

				Initializer cpc = (Initializer)o;
				if (log.isDebugEnabled()) log.debug("Calling custom configurator class '" + className + "'.");
				if (pre) {
					cpc.preInitialize(getFactory(), props, _loadedFile);
					log.info(className + ".preInitialize() completed.");
				} else {
					cpc.postInitialize(getFactory(), props, _loadedFile);
					log.info(className + ".postInitialize() completed.");
				}
			} catch (Throwable t) {
				log.warn("Custom configurator '" + className + "' could not be executed.  Ignoring.", t);
			}
		}
	}

	/**
	 * Call {@link Section#setConfigurator(SectionPropertyConfigurator)} on each of
	 * the {@link Section}s in {@code _sections}, using the first configurator that
	 * can configure it.
	 *
	 */
	protected void setConfigurators() {
		for (Iterator sectionsIterator = _sections.values().iterator(); sectionsIterator.hasNext(); ) {
			Section section = (Section)sectionsIterator.next();
			// The first configurator that accepts a section wins, so the order of
			// listConfigurators() decides ties. A section that no configurator accepts keeps a
			// null configurator, and runConfigurators() skips it.
			for (Iterator i = _configurators.iterator(); i.hasNext(); ) {
				SectionPropertyConfigurator configurator = (SectionPropertyConfigurator)i.next();
				if (configurator.canConfigure(section)) {
					if (log.isDebugEnabled()) log.debug("Configurator " + new TypeName(configurator) + " has claimed section " + section);
					section.setConfigurator(configurator);
					break;
				} else {
					if (log.isDebugEnabled()) log.debug("Configurator " + new TypeName(configurator) + " has disclaimed section " + section);
				}
			}
		}
	}

	public void putPendingStringifier(String name, Stringifier s) {
		_pendingStringifiers.put(name, s);
	}

	public Map getPendingStringifiers() {
		// Callers get a read-only view. New entries go through putPendingStringifier(), where a
		// repeated name replaces the earlier stringifier.
		return Collections.unmodifiableMap(_pendingStringifiers);
	}

	/**
	 * List the {@link SectionPropertyConfigurator}s that will be responsible for
	 * configuring Dalritia itself.
	 *
	 * @return a list of {@link SectionPropertyConfigurator}s
	 */
	protected List listConfigurators() {
		// The order here is the claim priority used by setConfigurators(). The more specific
		// stringifier configurators come before the general StringifierPropertyConfigurator.
		List l = new ArrayList();
		l.add(new StandardPredicatePropertyConfigurator(this));
		l.add(new ChildStringifierPropertyConfigurator(this));
		l.add(new DateStringifierPropertyConfigurator(this));
		l.add(new JDBCEnumStringifierPropertyConfigurator(this));
		l.add(new EnumStringifierPropertyConfigurator(this));
		l.add(new MessageFormattableStringifierPropertyConfigurator(this));
		l.add(new StringifierPropertyConfigurator(this));
		l.add(new TSPreferencePropertyConfigurator(this));
		l.add(new TSFormatPropertyConfigurator(this));
		l.add(new BeforeChildrenHandlerPropertyConfigurator(this));
		l.add(new AfterChildrenHandlerPropertyConfigurator(this));
		l.add(new BetweenChildrenHandlerPropertyConfigurator(this));
		l.add(new RegexChildFilterPropertyConfigurator(this));
		l.add(new ControllerPropertyConfigurator(this));
		l.add(new CustomPredicatePropertyConfigurator(this));
		l.add(new CustomChildFilterPropertyConfigurator(this));
		l.add(new WriterPropertyConfigurator(this));
		return l;
	}

	protected void readInitializerProperties() {
		_preInitializersProperty = _props.getProperty(PRE_INITIALIZERS, "");
		_postInitializersProperty = _props.getProperty(POST_INITIALIZERS, "");
	}

	/**
	 * Sort the {@code dalritia.} properties into {@link Section}s by their prefix,
	 * creating each section if need be.
	 * <p>
	 * Unrecognized Dalritia configuration properties generate warnings.
	 *
	 */
	protected void getSections() {
		// Properties are iterated in hash order, so sections are created in no particular order.
		for (Iterator it = _props.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry)it.next();
			String name = "" + entry.getKey();
			String value = "" + entry.getValue();

			// Only "dalritia." properties are sorted into sections. Category and initializer
			// properties are read by other methods, and any other "dalritia." name is warned about.
			if (name.startsWith(DALRITIA)) {
				if (name.startsWith(CHILD_STRINGIFIER)) {
					insertProperty(name, value, CHILD_STRINGIFIER, PrototypeScope.CHILD_STRINGIFIER_SCOPE);
				} else if (name.startsWith(STRINGIFIER)) {
					insertProperty(name, value, STRINGIFIER, PrototypeScope.STRINGIFIER_SCOPE);
				} else if (name.startsWith(CUSTOM_PREDICATE)) {
					insertProperty(name, value, CUSTOM_PREDICATE, PrototypeScope.PREDICATE_SCOPE);
				} else if (name.startsWith(PREDICATE)) {
					insertProperty(name, value, PREDICATE, PrototypeScope.PREDICATE_SCOPE);
				} else if (name.startsWith(TS_PREFERENCE)) {
					insertProperty(name, value, TS_PREFERENCE, PrototypeScope.TS_PREFERENCE_SCOPE);
				} else if (name.startsWith(TS_FORMAT)) {
					insertProperty(name, value, TS_FORMAT, PrototypeScope.TS_FORMAT_SCOPE);
				} else if (name.startsWith(BEFORE_CHILDREN_HANDLER)) {
					insertProperty(name, value, BEFORE_CHILDREN_HANDLER, PrototypeScope.BEFORE_CHILDREN_HANDLER_SCOPE);
				} else if (name.startsWith(BETWEEN_CHILDREN_HANDLER)) {
					insertProperty(name, value, BETWEEN_CHILDREN_HANDLER, PrototypeScope.BETWEEN_CHILDREN_HANDLER_SCOPE);
				} else if (name.startsWith(AFTER_CHILDREN_HANDLER)) {
					insertProperty(name, value, AFTER_CHILDREN_HANDLER, PrototypeScope.AFTER_CHILDREN_HANDLER_SCOPE);
				} else if (name.startsWith(CHILD_FILTER)) {
					insertProperty(name, value, CHILD_FILTER, PrototypeScope.CHILD_FILTER_SCOPE);
				} else if (name.startsWith(CONTROLLER)) {
					insertProperty(name, value, CONTROLLER, PrototypeScope.CONTROLLER_SCOPE);
				} else if (name.startsWith(WRITER)) {
					insertProperty(name, value, WRITER, PrototypeScope.PRETTY_PRINT_WRITER_SCOPE);
				} else if (name.startsWith(CATEGORY) || name.equals(PRE_INITIALIZERS) || name.equals(POST_INITIALIZERS) || !name.startsWith(DALRITIA)) {
					// handled elsewhere
					;
				} else {
					log.warn("Property '" + name + "' is unrecognized by Dalritia and will be ignored.");
				}
			}
		}
	}

	/**
	 * Configure the stringifiers within categories.
	 *
	 */
	protected void configureCategories() {
		for (Iterator it = _props.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry)it.next();
			String name = "" + entry.getKey();
			String value = "" + entry.getValue();
			if (name.startsWith(CATEGORY)) {
				String pattern = name.substring(CATEGORY.length());
				String protoNames[] = StringUtils.split(value, ",");
				for (int i = 0; i < protoNames.length; i++) {
					String protoName = protoNames[i].trim();
					String stringifierName = null;
					Integer priority = null;
					// Each entry has the form "name" or "name@priority". For example, "dates@10"
					// gives stringifier "dates" with priority 10. A priority that is not an
					// integer is only logged, and the priority is left unchanged. Entries are
					// trimmed, so "a, b" looks up "b".
					int atIndex = protoName.indexOf("@");
					if (atIndex >= 0) {
						stringifierName = protoName.substring(0, atIndex);
						String priorityStr = protoName.substring(atIndex + 1);
						try {
							priority = new Integer(priorityStr);
						} catch (NumberFormatException e) {
							log.debug("Priority '" + priorityStr + "' for stringifier '" + stringifierName + "' is not valid (ignored).");
						}
					} else {
						stringifierName = protoName;
					}
					if (log.isDebugEnabled()) {
						log.debug("configureCategories(): pattern='" + pattern + "'");
						log.debug("configureCategories(): stringifierName='" + stringifierName + "'");
						log.debug("configureCategories(): priority=" + priority);
					}
					Stringifier stringifier = (Stringifier)getPendingStringifiers().get(stringifierName);
					boolean needToAdd = false;
					// A name that is not pending gets a fresh stringifier from the factory. That
					// stringifier is added to the manager right here, because addStringifiers()
					// only sees the pending map.
					if (stringifier == null) {
						needToAdd = true;
						try {
							stringifier = getFactory().newStringifier(stringifierName);
						} catch (FactoryException e) {
							log.error("Category '" + pattern + "' names an undeclared stringifier '" + stringifierName + "' (ignored).", e);
							continue;
						}
					}
					DalritiaPredicate previousPredicate = stringifier.getPredicate();
					boolean done = false;

					// special case for working with StandardPredicates...
					if (previousPredicate instanceof StandardPredicate) {
						StandardPredicate p = (StandardPredicate)previousPredicate;
						if (StringUtils.isEmpty(p.getCategoryPattern())) {
							p.setCategoryPattern(pattern);
							done = true;
						}
					}
					if (!done) {
						StandardPredicate p = new DefaultStandardPredicate();
						p.setCategoryPattern(pattern);
						CloneableAnd andPred = new CloneableAnd(previousPredicate, p);
						stringifier.setPredicate(andPred);
					}
					if (priority != null) {
						stringifier.setPriority(priority.intValue());
					}
					if (needToAdd) {
						getFactory().getStringificationManager().addStringifier(StringifierScope.ALL_THREADS, stringifier);
					} else {
						if (log.isDebugEnabled()) log.debug("Skipping addStringifier() for stringifier " + stringifier.toString() + " because it will be handled by the next pass.");
					}
				}
			}
		}
	}

	/**
	 * Create all of the sections' prototype objects.
	 *
	 */
	protected void createPrototypes() {
		for (Iterator it = _sections.values().iterator(); it.hasNext(); ) {
			try {
				Section section = (Section)it.next();
				// A section whose prototype cannot be created is logged, and the remaining
				// sections are still processed.
				section.createPrototype();
			} catch (PropertyConfiguratorException e) {
				log.warn(ExceptionUtils.getChainedStackTrace(e));
			}
		}
	}

	/**
	 * For each section whose configurator is an instance of {@code ofClass}, let
	 * that configurator configure the section.  Sections without a configurator
	 * are skipped.
	 * <p>
	 * If an exception is thrown, log it and proceed with the next section.
	 *
	 */
	protected void runConfigurators(Class ofClass) {
		if (log.isDebugEnabled()) log.debug("Configuring sections of class " + (new TypeName(ofClass)));
		for (Iterator it = _sections.values().iterator(); it.hasNext(); ) {
			try {
				Section section = (Section)it.next();
				if (section.getConfigurator() == null) {
					if (log.isDebugEnabled()) log.debug("Section " + section + " has no matching configurator and will be skipped.");
					continue;
				}
				if (log.isDebugEnabled()) log.debug("Considering section " + section);
				if (ofClass.isInstance(section.getConfigurator())) {
					SectionPropertyConfigurator spc = section.getConfigurator();
					spc.configure(section);
				} else {
					if (log.isDebugEnabled()) log.debug("Skipping this section because it is not of the right type (ofClass=" + new TypeName(ofClass) + ", section.getConfigurator().getClass()=" + new TypeName(section.getConfigurator()) + ").");
				}
			} catch (PropertyConfiguratorException e) {
				log.warn(ExceptionUtils.getChainedStackTrace(e));
			}
		}
	}

	/**
	 * Get the section key for this identifier and prefix.
	 *
	 * @param identifier - normally a className or prototype name.
	 * @param prefix - the property name prefix of the section.
	 */
	protected String getSectionKey(String identifier, String prefix) {
		// For example, identifier "foo" and prefix "dalritia.predicate." give "dalritia.predicate.foo".
		return ("" + prefix + identifier);
	}

	/**
	 * Insert a property.
	 *
	 * @param name - property name.
	 * @param value - property value.
	 * @param prefix - the property name prefix of the section.
	 * @param scope - one of the constants in {@link PrototypeScope}.
	 */
	protected void insertProperty(String name, String value, String prefix, PrototypeScope scope) {
		if (log.isDebugEnabled()) log.debug("Inserting property " + name + " = " + value);
		// For example, name "dalritia.stringifier.foo.bar.baz" with prefix "dalritia.stringifier." gives
		// rest "foo.bar.baz", identifier "foo", section key "dalritia.stringifier.foo" and map key
		// "bar.baz". A property with only "dalritia.stringifier.foo" sets the section's class name
		// instead. If rest is empty, no identifier is found and the property is dropped.
		String rest = name.substring(prefix.length());
		List partsList = Arrays.asList(StringUtils.split(rest, "."));
		String identifier = (partsList.size() > 0 ? "" + partsList.get(0) : null);
		if (StringUtils.isNotEmpty(identifier)) {
			// The prefix is part of the key, so the same identifier under two prefixes makes two
			// separate sections.
			String sectionKey = getSectionKey(identifier, prefix);
			Section section = (Section)_sections.get(sectionKey);
			if (section == null) {
				if (log.isDebugEnabled()) log.debug("Creating new section for property " + name + " = " + value + ".  sectionKey=" + sectionKey);
				section = new Section(this);
				section.setName(identifier);
				_sections.put(sectionKey, section);
			}
			String key = null;
			if (partsList.size() > 1) {
				key = rest.substring(identifier.length() + 1);
				section.getMap().put(key, value);
			} else {
				section.setClassName(value);
			}
			// The scope is set again on every property of the section. It is always the same
			// scope, because the prefix is part of the section key.
			section.setPrototypeScope(scope);
		}
	}
}
