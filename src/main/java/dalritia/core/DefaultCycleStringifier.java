package dalritia.core;

import dalritia.CycleStringifier;
import dalritia.InlineControlled;

import org.apache.commons.logging.Log;

/**
 * Writes '&lt;&lt;cycle&gt;&gt;' when cycles are found. If cycles
 * are detected, this class is used to write out a replacement sequence of
 * characters.
 */

public class DefaultCycleStringifier extends StringifierBase
        implements
            CycleStringifier,
            InlineControlled {

    private static Log log = DalritiaImplUtils.getStaticLog(DefaultCycleStringifier.class);

        /**
         * Creates a DefaultCycleStringifier with a name of "Cycle-Handler" and
         * a PassAllPredicate.
         */
        public DefaultCycleStringifier() {
            setName("Cycle-Handler");
            // The catchall predicate accepts any object, because this stringifier is chosen when a
            // cycle is found rather than by type.
            setPredicate(new PassAllPredicate());
        }

        /**
         * Prints the text <code>&lt;&lt;cycle&gt;&gt;</code> to the stream yielded
         * by {@link #getOut()}.
         */
        public void control() {

            if (log.isDebugEnabled()) {
                log.debug("Starting control for cycle handling.");
                log.debug("STRINGIFICATION MGR STACK TRACE:  " + getManager().getStackTrace());
            }

            // A fixed marker replaces the repeated object, and nothing of the object itself is
            // printed.
            getOut().print("<<cycle>>");

            if (log.isDebugEnabled()) {
                log.debug("Leaving control for cycle handling.");
            }

        }
}
