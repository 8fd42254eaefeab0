/*
 * Runs the example99 program's main with its settings file named in the dalritia.configuration
 * property, and checks what it printed. The output is cut at "\nCustomer(" and "\nHashMap{" into
 * the account list, the customer and the remainder, and each part is searched for lines produced
 * by the example's stringifiers, filters and enum constants.
 */
package dalritia.examples.example99;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalritia.ProgramOutput;

/**
 * Runs the example as its README command does, with its settings file.
 */
public class RunItTest {

  @Test
  public void printsAccountsCustomerMapAndNamedInstance() throws Exception {
    System.setProperty("dalritia.configuration", "src/main/resources/dalritia/examples/example99/dalritia.properties");
    String out = ProgramOutput.of(RunIt.class);
    // The account list is everything printed before the customer begins.
    String accounts = out.substring(0, out.indexOf("\nCustomer("));
    assertTrue(accounts, accounts.startsWith("ArrayList{\n    [0] = Account(\n"));
    assertTrue(accounts, accounts.contains("        Balance currentBalance = Balance(100.0 USD as of "));
    assertTrue(accounts, accounts.contains("        String accountId = \"4\"\n"));
    assertTrue(accounts, accounts.contains("        int acctState = OPEN(0)\n"));
    assertTrue(accounts, accounts.contains("        int accountState = CLOSED(1)\n"));
    // 89 has no name among the account state constants, so it prints as <<unmapped>> with the raw
    // code.
    assertTrue(accounts, accounts.contains("        int outOfRange_accountState = <<unmapped>>(89)\n"));
    assertTrue(accounts, accounts.contains("        String silentAttr1 = <<omitted>>\n"));
    assertTrue(accounts, accounts.contains("        int myMaxInt = Integer.MAX_VALUE\n"));
    assertFalse(accounts, accounts.contains("useless"));
    // No printed field name begins with an underscore.
    assertFalse(accounts, accounts.contains(" _"));

    // The customer part runs from "\nCustomer(" up to the map that follows it.
    String customer = out.substring(out.indexOf("\nCustomer("), out.indexOf("\nHashMap{"));
    assertTrue(customer, customer.contains("\n    String ssn = [SSN=1234567890]\n"));
    // The extra indentation shows that an ssn field inside a nested object also goes through the
    // SSN formatting.
    assertTrue(customer, customer.contains("\n        String ssn = [SSN=999-99-9999]\n"));
    assertTrue(customer, customer.contains("\n    String nonssn1 = \"_nonssn1 should print as a string literal\"\n"));
    assertTrue(customer, customer.contains("\n    int genderCode = MALE(0)\n"));
    assertTrue(customer, customer.contains("\n    String silentAttr1 = \"SHOULD see me!\"\n"));
    assertTrue(customer, customer.contains("\n    LoginID loginID = LoginID(\n        String id = \"myLoginID\"\n    )\n"));
    // The byte array prints with its length and elements, and the char array prints as a string
    // literal.
    assertTrue(customer, customer.contains("\n    byte[] myBytes = byte[5] {1,2,3,4,5}\n    char[] myChars = \"abcde\"\n)"));

    assertTrue(out, out.contains("\nHashMap{\n    0 = Account(\n"));
    assertTrue(out, out.contains("\nAccount as root:\nAccount(\n"));
    assertTrue(out, out.contains("\nFactory 'myInstance':\nFactory(\n"));
  }
}
