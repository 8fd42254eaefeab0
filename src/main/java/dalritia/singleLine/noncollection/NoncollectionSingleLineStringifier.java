/*
 * Assembles the single-line stringifier for objects that are not collections. A predicate selects
 * them and a field enumerator supplies their children. Each child prints as key=value, the
 * children sit between square brackets, and vertical bars separate them. No TS preference is set
 * here, unlike the collection stringifier.
 */
package dalritia.singleLine.noncollection;

import dalritia.core.FieldChildEnumerator;
import dalritia.core.IsNonCollectionPredicate;
import dalritia.core.DalritiaImplUtils;
import dalritia.core.StringifierBase;

import org.apache.commons.logging.Log;

public class NoncollectionSingleLineStringifier extends StringifierBase
{
    private static Log log = DalritiaImplUtils.getStaticLog(NoncollectionSingleLineStringifier.class);

    public NoncollectionSingleLineStringifier() {
        setName("Single-Line-NonCollection-Stringifier");

		setPredicate(new IsNonCollectionPredicate());
        setChildEnumerator(new FieldChildEnumerator());
        setChildStringifier(new NoncollectionSingleLineChildStringifier());
        setBeforeChildrenHandler(new NoncollectionSingleLineBeforeChildrenHandler());
        setAfterChildrenHandler(new NoncollectionSingleLineAfterChildrenHandler());
        setBetweenChildrenHandler(new NoncollectionSingleLineBetweenChildrenHandler());
	}










}
