package dalritia;

import org.apache.oro.text.regex.MalformedPatternException;

/**
 * A malformed pattern is reported by the add call itself, through ORO's MalformedPatternException.
 */
public
interface RegexChildFilter extends ChildFilter {

  /**
   * Adds an "include names matching" regex.
   */
  public void addNameIncludeRegex(String aPattern) throws MalformedPatternException;

  /**
   * Adds an "exclude names matching" regex.
   */
  public void addNameExcludeRegex(String aPattern) throws MalformedPatternException;

  /**
   * Adds a search pattern together with the replacement for its matches.
   */
  public void addSearchAndReplace(String aPattern, String aReplacement) throws MalformedPatternException;
}
