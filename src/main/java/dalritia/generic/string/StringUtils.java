package dalritia.generic.string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//--------------------------------------------------------------
public class StringUtils
  {
//--------------------------------------------------------------
/** Splits s exactly as {@link org.apache.commons.lang.StringUtils#split(String, String)} does, except that if s
ends with separator, then the result includes an empty tail in the returned array; otherwise, if s begins with
separator, the result includes an empty head.
Examples:
<ul>
<li>splitWithPossiblyEmptyParts("a,b,cd,e", ",") => ["a", "b", "cd", "e"]</li>
<li>splitWithPossiblyEmptyParts("a,b,cd,e,", ",") => ["a", "b", "cd", "e", ""]</li>
</ul>
*/
public static String[] splitWithPossiblyEmptyParts(String s, String separator)
  {
  // Commons split treats each character of separator as a separator, merges adjacent ones and
  // drops empty parts at both ends.
  String[] result = org.apache.commons.lang.StringUtils.split(s, separator);
  boolean endsWithSep = s.endsWith(separator);
  boolean startsWithSep = s.startsWith(separator);
  if (startsWithSep || endsWithSep)
    {
    List resultList = new ArrayList();
    resultList.addAll(Arrays.asList(result));
    // At most one empty part is added. ",a," gives ["a", ""], with the tail winning over the head.
    if (endsWithSep)
      resultList.add("");
    else
      resultList.add(0, "");
    result = (String[]) resultList.toArray(new String[0]);
    }
  return result;
  }
//--------------------------------------------------------------
  }
