package dalritia.core;

import java.text.DateFormat;
import java.util.Date;

import dalritia.InlineControlled;

import org.apache.commons.logging.Log;

/**
 * Outputs java.util.Date objects in a pretty format, with an optional
 * java.text.DateFormat.
 */
public class DateStringifier extends StringifierBase implements InlineControlled {

    private static Log log = DalritiaImplUtils.getStaticLog(DateStringifier.class);

        /**
         * Creates a DateStringifier with an IsInstanceOfPredicate that
         * checks Date objects.
         */
        public DateStringifier() {

            setPredicate(new IsInstanceOfPredicate(Date.class));

        }

        ///CLOVER:OFF
        public String toString() {
            return super.toString() + " (and dateFormat=" + _dateFormat + ")";
        }
        ///CLOVER:ON

        /**
         * Provides the optional DateFormat to be used.
         *
         * @return the dateFormat (or null if the date is printed as is)
         */
        public DateFormat getDateFormat() {
            return _dateFormat;
        }

        /**
         * Sets a DateFormat for the stringifier to use.
         *
         * @param fmt the format, or null to print the date as is
         */
        public void setDateFormat(DateFormat fmt) {
            _dateFormat = fmt;
        }

        /**
         * Prints the date, formatted with the DateFormat if one is set.
         */
        public void control() {

            // The cast relies on the predicate admitting only Date objects.
            Date dt = (Date) getObject();

            DateFormat df = getDateFormat();

            if (df == null) {
                getOut().print(dt);
            } else {
                // A DateFormat is not synchronized. A stringifier used from several threads shares
                // this one instance.
                getOut().print(df.format(dt));
            }

        }

        /**
         * Null means the date is printed as is.
         */
        private DateFormat _dateFormat = null;
}
