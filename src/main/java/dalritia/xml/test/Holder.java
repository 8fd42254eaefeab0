/*
 * Sample account holder with a name and an identifier string.
 */
package dalritia.xml.test;

class Holder {

        public Holder(String name, String ssn) {
            this.name = name;
            this.ssn = ssn;
        }
        private String name;
        private String ssn;
    }
