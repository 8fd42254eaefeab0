package dalritia.singleLine;

import dalritia.core.DalritiaImplUtils;
import dalritia.core.NullObjectStringifier;

import org.apache.commons.logging.Log;

/** A stringifier for null objects.  Extends NullObjectStringifier. */

public class SingleLineNullObjectStringifier extends NullObjectStringifier {

	//~ Logging ----------------------------------------------------------------

	private static Log log = DalritiaImplUtils.getStaticLog(SingleLineNullObjectStringifier.class);

	//~ Constructors -----------------------------------------------------------

	/** Constructs a SingleLineNullObjectStringifier, initializing the name. */
	public SingleLineNullObjectStringifier() {
		// Name under which this stringifier is told apart from others in the manager.
		setName("SingleLine-Null-Object-Stringifier");
	}

	//~ Methods ----------------------------------------------------------------

	/** Prints "&lt;&lt;null>>".
	 * @see dalritia.core.NullObjectStringifier#printDefault()
	 */
	protected void printDefault() {
		// The angle brackets keep a null object apart from a string whose text is "null".
		getOut().print("<<null>>");
	}
}
