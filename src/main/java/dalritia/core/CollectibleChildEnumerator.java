/*
 * Enumerates the children of a Collection, Map or array into the inherited child map, type map and
 * ordered key list. findChildren clears those three collections and passes arrays through
 * ArrayUtils.safeArrayAsList. It then walks a Collection using generated decimal keys, or a Map
 * using its own keys. Every element goes through processElement, which consults the ChildFilter,
 * applies any replacement key and records accepted children up to getMaxChildren. An object that
 * is neither a Collection nor a Map leaves all three collections empty.
 */
package dalritia.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dalritia.ChildFilter;
import dalritia.generic.collection.ArrayUtils;

import org.apache.commons.logging.Log;

/**
 * Enumerates children of a Collection or Map along with associated type
 * information.
 */
public class CollectibleChildEnumerator extends ChildEnumeratorBase {

    private static Log log = DalritiaImplUtils.getStaticLog(CollectibleChildEnumerator.class);

        /**
         * Returns true if keys are auto-generated.
         *
         * @return false if {@link #getObject()} instanceof {@link Map}
         */
        @Override
        public boolean areKeysGenerated() {
            // Collections and arrays get index keys from findInCollection, so only a Map keeps its
            // own keys.
            return !(getObject() instanceof Map);
        }

        /**
         * Finds the children of a Collection or Map, filtering
         * based on the provided child filter.
         *
         * @param filter the filter to use
         * @see dalritia.ChildEnumerator#findChildren(ChildFilter)
         */
        public void findChildren(ChildFilter filter) {

            // Clearing first lets the same enumerator be reused for another object without mixing
            // in children found earlier.
            getModifiableChildMap().clear();
            getModifiableChildTypeMap().clear();
            getModifiableChildKeyList().clear();

            Object obj = getObject();

            if (obj.getClass().isArray()) {
                obj = ArrayUtils.safeArrayAsList(obj);
            }

            if (obj instanceof Collection) {

                Collection coll = (Collection) obj;

                findInCollection(filter, coll);

            } else if (obj instanceof Map) {

                Map map = (Map) obj;

                findInMap(filter, map);

            }

            if (log.isDebugEnabled()) {
                log.debug("Found " + getModifiableChildKeyList().size() + " children at level "
                    + getManager().getStackTrace());
            }

        }

        protected void findInMap(ChildFilter filter, Map map) {

            Iterator it = map.entrySet().iterator();

            while (it.hasNext()) {

                Map.Entry item = (Map.Entry) it.next();

                Object key = DalritiaImplUtils.fixIfNull(item.getKey());
                Object value = DalritiaImplUtils.fixIfNull(item.getValue());

                processElement(filter, key, value);

            }

        }

        protected void processElement(ChildFilter filter, Object key, Object value) {

            Map childMap = getModifiableChildMap();
            Map childTypeMap = getModifiableChildTypeMap();
            List childKeyList = getModifiableChildKeyList();

            Object[] newKey = new Object[] {null};

            // The filter may write a replacement key into newKey[0], and a null there keeps the
            // original key. A rejected element is only logged.
            if (filter.filter(key, value, newKey, DalritiaImplUtils.fixIfNull(null))) {

                if (newKey[0] != null) {
                    key = newKey[0];
                }

                // The cap is checked after filtering, so the filter still runs for every element.
                // With a maximum of 2 and five accepted elements, only the first two keys are
                // stored. Each child's type is recorded as Object.class.
                if (childKeyList.size() < getMaxChildren()) {

                    childMap.put(key, value);
                    childTypeMap.put(key, Object.class);
                    childKeyList.add(key);

                }

            } else if (log.isDebugEnabled()) {
                log.debug("Element '" + key + "' is excluded by filter '" + filter + "'.");
            }

        }

        protected void findInCollection(ChildFilter filter, Collection coll) {

            Iterator it = coll.iterator();

            int counter = 0;

            while (it.hasNext()) {

                Object item = it.next();

                item = DalritiaImplUtils.fixIfNull(item);

                // The counter advances for every element, including ones the filter rejects, so
                // keys keep their original positions: excluding the second of three elements
                // leaves keys "0" and "2".
                String generatedName = "" + (counter++);

                processElement(filter, generatedName, item);

            }

        }
}
