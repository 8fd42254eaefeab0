/*
 * Sample balance supplying a double, a String and a Date for stringifying.
 */
package dalritia.xml.test;

import java.util.Date;

class Balance {

        public Balance(double amt, String currency, Date asof) {
            this.amt = amt;
            this.currency = currency;
            this.asof = asof;
        }
        private Date asof;
        private String currency;
        private double amt;
    }
