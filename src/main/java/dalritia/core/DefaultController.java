package dalritia.core;

import org.apache.commons.logging.Log;

/**
 * Default controller. It either prints an object natively, through its
 * toString(), or stringifies it through its children.
 */
public class DefaultController extends ControllerBase {

    private static Log log = DalritiaImplUtils.getStaticLog(DefaultController.class);

        /**
         * Stringifies the current object.
         * <p>
         * If the depth limit is reached or toString() is preferred, the object
         * is stringified natively and printed through the owner's TS format.
         * If that yields nothing, the children of the object are enumerated
         * and stringified instead. A failure is printed as a bracketed message.
         */
        public void control() {

            try {

                boolean gotit = false;

                // The depth check runs first and short-circuits, so the TS preference is not
                // consulted once the limit is reached.
                if (isDepthLimitReached() || isTSPreferred()) {

                    String[] ntsResult = new String[1];
                    gotit = stringifyNatively(ntsResult);

                    // Only a non-null toString() result goes through the TS format. Otherwise
                    // control falls through to the children.
                    if (gotit) {
                        getOwner().getTSFormat().printTS(ntsResult[0]);
                    }

                }

                // Also reached when neither condition holds, so child stringification is the
                // default path.
                if (!gotit) {

                    if (log.isDebugEnabled()) {
                        log.debug("Stringifier '" + toString()
                            + " is choosing framework stringification for object of class '"
                            + getObject().getClass().getName() + "'");
                    }

                    stringifyNonNatively();

                }

            } catch (Throwable t) {
                // Any Throwable ends in this bracketed message instead of propagating. Output
                // already printed before the failure stays.
                getOut().print(
                    "[stringification failed on object of class '" + getObject().getClass().getName()
                        + "':  " + t + "]");
            }

            if (log.isDebugEnabled()) {
                log.debug("Leaving control() on object of class '" + getObject().getClass().getName()
                    + "'");
            }

        }
}
