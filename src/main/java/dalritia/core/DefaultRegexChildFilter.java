package dalritia.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalritia.RegexChildFilter;
import dalritia.generic.oro.text.regex.RegexUtils;
import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Substitution;
import org.apache.oro.text.regex.Substitution;

/**
 * A child filter implementation based on regular expressions. It can
 * optionally generate a new name for a child. Excludes are checked
 * against the child keys.
 * <p>
 * We provide:
 * <ol>
 * <li>addNameIncludeRegex: does nothing.</li>
 * <li>addNameExcludeRegex: excludes children whose keys match the regex.</li>
 * <li>addSearchAndReplace: performs a search/replace on child keys.</li>
 * </ol>
 */
public class DefaultRegexChildFilter extends ChildFilterBase
        implements
            RegexChildFilter {

    private static Log log = DalritiaImplUtils.getStaticLog(DefaultRegexChildFilter.class);

        /**<p>
         * This filter makes a simple decision based on the given key and
         * value.
         * <p>
         * 1) If search/replace rules exist, a new name for the key is set into
         * the array -- newKey[0].
         * 2) If the key matches an exclude regex, this returns false.
         *
         * @param key the key to filter
         * @param value the value
         * @param newKey a 1 element array for a replacement for the key
         * @param enumeratorSpecificData data from the child enumerator (unused)
         * @return true if the child should be included
         */
        public boolean filter(Object key, Object value, Object[] newKey, Object enumeratorSpecificData) {

            boolean verdict = true;

            // Substitution runs before exclusion, so exclude patterns are matched against the
            // renamed key, not the original.
            if (_searchAndReplaceList.size() > 0) {

                // The key is converted with "" + key, so non-string keys are matched by their
                // string form, and null becomes "null".
                newKey[0] = RegexUtils
                    .substituteAll(_searchAndReplaceList, "" + key);

                if (log.isDebugEnabled()) {
                    log.debug("filter(). Replacing '" + key + "' with '"
                        + newKey[0] + "'");
                }

                key = newKey[0];

            }

            if (_excludeRegexes.size() > 0 &&
                matchesAny(_excludeRegexes, key, value)) {

                if (log.isDebugEnabled()) {
                    log.debug("filter(). Returning false for key='" + key
                        + "'.");
                }

                // A renamed key stays in newKey[0] even when the child is excluded.
                verdict = false;

            }

            if (log.isDebugEnabled()) {
                log.debug("filter(). Returning " + verdict + " for key='"
                    + key + "'.");
            }

            return verdict;

        }

        ///CLOVER:OFF
        public String toString() {
            return "" + new TypeName(this) + "(excludeRegexes=" + getExcludeRegexes() + ")";
        }
        ///CLOVER:ON

        protected boolean matchesAny(
        List regexes, Object key, Object value) {

            // Only the key is matched; the value is ignored here.
            return RegexUtils.matchesAny(regexes, key);

        }

        /**
         * Creates a clone of this object, copying the exclude regular
         * expression list and the search-and-replace list.
         *
         * @return the clone
         */
        @Override
        public Object clone() {

            DefaultRegexChildFilter theClone =
                (DefaultRegexChildFilter) super.clone();

            // The lists are copied so patterns added to the clone do not change this filter. The
            // compiled patterns themselves are shared.
            theClone._excludeRegexes = new ArrayList();
            theClone._excludeRegexes.addAll(_excludeRegexes);

            theClone._searchAndReplaceList = new ArrayList();
            theClone._searchAndReplaceList.addAll(_searchAndReplaceList);

            return theClone;

        }

        public List getExcludeRegexes() {
            return Collections.unmodifiableList(_excludeRegexes);
        }

        public void addSearchAndReplace(String re, String replacement)
            throws MalformedPatternException {

            // Compiling on add means a malformed expression fails here with
            // MalformedPatternException, not during filtering.
            Pattern pattern = new Perl5Compiler().compile(re);
            Substitution substitution = new Perl5Substitution(replacement);

            RegexUtils.PatternAndSubstitution pas =
                new RegexUtils.PatternAndSubstitution(pattern, substitution);

            // Rules are kept in the order they were added.
            _searchAndReplaceList.add(pas);

        }

        ///CLOVER:OFF
        public void addNameIncludeRegex(String re) throws
            MalformedPatternException {
            // Include regexes are not supported; this does nothing.
        }
        //CLOVER:ON

        public void addNameExcludeRegex(String re) throws
            MalformedPatternException {

            Pattern pattern = new Perl5Compiler().compile(re);

            // Any single matching pattern excludes the child.
            _excludeRegexes.add(pattern);

        }

        private List _excludeRegexes = new ArrayList();

        private List _searchAndReplaceList = new ArrayList();
}
