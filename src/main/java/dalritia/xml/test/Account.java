/*
 * Sample data for the test program: an account with a balance, an id, and two holders.
 */
package dalritia.xml.test;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Account {

        /**
         * The same two Holder objects go into both the list and the name-keyed map, so output
         * shows each reached twice.
         */
        public Account() {
            Holder h1 = new Holder("bill", "234-12-1234");
            Holder h2 = new Holder("jane", "123-45-6789");
            holdersAsList.add(h1);
            holdersAsList.add(h2);
            holdersAsMap.put("bill", h1);
            holdersAsMap.put("jane", h2);
        }
        private Balance balance = new Balance(99.99, "USD", new Date());
        private List holdersAsList = new ArrayList();
        private Map holdersAsMap = new HashMap();
        private String accountId = "1234567";
    }
