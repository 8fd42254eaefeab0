package dalritia.core;

import org.apache.commons.logging.Log;

/**
 * Writes pretty forms of byte arrays.
 */
public class ByteArrayStringifier extends MessageFormattableStringifierBase {

    private static Log log = DalritiaImplUtils.getStaticLog(ByteArrayStringifier.class);

        /**
         * Constructs a ByteArrayStringifier with a name of
         * "Pretty-ByteArrayStringifier" and a predicate that detects byte[]
         * objects.
         */
        public ByteArrayStringifier() {
            setName("Pretty-ByteArrayStringifier");
            // The empty array serves only to obtain the byte[] class for the predicate.
            byte[] byteArrayProto = new byte[0];
            setPredicate(new IsInstanceOfPredicate(byteArrayProto.getClass()));
        }

        /**
         * Provides the maximum number of entries from the array that will be
         * printed before an ellipsis ("...") is issued.
         *
         * @return the maximum number of entries
         */
        protected int getMaxPrinted() {
            return 10;
        }

        /**
         * @see MessageFormattableStringifierBase#printDefault()
         */
        protected void printDefault() {

            byte[] bytes = (byte[])getObject();

            int len = bytes.length;
            boolean overflow = false;

            // Arrays longer than getMaxPrinted() are cut short, and overflow adds a trailing count
            // of the bytes left out.
            if (len > getMaxPrinted()) {
                len = getMaxPrinted();
                overflow = true;
            }

            // The header always shows the full length, not the printed count. For example, 25
            // bytes gives "byte[25] {".
            getOut().print("byte[" + bytes.length + "] {");

            for (int i = 0; i < len; i++) {

                getOut().print(bytes[i]);
                // The separator goes only between printed entries, so there is no trailing comma.
                if (i + 1 < len) {
                    getOut().print(",");
                }

            }

            if (overflow) {

                // For 25 bytes and a maximum of 10, this is 15.
                int remaining = bytes.length - len;

                getOut().print(", ...  <<" + remaining + " bytes remaining>>");

            }

            getOut().print("}");

        }
}
