package dalritia.xml.test;

import dalritia.Dalritia;

/**
 * Example code that builds a sample account and prints its Dalritia stringification.
 */
public class jestrxmltest {

    /**
     * Prints to standard output; the Balance date changes each run.
     */
    public static void main(String[] argv) {
        Account a = new Account();
        System.out.println(Dalritia.str(a));
    }
}
