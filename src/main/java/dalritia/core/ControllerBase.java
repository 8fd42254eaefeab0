/*
 * Supplies the steps shared by controllers: a depth-limit check, a toString-preference check,
 * native stringification through the object's own toString(), and non-native stringification
 * through the owner's delegates. stringifyNonNatively enumerates children with the owner's
 * ChildEnumerator and ChildFilter, then calls the before-children handler. It feeds each child's
 * key, index, value and type into the owner's ChildStringifier and prints the child through
 * printCurrentChild. Finally it calls the after-children handler. The priority is only stored and
 * returned here.
 */
package dalritia.core;

import java.util.List;
import java.util.Map;

import dalritia.ChildEnumerator;
import dalritia.ChildStringifier;
import dalritia.Controller;
import dalritia.TSPreference;
import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;

public abstract class ControllerBase extends StringifierDelegateBase
        implements Controller {

    private static Log log = DalritiaImplUtils.getStaticLog(ControllerBase.class);

        /**
         * Provides the priority for this controller.
         *
         * @return the priority
         * @see dalritia.Controller#getPriority()
         */
        public Integer getPriority() {
            return _priority;
        }

        public void setPriority(Integer priority) {
            _priority = priority;
        }

        protected boolean isDepthLimitReached() {

            int currDepth = getOwner().getCurrentDepth();
            int maxDepth = getOwner().getRootStringifier().getMaxDepth();

            if (log.isDebugEnabled()) {
                log.debug("current depth = " + currDepth);
                log.debug("max depth = " + maxDepth);
            }

            // The limit counts as reached at equality: with a maximum depth of 3, a current depth
            // of 3 returns true.
            return currDepth >= maxDepth;

        }

        ///CLOVER:OFF
        public String toString() {
            return new TypeName(this).toString() + "(priority=" + getPriority() +
                ",recursiveId=" + getRecursiveId()
                + ")";
        }
        ///CLOVER:ON

        protected final boolean isTSPreferred() {

            TSPreference np = getOwner().getTSPreference();
            // The owner is set on the policy before it is asked, so its verdict is computed for
            // this controller's owner.
            np.setOwner(getOwner());
            boolean verdict = np.isTSPreferred();

            if (log.isDebugEnabled()) {
                log.debug("isTSPreferred() for object of class '" + getObject().getClass() + "'? "
                    + verdict + " (according to " + new TypeName(np) + ")");
            }

            return verdict;

        }

        protected void stringifyNonNatively() {

            if (log.isDebugEnabled()) {
                log.debug("stringifyNonNatively() starting.");
            }

            getObject();

            // Children must be found before the before-children handler runs, because the later
            // steps read the enumerator's maps and key list.
            ChildEnumerator childEnumerator = getOwner().getChildEnumerator();
            childEnumerator.setOwner(getOwner());
            childEnumerator.findChildren(getOwner().getChildFilter());

            Map childMap = childEnumerator.getChildMap();
            Map childTypeMap = childEnumerator.getChildTypeMap();
            List childKeyList = childEnumerator.getChildKeyList();

            getOwner().getBeforeChildrenHandler().beforeChildren();

            ChildStringifier childStringifier = getOwner().getChildStringifier();
            childStringifier.setOwner(getOwner());

            for (int i = 0; i < childKeyList.size(); i++) {

                // Each child is wrapped separately, so an exception from one child prints a
                // failure note in its place and the loop goes on with the next child.
                try {

                    Object thisOne = childKeyList.get(i);
                    Object childKey = thisOne;

                    Object childValue = childMap.get(childKey);

                    Class childType = (Class) childTypeMap.get(childKey);

                    childStringifier.setChildKey(childKey);
                    childStringifier.setChildIndex(i);
                    childStringifier.setChildValue(childValue);
                    childStringifier.setChildType(childType);

                    printCurrentChild();

                } catch (Throwable t) {
                    t.printStackTrace();
                    getOut().print(
                        "toString() failed with an exception of class '" + t.getClass().getName()
                            + "'");
                }

            }

            // Clearing the child fields after the loop keeps the last child's data out of the
            // after-children handler. The index is left as it is.
            childStringifier.setChildKey(null);
            childStringifier.setChildValue(null);
            childStringifier.setChildType(null);

            getOwner().getAfterChildrenHandler().afterChildren();

        }

        protected void printCurrentChild() {

            ChildStringifier cs = getOwner().getChildStringifier();

            int count = getOwner().getChildEnumerator().getChildKeyList().size();
            int index = cs.getChildIndex();

            // The separator handler runs before every child but the first, so three children
            // produce two betweenChildren calls.
            if (index > 0) {
                getOwner().getBetweenChildrenHandler().betweenChildren();
            }

            if (log.isDebugEnabled()) {
                log.debug("Stringifying child at index=" + index + " of " + count
                    + " at level: " + getManager().getStackTrace());
            }

            cs.printChild();

        }

        /**
         * The result comes back through the one-element array. This returns false and leaves
         * result[0] unset when toString() returns null or throws. The throwable is printed and not
         * rethrown, so a caller such as DefaultController can fall back to child stringification.
         */
        protected boolean stringifyNatively(String[] result) {

            boolean gotit = false;

            try {

                String ntsResult = getObject().toString();

                if (log.isDebugEnabled()) {
                    log.debug("Called toString() on object of class '" + new TypeName(getObject())
                        + "' and got '" + ntsResult + "'");
                }

                if (ntsResult != null) {
                    gotit = true;
                    result[0] = ntsResult;
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }

            return gotit;

        }

        /**
         * Saved priority.
         */
        private Integer _priority = null;
}
