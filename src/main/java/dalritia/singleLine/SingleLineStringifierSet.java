package dalritia.singleLine;

import dalritia.Factory;
import dalritia.StringificationManager;
import dalritia.Stringifier;
import dalritia.StringifierScope;
import dalritia.StringifierSet;
import dalritia.core.BooleanStringifier;
import dalritia.core.ByteArrayStringifier;
import dalritia.core.CharArrayStringifier;
import dalritia.core.CharacterStringifier;
import dalritia.core.DateStringifier;
import dalritia.core.DefaultController;
import dalritia.core.DefaultCycleStringifier;
import dalritia.core.DefaultStringifier;
import dalritia.core.DefaultTSFormat;
import dalritia.core.DefaultTSPreference;
import dalritia.core.DoubleStringifier;
import dalritia.core.IntegerStringifier;
import dalritia.core.LongStringifier;
import dalritia.core.PassAllPredicate;
import dalritia.core.StringLiteralStringifier;
import dalritia.core.TSExclusionCatchallStringifier;
import dalritia.singleLine.collection.CollectionSingleLineStringifier;
import dalritia.singleLine.noncollection.NoncollectionSingleLineStringifier;

/**
 * The single-line set of {@link dalritia.Stringifier}s for a {@link Factory}.
 */

public class SingleLineStringifierSet implements StringifierSet {
	/**
	 * Registers the single-line set of {@link dalritia.Stringifier}s, within the given
	 * {@link StringifierScope}.
	 * @param factory the {@link Factory} 
	 * @param scope the scope in which the {@link dalritia.Stringifier}s will be active
	 * @param startingPriority the initial priority for the first {@link dalritia.Stringifier}
	 * @param priorityStep the increment in the priorities to be added for each subsequent
	 *        {@link dalritia.Stringifier}
	 * @return the next priority not yet used, which may be passed as the starting priority 
	 *         for subsequent {@link StringifierSet}s.
	 */
	public int register(
		Factory factory,
		StringifierScope scope,
		int startingPriority,
		int priorityStep) {

		// Every stringifier below goes into this one manager under the same scope.
		StringificationManager mgr = factory.getStringificationManager();
		
		//General literals
		int p; //The priority
		// Each stringifier takes the current priority, then p moves one step; the order of the
		// blocks below is the order of their priorities.
		p = startingPriority;
		Stringifier literalStringifier = new StringLiteralStringifier();
		literalStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, literalStringifier);
		p += priorityStep;
		
		//Arrays of primitives
		Stringifier byteArrayStringifier = new ByteArrayStringifier();
		byteArrayStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, byteArrayStringifier);
		p += priorityStep;
		Stringifier charArrayStringifier = new CharArrayStringifier();
		charArrayStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, charArrayStringifier);
		p += priorityStep;
		
		//Simple values and null
		Stringifier integerStringifier = new IntegerStringifier();
		integerStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, integerStringifier);
		p += priorityStep;
		// Null objects get their own priority slot between the integer and double stringifiers;
		// moving this block changes its rank among them.
		Stringifier nullObjectStringifier = new SingleLineNullObjectStringifier();
		nullObjectStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, nullObjectStringifier);
		p += priorityStep;
		Stringifier doubleStringifier = new DoubleStringifier();
		doubleStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, doubleStringifier);
		p += priorityStep;
		Stringifier longStringifier = new LongStringifier();
		longStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, longStringifier);
		p += priorityStep;
		Stringifier dateStringifier = new DateStringifier();
		dateStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, dateStringifier);
		p += priorityStep;
		Stringifier characterStringifier = new CharacterStringifier();
		characterStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, characterStringifier);
		p += priorityStep;
		Stringifier booleanStringifier = new BooleanStringifier();
		booleanStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, booleanStringifier);
		p += priorityStep;
		
		//SingleLine Collections and Maps
		Stringifier collectionStringifier = new CollectionSingleLineStringifier();
		collectionStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, collectionStringifier);
		p += priorityStep;
		
		// Registered right after collections, so the two get adjacent priorities and split objects
		// by their predicates.
		Stringifier noncollectionStringifier = new NoncollectionSingleLineStringifier();
		noncollectionStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, noncollectionStringifier);
		p += priorityStep;
		
		// Unlike the others, this stringifier is configured here rather than by its own
		// constructor.
		Stringifier defaultStringifier; 
		defaultStringifier = new DefaultStringifier();
		defaultStringifier.setName("DefaultTSPreference-supplier");
		// A catchall predicate accepts every object, so this entry's priority alone decides where
		// it stands among the rest.
		defaultStringifier.setPredicate(new PassAllPredicate());
		defaultStringifier.setTSPreference(new DefaultTSPreference());
		defaultStringifier.setTSFormat(new DefaultTSFormat());
		defaultStringifier.setController(new DefaultController());
		defaultStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, defaultStringifier);
		p += priorityStep;
		
		//The catchall
		Stringifier tsExclusionStringifier = new TSExclusionCatchallStringifier();
		// A second catchall, one step after the default stringifier.
		tsExclusionStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, tsExclusionStringifier);
		p += priorityStep;
		
		//detects cycles
		Stringifier cycleStringifier = new DefaultCycleStringifier();
		// The cycle stringifier takes the last priority of the set.
		cycleStringifier.setPriority(new Integer(p));
		mgr.addStringifier(scope, cycleStringifier);
		p += priorityStep;
		// Fifteen stringifiers are registered, so with start 100 and step 10 they use 100 to 240
		// and 250 is returned; large values can wrap around int.
		return p;
	}
}
