package dalritia.multiLine.noncollection;

import dalritia.core.FieldChildEnumerator;
import dalritia.core.IsNonCollectionPredicate;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.StringifierBase;

import org.apache.commons.logging.Log;

/**
 * A stringifier for general-purpose or composite objects which prefers the field names
 * to the indices or keys.
 * Parentheses are used as braces.
 */
public class NoncollectionMultiLineStringifier extends StringifierBase {
    
    //Logger
    private static Log log = DalritiaImplUtils.getStaticLog(NoncollectionMultiLineStringifier.class);
    
    /** 
     * Constructs an <code>NoncollectionMultiLineStringifier</code>.
     * Prints field names instead of  indices or keys, parentheses
     * instead of braces.
     */
    public NoncollectionMultiLineStringifier() {
        // Unlike the collection variant, no name or TS preference is set here, so the
        // StringifierBase values apply.
        setPredicate(new IsNonCollectionPredicate());
        setChildStringifier(new NoncollectionMultiLineChildStringifier());
        // Children come from the object's fields, which is why field names appear where
        // collections show keys.
        setChildEnumerator(new FieldChildEnumerator());
        // Parentheses rather than braces set composite objects apart from collections; before and
        // after handlers must stay a matching pair.
        setBeforeChildrenHandler(new NoncollectionMultiLineBeforeChildrenHandler());
        setAfterChildrenHandler(new NoncollectionMultiLineAfterChildrenHandler());
        setBetweenChildrenHandler(new NoncollectionMultiLineBetweenChildrenHandler());
    }
}
