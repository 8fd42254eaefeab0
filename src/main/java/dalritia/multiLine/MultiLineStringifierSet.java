/*
 * Registers fifteen stringifiers with a factory's manager under one scope, spacing their
 * priorities by priorityStep from startingPriority. The string literal, array and number
 * stringifiers come first, with null, date, character and boolean handling among them. Next come
 * the multi-line collection and noncollection stringifiers, then a pass-all default, an exclusion
 * catch-all and a cycle stringifier. The return value is the next unused priority, so another set
 * can continue the sequence.
 */
package dalritia.multiLine;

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
import dalritia.multiLine.collection.CollectionMultiLineStringifier;
import dalritia.multiLine.noncollection.NoncollectionMultiLineStringifier;

//--------------------------------------------------------------
public class MultiLineStringifierSet implements StringifierSet
  {
//--------------------------------------------------------------
public MultiLineStringifierSet()
  {
  }
//--------------------------------------------------------------
public int register(Factory factory, StringifierScope scope, int startingPriority, int priorityStep)
  {
  StringificationManager mgr = factory.getStringificationManager();

  // Each registration takes the current p and then advances it, so the k-th stringifier, counting
  // from zero, gets startingPriority + k * priorityStep. With start 100 and step 10, the literal
  // stringifier gets 100, byte arrays 110, and cycles 240.
  int p = startingPriority;
    
  Stringifier s;

  // literal string:
  s = new StringLiteralStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // byte array
  s = new ByteArrayStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // char array
  s = new CharArrayStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Integer
  s = new IntegerStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Null Object
  s = new MultiLineNullObjectStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Double
  s = new DoubleStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Long
  s = new LongStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Date
  s = new DateStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Character
  s = new CharacterStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;

  // Boolean
  s = new BooleanStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;
  
  // Collections
  s = new CollectionMultiLineStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;
  
  // Noncollections
  s = new NoncollectionMultiLineStringifier();
  s.setPriority(new Integer(p));
  mgr.addStringifier(scope, s);
  p += priorityStep;
  
  // Catch-all
  DefaultStringifier dv = new DefaultStringifier();
  // Unlike the others, this one is configured here: its predicate accepts every object, and its
  // preference, format and controller are the defaults.
  dv.setName("DefaultTSPreference-supplier");
  dv.setPredicate(new PassAllPredicate());
  dv.setTSPreference(new DefaultTSPreference());
  dv.setTSFormat(new DefaultTSFormat());
  dv.setController(new DefaultController());
  dv.setPriority(new Integer(p));
  mgr.addStringifier(scope, dv);
  p += priorityStep;

  // Catch-all exclusion stringifier
  Stringifier ex = new TSExclusionCatchallStringifier();
  ex.setPriority(new Integer(p));
  mgr.addStringifier(scope, ex);
  p += priorityStep;

  // Cycles
  Stringifier cycle = new DefaultCycleStringifier();
  cycle.setPriority(new Integer(p));
  mgr.addStringifier(scope, cycle);
  p += priorityStep;

  // Continuing the example, fifteen registrations leave p at 250, the first priority free for a
  // later set.
  return p;
  }
//--------------------------------------------------------------
  }
