package dalritia.conf.props;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Utilities for converting multi-valued properties from strings to
 * more Java-like structures. Methods for the basic property structures
 * (e.g., list of regular-expressions) are implemented here.
 */
public class PropertyConfigurationUtils {
	/**
	 * Parses a comma-separated list of regular expressions.
	 * 
	 * @return An array of zero or more regex Strings
	 */
	public static String [] parseRegexList(String txt) {
		// StringUtils.split merges adjacent separators and drops empty tokens, but keeps spaces.
		// For example, "a,,b" gives ["a","b"], and "a, b" gives ["a"," b"].
		String [] parts = StringUtils.split(txt, ",");
		return parts;
	}

	/**
	 * Parses a comma-separated list of class names.
	 * 
	 * @return A list of zero or more class names
	 */
	public static List parseClassList(String txt) {
		// The returned list is fixed-size, backed by the split array. Names are trimmed.
		return Arrays.asList(StringUtils.stripAll(StringUtils.split(txt, ",")));
	}

	/**
	 * Parses a comma-separated list of predicate names.
	 * 
	 * @return A List of zero or more predicate names.
	 */
	public static List parsePredicateList(String txt) {
		return Arrays.asList(StringUtils.stripAll(StringUtils.split(txt, ",")));
	}
	
	/**
	 * Parse a comma-separated list of name-value pairs and return them as a 
	 * List of Lists, each nested list containing exactly 2 elements (the
	 * name and value).
	 * 
	 * @throws IllegalArgumentException if a String is not in name=value format.
	 * @return A list of lists.
	 */
	public static List parseNameValuePairList(String txt) throws IllegalArgumentException {
		List result = new ArrayList();
		// Empty tokens are dropped, so "a=1,,b=2" yields two pairs. Surrounding spaces stay part
		// of names and values.
		String [] parts = StringUtils.split(txt, ",");
		for(int i = 0; i < parts.length; i++) {
			String [] twoParts = dalritia.generic.string.StringUtils.splitWithPossiblyEmptyParts(parts[i], "=");
			// Any token not splitting into exactly two parts aborts the whole parse, including
			// pairs already read.
			if(twoParts.length != 2) {
				throw new IllegalArgumentException(
						"String '" + parts[i] + "' is not in format name=value.");
			}
			result.add(Arrays.asList(twoParts));
		}
		return result;
	}


}
