package dalritia.generic.oro.text.regex;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Substitution;
import org.apache.oro.text.regex.Util;

//--------------------------------------------------------------
public class RegexUtils
  {
//--------------------------------------------------------------
public static class PatternAndSubstitution
  {
  /**
   * Pairs a compiled pattern with the substitution that substituteAll applies to its matches.
   */
  public PatternAndSubstitution(Pattern pattern, Substitution substitution)
    {
    this.pattern = pattern;
    this.substitution = substitution;
    }
  public Pattern pattern = null;
  public Substitution substitution = null;
  }
//--------------------------------------------------------------
/** Returns true if and only if key matches any of the regexes.  If regexes is empty, returns true.
*/
public static boolean matchesAny(List regexes, Object key)
  {
  return matchesAny(regexes, key, true);
  }
//--------------------------------------------------------------
/** Applies each PatternAndSubstitution in pasList, in order, to input and returns the result.
*/
public static String substituteAll(List pasList, String input)
  {
  Iterator it = pasList.iterator();
  String result = input;
  // One matcher is reused for every pair; it is local, so concurrent calls share no matcher state.
  Perl5Matcher matcher = new Perl5Matcher();
  while (it.hasNext())
    {
    PatternAndSubstitution pas = (PatternAndSubstitution) it.next();
    // Each substitution runs on the output of the previous one, so the order of pasList matters.
    result = Util.substitute(matcher, pas.pattern, pas.substitution, result, Util.SUBSTITUTE_ALL);
    }
  return result;
  }
//--------------------------------------------------------------
/** Returns true if and only if key matches any of the regexes.  If regexes is empty, returns
emptyListIsMatch.
*/
public static boolean matchesAny(List regexes, Object key, boolean emptyListIsMatch)
  {
  // An empty list returns before key is used, so a null key does not throw in that case.
  if (regexes.isEmpty())
    return emptyListIsMatch;

  Iterator it = regexes.iterator();
  Perl5Matcher matcher = new Perl5Matcher();
  while (it.hasNext())
    {
    // Every element must be an ORO Pattern, or this cast throws.
    Pattern pattern = (Pattern) it.next();
    // matches() requires the whole string to match, not just a substring.
    boolean verdict = matcher.matches(key.toString(), pattern);
    if (log.isDebugEnabled())
      {
      log.debug("Does key '"
                 + key
                 + "' match pattern '"
                 + pattern.getPattern()
                 + "'? "
                 + verdict
                 );
      }
    // Stops at the first matching pattern, so later patterns are not tried or logged.
    if (verdict)
      return true;
    }
  return false;
  }
//--------------------------------------------------------------
private static Log log = LogFactory.getLog(RegexUtils.class);
//--------------------------------------------------------------
  }
