package dalritia.core;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import dalritia.CycleStringifier;
import dalritia.Factory;
import dalritia.PredicateContext;
import dalritia.StringificationManager;
import dalritia.Stringifier;
import dalritia.StringifierScope;
import dalritia.generic.io.PrettyPrintWriter;
import dalritia.generic.type.TypeName;
import dalritia.multiLine.MultiLineStringifierSet;

import org.apache.commons.collections.iterators.IteratorChain;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;

/**
 * Base implementation of StringificationManager.
 */
public class StringificationManagerBase implements StringificationManager {


	/**
	 * Returns a map of Stats objects, keyed by Class (object or Stringifier), showing
	 * how many times occurrences of that class were seen while running.
	 */
	@Override
	public Map getClassStats() {
		Map result = new HashMap();
		// The copy is taken under the lock, but its values are the same StatsImpl objects and keep
		// counting.
		synchronized(getLock()) {
			result.putAll(_classStats);
		}
		return result;
	}
	/**
	 * This creates a record the first time a class is seen. Callers here hold the lock around it.
	 */
	protected StatsImpl getClassStats(Class c) {
		StatsImpl stats = (StatsImpl)_classStats.get(c);
		if (stats == null) {
			stats = new StatsImpl();
			_classStats.put(c,stats);
		}
		return stats;
	}
	public static class StatsImpl implements Stats {

		@Override
		public int getTotal() { return _total; }
		public void setTotal(int t) { _total = t; }

		public void increment() {
			_total++;
		}
		public String toString() {
			return getTotal() + "";
		}
		private int _total = 0;
	}
	private Map _classStats = new HashMap();

	/**
	 * Returns the object to use when synchronizing access to this object.
	 * In this implementation, we simply return <code>this</code>.
	 * However, this method is provided to allow subclasses to override the
	 * object to use.
	 */
	public Object getLock() {
		return this;
	}

	public String getStackTrace() {
		StringWriter buf = new StringWriter();
		PrettyPrintWriter pw = getFactory().newPrettyPrintWriter(buf);
		printStackTrace(pw);
		// Closing the writer pushes any pending output into buf before it is read.
		pw.close();
		return buf.toString();
	}
	public void printStackTrace(PrettyPrintWriter pw) {

		Stringifier curr = getCurrentStringifier();
		int level = 0;
		while (curr != null) {
			// Output starts at the innermost stringifier and walks to the root, for example "child
			// (A) <== parent (B)".
			String name = StringifierUtils.getNameAssignedByParent(curr);
			if (StringUtils.isEmpty(name)) {
				name = "anonymous";
			}
			if (level > 0) {
				pw.print(" <== ");
			}
			String type = curr + "";
			pw.print(name + " (" + type + ")");
			curr = curr.getParentStringifier();
			level++;

		}

	}

	@Override
	public void clearStringifiers() {
		// FALLBACK is not in this sequence, so fallbacks survive.
		clearStringifiers(StringifierScope.ALL_THREADS);
		clearStringifiers(StringifierScope.THIS_THREAD_ONLY);
		clearStringifiers(StringifierScope.THIS_CALL_ONLY);
	}
	@Override
	public void clearStringifiers(StringifierScope scope) {
		synchronized(getLock()) {
			if (log.isDebugEnabled()) { log.debug("Clearing list '" + scope + "'"); }
			// For thread-local scopes, only the calling thread's list is cleared.
			internalGetStringifiers(scope).clear();
		}
	}

	/**
	 * Initialization code.
	 * This adds as many filler default stringifiers to
	 * the list of fallback stringifiers as the
	 * dalritia.junk.count property asks for, then registers
	 * the multi-line stringifiers.
	 * It must be called AFTER this._factory is set.
	 */
	protected void initialize() {
		try {
			// The default is "0", and a negative count adds nothing. A non-numeric value is logged
			// and skipped, and the multi-line registration below still runs.
			int junkcount = Integer.parseInt(System.getProperty("dalritia.junk.count","0"));
			if (junkcount > 0) {
				log.warn("junkcount=" + junkcount);
			}
			for (int count=0; count < junkcount; count++) {
				DefaultStandardPredicate pred = new DefaultStandardPredicate();
				pred.addClass(DefaultStandardPredicate.class);
				Stringifier stringifier = new DefaultStringifier();
				stringifier.setPredicate(pred);
				addStringifier(InternalStringifierScope.FALLBACK,stringifier);
			}
		} catch (NumberFormatException e) {
			log.error(e);
		}
		// Register the multi-line stringifiers as fallbacks
		MultiLineStringifierSet multiLineStringifierSet = new MultiLineStringifierSet();
		multiLineStringifierSet.register(getFactory(), InternalStringifierScope.FALLBACK, 0, 1);
	}

	/**
	 * The Stringifier or CycleStringifier that is executing
	 * stringify() right now.
	 * Can return null (if no stringifier is running).
	 */
	public Stringifier getCurrentStringifier() {
		return (Stringifier)_currentStringifier.get();
	}
	public void setCurrentStringifier(Stringifier stringifier) {
		_currentStringifier.set(stringifier);
	}

	/**
	 * The stringifier currently running stringify() on this thread.
	 */
	private ThreadLocal _currentStringifier = new ThreadLocal();

	/**
	 * Returns an unmodifiable view of the specified stringifier list.
	 */
	@Override
	public List/*<Stringifier>*/ getStringifiers(StringifierScope scope) {
		List list;
		synchronized(getLock()) {
			// The view is live and reflects later adds. For thread scopes it is the calling
			// thread's list.
			list = Collections.unmodifiableList(internalGetStringifiers(scope));
		}
		return list;
	}

	/**
	 * @see getStringifiers
	 */
	@Override
	public void addStringifier(StringifierScope scope, Stringifier stringifier) {
		synchronized(getLock()) {
			stringifier.setOwner(this);
			// Each stringifier gets its own recursive id for cycle detection; its clones keep it.
			if (stringifier.getRecursiveId() == null) {
				stringifier.setRecursiveId(new Integer(_nextRecursiveId++));
			}
			if (log.isDebugEnabled()) {
				log.debug("Adding " + stringifier.toString() + " to list " + scope + " with priority " + stringifier.getPriority());
			}
			// A null priority becomes 0 before insertion.
			if (stringifier.getPriority() == null) {
				stringifier.setPriority(0);
			}
			PrioritizedUtils.add(stringifier, internalGetStringifiers(scope));
			if (log.isDebugEnabled()) {
				log.debug("After adding, new list is:");
				List l = internalGetStringifiers(scope);
				for (int i=0; i < l.size(); i++) {
					log.debug("i=" + i + ": " + l.get(i));
				}
			}
		}
	}

	/**
	 * @see getStringifiers
	 */
	@Override
	public void removeStringifier(StringifierScope scope, Stringifier stringifier) {
		synchronized(getLock()) {
			PrioritizedUtils.remove(stringifier,internalGetStringifiers(scope));
			stringifier.setOwner(null);
		}
	}

	/**
	 * Updates stats records for a new chosen stringifier
	 * processed for a new object.
	 */
	protected void updateStats(Class c) {
		getClassStats(c).increment();
	}
	protected void updateStats(Stringifier stringifier, Object obj) {
		synchronized(getLock()) {
			// One map holds both kinds of key: the object's class and the stringifier's class.
			updateStats(obj.getClass());
			updateStats(stringifier.getClass());
		}
	}

	/**
	 * The logic in this method is complex.
	 * To unravel it, study the docs on
	 * _currentStringifier above,
	 * and on each step below.
	 */
	@Override
	public void stringify(PrettyPrintWriter result, Object obj) {

		// Null is OK
		if (obj == null) {
			// The null is swapped for an object so predicates and updateStats, which calls
			// getClass(), never see null.
			obj = new NullImpl();
		}

		if (log.isDebugEnabled()) {
			log.debug("stringify().  obj is a " + new TypeName(obj) + ", # stringifiers = " + getTotalStringifiers() + ", depth=" + getCurrentDepth());
		}

		// Step 1: Save the current stringifier, if any.
		Stringifier oldStringifier = getCurrentStringifier();

		// Step 2: Choose proper stringifier.
		Stringifier stringifier = chooseStringifier(result, obj);

		// Step 3: Indicate that the specified stringifier is running.
		// Also mark it as visited for infinite recursion detection.
		try {
			setCurrentStringifier(stringifier);
			// The visited key is built from the object and recursive id. chooseStringifier skips a
			// non-cycle stringifier whose key is already on this thread's stack.
			markVisited(stringifier);

			stringifier.stringify();

		} finally {

			// Step 4: Restore however we found things.
			// Step 5: Mark this stringifier object as unvisited for later.
			setCurrentStringifier(oldStringifier);
			// This runs in finally so an exception cannot leave the key marked and block that
			// stringifier for the rest of the thread.
			markUnvisited(stringifier);
		}

		updateStats(stringifier, obj);
	}


	//
	// Infinite recursion detection
	// and its protected methods
	//

	/**
	 * Returns a key combining the recursive id with the identity
	 * of the specified object. This is used to look up values in _visited.
	 */
	private String generateVisitedKey(Object o, Object recursiveId) {
		// identityToString gives the class name plus the identity hash, so two equal but distinct
		// objects get different keys. The form is "2/java.lang.String@" followed by a hex hash.
		return recursiveId + "/" + ObjectUtils.identityToString(o);
	}

	/**
	 * Returns the set of already-visited objects at any point on the current stack.
	 */
	private Set getVisitedSet() {
		return (Set)_visited.get();
	}
	private void markVisited(Stringifier s) {
		getVisitedSet().add(generateVisitedKey(s.getObject(), s.getRecursiveId()));
	}
	private void markUnvisited(Stringifier s) {
		getVisitedSet().remove(generateVisitedKey(s.getObject(), s.getRecursiveId()));
	}
	private boolean isVisited(Stringifier s) {
		return getVisitedSet().contains(generateVisitedKey(s.getObject(), s.getRecursiveId()));
	}
	protected boolean wouldInfiniteRecursionResult(Stringifier candidate) {
		boolean verdict = false;

		// A CycleStringifier never recurses into the object,
		// so it can never cause infinite recursion.
		if (candidate instanceof CycleStringifier) {
			// A CycleStringifier never counts as recursing, so a cycle always has something left
			// to match.
			verdict = false;
		} else {
			verdict = isVisited(candidate);
		}
		return verdict;
	}
	private ThreadLocal/*<Set<String>>*/ _visited = new ThreadLocal() {
		protected Object initialValue() {
			return new HashSet();
		}
	};


	/**
	 * Adds iterators over the per-call stringifiers inherited from the current stack.
	 */
	protected void addInheritedIterators(IteratorChain chain) {

		// Walk the stack and add the per-call stringifiers
		// hanging off each stringifier on it.
		Stringifier curr = getCurrentStringifier();
		int level = 0;
		while (curr != null) {
			// getPerStringifierData creates an empty entry the first time, so l is never null.
			List l = getPerStringifierData(curr).perCallStringifiers;
			if (l.size() > 0) {
				if (log.isDebugEnabled()) { log.debug("Adding inherited iterator at level " + level); }
				chain.addIterator(l.iterator());
			}
			curr = curr.getParentStringifier();
			level++;
		}

	}

	/**
	 * Lets the parent stringifier, if any, pass its delegates on to the given stringifier.
	 */
	protected void handleDelegateInheritance(Stringifier s) {
		// A top-level stringifier has no parent and inherits nothing.
		Stringifier parent = s.getParentStringifier();
		if (parent != null) {
			parent.bequeathDelegates(s);
		}
	}

	/**
	 * Examines the currently registered stringifiers, and chooses one which matches obj.
	 * Does not actually have the stringifier do its thing.
	 * @return A clone of the matching stringifier, or null if none matched
	 */
	public Stringifier chooseStringifier(PrettyPrintWriter result, Object obj) {

		synchronized(getLock()) {

			// Candidates are tried in this order: this call's list, lists inherited from the stack
			// (innermost first), this thread's, all threads', and fallbacks last. The first whose
			// predicate says yes wins.
			IteratorChain it = new IteratorChain();

			// First, the per-call stringifiers.
			List perCall = internalGetStringifiers(StringifierScope.THIS_CALL_ONLY);

			// Now we can clear the per-call stringifiers.
			// This must be cleared BEFORE predicate.test() is called, in case it is a per-call.
			_thisCallOnlyStringifiers.set(new ArrayList());
			// perCall still points at the list taken before the reset, so this iterator walks the
			// old entries. Anything a predicate registers as per-call during test() goes into the
			// fresh list instead.
			if (!perCall.isEmpty()) {
				it.addIterator(perCall.iterator());
			}

			addInheritedIterators(it);

			// Then add the other lists
			List thisThreadOnly = internalGetStringifiers(StringifierScope.THIS_THREAD_ONLY);
			if (!thisThreadOnly.isEmpty()) {
				it.addIterator(thisThreadOnly.iterator());
			}
			List allThreads = internalGetStringifiers(StringifierScope.ALL_THREADS);
			if (!allThreads.isEmpty()) {
				it.addIterator(allThreads.iterator());
			}

			// Always put the fallback stringifiers last
			List fallback = internalGetStringifiers(InternalStringifierScope.FALLBACK);
			if (!fallback.isEmpty()) {
				it.addIterator(fallback.iterator());
			}

			// find first match
			Stringifier chosenOne = null;
			while (it.hasNext()) {

				// Step 1: Get the "next" stringifier object in the iterator chain.
				Stringifier thisOne = (Stringifier)it.next();
				// Tell the stringifier what object we're dealing with.
				thisOne.setObject(obj);

				// Step 1a: Check for infinite recursion.
				// Skip any stringifier that is already
				// working on this object further up the stack.
				if (wouldInfiniteRecursionResult(thisOne)) {
					// The registered instance is shared, so obj must not be left on a skipped
					// candidate.
					thisOne.setObject(null);
					// Like any other non-chosen.
					continue;
				}


				// Parent and out are set before test() so the predicate can consult them, and Step
				// 3 clears them again.
				thisOne.setParentStringifier(getCurrentStringifier());
				thisOne.setOut(result);

				// Step 2: Ask it if we want to use this one.
				if (log.isDebugEnabled()) { log.debug("Calling getPredicate().test() on stringifier '" + thisOne.toString() + "'"); }
				// During test() the candidate is the current stringifier, so any nested
				// stringify() from the predicate sees it as parent. The finally restores the
				// parent set just above, even if test() throws.
				setCurrentStringifier(thisOne);
				boolean verdict = false;
				try {

					DalritiaPredicate predicate = thisOne.getPredicate();
					verdict = PredicateContext.callPredicateTest(thisOne, predicate);

				} finally {
					setCurrentStringifier(thisOne.getParentStringifier());
				}
				// thisOne is the shared registered instance, and chosenOne is its clone. Only the
				// shared one is reset below, so the clone keeps obj and out.
				Stringifier toRestore = thisOne;
				if (verdict) {


					// Hand out a clone, so that copies of the same stringifier
					// at different places on the stack don't share state.
					chosenOne = (Stringifier)thisOne.clone();
					handleDelegateInheritance(chosenOne);
					chosenOne.setObject(obj);
					chosenOne.setOut(result);
				}

				// Step 3: Before going on to the next iteration, set the object
				// to null in the current one we were just calling test()
				// on.  This way, the object isn't kept as a
				// ghost reference.
				toRestore.setObject(null);
				toRestore.setParentStringifier(null);
				toRestore.setOut(null);

				// Log it.
				if (log.isDebugEnabled()) { log.debug("Back from calling getPredicate().test() on stringifier '" + thisOne.toString() + "'.  verdict=" + verdict); }

				if (verdict) {
					break;
				}
			}

			// Step 4: After the fact, add this over to the *PerCall objects
			// for any children we add in.
			if (chosenOne != null) {
				// The per-call stringifiers of this call are copied onto the chosen clone.
				// addInheritedIterators then offers them to every nested stringify() beneath it,
				// so a per-call registration reaches children, not just the top object.
				getPerStringifierData(chosenOne).perCallStringifiers.addAll(perCall);
			}

			return chosenOne;
		}

	}

	/**
	 * Stringifies obj into a String, and records the result
	 * on the current stringifier, if any.
	 */
	@Override
	public String stringify(Object obj) {
		StringWriter outBuf = new StringWriter();
		PrettyPrintWriter out = getFactory().newPrettyPrintWriter();
		out.setOut(outBuf);
		stringify(out, obj);
		// Flush before reading the buffer so buffered output is included.
		out.flush();
		String result = outBuf.toString();

		Stringifier curr = getCurrentStringifier();
		if (curr != null) {
			// The enclosing stringifier, if any, is current again here, since stringify() restored
			// it in its finally.
			curr.setLastFrameworkToStringResult(result);
		}
		return result;
	}

	/**
	 * Returns the total number of non-fallback stringifiers we currently have.
	 */
	protected int getTotalStringifiers() {
		// Fallbacks are left out, and the per-call and per-thread counts are the calling thread's.
		return internalGetStringifiers(StringifierScope.ALL_THREADS).size() + internalGetStringifiers(StringifierScope.THIS_CALL_ONLY).size() + internalGetStringifiers(StringifierScope.THIS_THREAD_ONLY).size();
	}

	/**
	 * We get the current stringifier object, and return its
	 * current depth.
	 * Returns 0 if no such object.
	 */
	protected int getCurrentDepth() {
		Stringifier s = getCurrentStringifier();
		return s == null ? 0 : s.getCurrentDepth();
	}


	/**
	 * Returns the list that is associated with the specified list type.
	 */
	private List internalGetStringifiers(StringifierScope scope) {
		List result = null;
		// The values map to all threads, this thread, this call and fallback in that order. Any
		// other value throws.
		switch (scope.getValue()) {
			case 0: // all threads
				result = _globalStringifiers;
				break;
			case 1: // this thread only
				result = (List)_thisThreadUserRegisteredStringifiers.get();
				break;
			case 2: // this call only
				result = (List)_thisCallOnlyStringifiers.get();
				break;
			case 3: // fallback
				result = _fallbackStringifiers;
				break;
			default:
				throw new IllegalArgumentException("Bad stringifier type '" + scope + "'");
		}
		return result;
	}

	/**
	 * List of global stringifiers.
	 */
	private List _globalStringifiers = new ArrayList();

	/**
	 * List of stringifiers for this thread (not per-call)
	 */
	private ThreadLocal /* List<Stringifier> */ _thisThreadUserRegisteredStringifiers = new ThreadLocal() {
		protected Object initialValue() { return new ArrayList(); }
	};

	/**
	 * List of fallback stringifiers.
	 */
	private List _fallbackStringifiers = new ArrayList();

	/**
	 * Stringifiers created using "this-call-only" setting,
	 * per-current thread.
	 *
	 * Has nothing to do with the other "this-thread" stringifiers above.
	 */
	private ThreadLocal /* List<Stringifier> */ _thisCallOnlyStringifiers = new ThreadLocal() {
		protected Object initialValue() { return new ArrayList(); }
	};

	public Factory getFactory() {
		synchronized(getLock()) {
			return _factory;
		}
	}
	public void setFactory(Factory f) {
		synchronized(getLock()) {
			// The factory can be set only once. initialize() runs inside the lock, and because
			// Java monitors are reentrant its addStringifier calls do not block.
			if (_factory != null) {
				throw new IllegalArgumentException("Factory has already been set.");
			}
			_factory = f;

			// Call initialize() now that we *have* a factory
			initialize();
		}
	}
	private Factory _factory = null;

	private int _nextRecursiveId = 0;

	/**
	 * Weak keys let a clone's per-call data vanish once the clone is unreachable.
	 */
	private Map _perStringifierData = new WeakHashMap();  // WeakHashMap<Stringifier,PerStringifierData>
	private static class PerStringifierData {
		public List perCallStringifiers = new ArrayList();
	}
	private PerStringifierData getPerStringifierData(Stringifier stringifier) {
		synchronized(getLock()) {
			PerStringifierData psd = (PerStringifierData)_perStringifierData.get(stringifier);
			if (psd == null) {
				psd = new PerStringifierData();
				_perStringifierData.put(stringifier, psd);
			}
			return psd;
		}
	}

	private static Log log = DalritiaImplUtils.getStaticLog(StringificationManagerBase.class);
}
