package dalritia.core;

import org.apache.commons.logging.Log;

/**
 * Writes pretty forms of char arrays.
 */
public class CharArrayStringifier extends MessageFormattableStringifierBase {

    private static Log log = DalritiaImplUtils.getStaticLog(CharArrayStringifier.class);

        /**
         * Constructs a CharArrayStringifier with a name of
         * "Pretty-CharArrayStringifier" and a predicate that detects char[]
         * objects.
         */
        public CharArrayStringifier() {

            setName("Pretty-CharArrayStringifier");

            // The empty array serves only to obtain the char[] class for the predicate.
            char[] charArrayProto = new char[0];
            setPredicate(new IsInstanceOfPredicate(charArrayProto.getClass()));

        }

        /**
         * Builds a String from the whole array on every call. No length limit is applied, unlike
         * for byte arrays.
         */
        protected String charArrayAsString() {

            char[] chars = (char[]) getObject();
            String str = new String(chars);

            return str;

        }

        /**
         * @see MessageFormattableStringifierBase#getArgs()
         */
        protected Object[] getArgs() {
            // The single message argument is the array's contents as a string.
            return new Object[] {charArrayAsString()};
        }

        /**
         * @see MessageFormattableStringifierBase#printDefault()
         */
        protected void printDefault() {

            // Wrapped in double quotes; quotes or control characters inside the array are printed
            // as they are.
            getOut().print("\"" + charArrayAsString() + "\"");

        }
}
