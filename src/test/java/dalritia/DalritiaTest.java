/*
 * Exercises the public Dalritia calls from end to end: built-in stringifiers, cycles, the depth
 * limit, the three stringifier scopes, the manager's stack trace and class statistics, the
 * single-line set and delegate inheritance. Factory keeps one instance per id, so stringifiers
 * that a test adds under a fresh id from newFactoryId() never reach another test. Assertions
 * compare exact output, so four-space indentation per level and trailing newlines matter.
 */
package dalritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import dalritia.conf.props.PropertyConfigurator;
import dalritia.core.DefaultRegexChildFilter;
import dalritia.core.DefaultStandardPredicate;
import dalritia.core.DefaultStringifier;
import dalritia.core.IntegerStringifier;
import dalritia.core.IsCollectionPredicate;
import dalritia.core.IsNonCollectionPredicate;
import dalritia.core.StringLiteralStringifier;
import dalritia.multiLine.noncollection.NoncollectionMultiLineStringifier;
import dalritia.singleLine.SingleLineStringifierSet;

/**
 * The library calls with the built-in multi-line set. Each test uses a factory instance of its own.
 */
public class DalritiaTest {

  /**
   * A primitive, a String and a List in one object, so a single call reaches the integer,
   * string-literal and collection stringifiers.
   */
  static class Pair { int a = 1; String b = "x"; List l = Arrays.asList(1, 2); }
  /**
   * Two nodes that point at each other form a cycle.
   */
  static class Node { Node next; int n; Node(int n, Node next) { this.n = n; this.next = next; } }
  /**
   * Outer and Inner both have a field named secret, so the filter test can tell whether the nested
   * stringifier applied the outer one's filter.
   */
  static class Inner { String secret = "s"; String open = "o"; }
  static class Outer { Inner inner = new Inner(); String secret = "t"; }

  private static int _count = 0;

  /**
   * Yields DalritiaTest-0, DalritiaTest-1 and so on, so each Factory.getInstance(id) creates and
   * configures a new instance.
   */
  private static String newFactoryId() {
    return "DalritiaTest-" + (_count++);
  }

  /**
   * Output such as INT<3> shows that this stringifier was chosen over the built-in integer one.
   */
  private static IntegerStringifier formattedIntegers(String aFormat) {
    IntegerStringifier s = new IntegerStringifier();
    s.setMessageFormat(aFormat);
    return s;
  }

  @Test
  public void example1PrintsFieldsAndPrefersBalanceToString() {
    String out = Dalritia.str(newFactoryId(), new dalritia.examples.example1.Account());
    assertTrue(out, out.startsWith("Account(\n"));
    assertTrue(out, out.contains("    Balance currentBalance = Balance(100.0 USD as of "));
    assertTrue(out, out.contains("    Balance ledgerBalance = Balance(89.75 USD as of "));
    assertTrue(out, out.contains("    String id = \"123\"\n)"));
  }

  @Test
  public void example5ToStringCallingBackPrintsTheFieldsOnce() {
    String out = new dalritia.examples.example5.TestObject1().toString();
    assertTrue(out, out.startsWith("TestObject1(\n    Date dt1 = "));
    assertTrue(out, out.contains("    Date dt2 = "));
    assertFalse(out, out.contains("<<cycle>>"));
    // The output starts with the name, so split gives an empty piece and then the rest; a length
    // of 2 means the name appears once.
    assertEquals(out, 1, out.split("TestObject1").length - 1);
  }

  @Test
  public void propertyConfiguratorMainPrintsTheTestMapAndObject() throws Exception {
    String out = ProgramOutput.of(PropertyConfigurator.class);
    assertTrue(out, out.contains("HERE IS THE TEST MAP:  HashMap{"));
    assertTrue(out, out.contains("HERE IS THE TEST OBJECT:  PropertyConfigurator$1Obj1(\n"));
    assertTrue(out, out.contains("    PropertyConfigurator$1Obj1 _cycle = <<cycle>>\n"));
    assertTrue(out, out.contains("    Object nullObject = null\n"));
    assertTrue(out, out.contains("    Double _wacky = 987.65\n"));
  }

  @Test
  public void builtInTypesHaveTheirOwnStringifiers() {
    String id = newFactoryId();
    assertEquals("\"s\"", Dalritia.str(id, "s"));
    assertEquals("5", Dalritia.str(id, 5));
    // The expected output names the constant rather than printing its digits.
    assertEquals("Integer.MAX_VALUE", Dalritia.str(id, Integer.MAX_VALUE));
    assertEquals("7", Dalritia.str(id, 7L));
    assertEquals("1.5", Dalritia.str(id, 1.5));
    assertEquals("'c'", Dalritia.str(id, 'c'));
    assertEquals("true", Dalritia.str(id, Boolean.TRUE));
    assertEquals(new Date(0).toString(), Dalritia.str(id, new Date(0)));
    assertEquals("null", Dalritia.str(id, null));
    assertEquals("byte[2] {1,2}", Dalritia.str(id, new byte[] {1, 2}));
    assertEquals("\"ab\"", Dalritia.str(id, new char[] {'a', 'b'}));
    // Arrays and lists print one child per line under a bracketed index, with a closing brace and
    // a trailing newline; the map uses its own key instead.
    assertEquals("Object[2]{\n    [0] = 1\n    [1] = \"a\"\n}\n", Dalritia.str(id, new Object[] {1, "a"}));
    assertEquals("Arrays$ArrayList{\n    [0] = 1\n    [1] = 2\n}\n", Dalritia.str(id, Arrays.asList(1, 2)));
    assertEquals("Collections$SingletonMap{\n    k = 3\n}\n", Dalritia.str(id, Collections.singletonMap("k", 3)));
    // The inner node's fields sit eight spaces in, one level deeper than the outer node's.
    assertEquals("DalritiaTest$Node(\n    DalritiaTest$Node next = DalritiaTest$Node(\n"
      + "        DalritiaTest$Node next = null\n        int n = 2\n    )\n    int n = 1\n)\n",
      Dalritia.str(id, new Node(1, new Node(2, null))));
  }

  @Test
  public void aCycleEndsInTheCycleMarker() {
    Node a = new Node(1, null);
    // a and a.next refer to each other, so printing a reaches a again two levels down, where the
    // cycle marker is expected in place of a second copy.
    a.next = new Node(2, a);
    String out = Dalritia.str(newFactoryId(), a);
    assertTrue(out, out.contains("DalritiaTest$Node next = <<cycle>>"));
  }

  @Test
  public void pastTheMaxDepthObjectsPrintNatively() {
    String id = newFactoryId();
    NoncollectionMultiLineStringifier s = new NoncollectionMultiLineStringifier();
    DefaultStandardPredicate isNode = new DefaultStandardPredicate();
    isNode.addClass(Node.class);
    s.setPredicate(isNode);
    // With a maximum of 1, the root node's fields are printed, but the child node is expected
    // inside its type name and parentheses with its own toString().
    s.setMaxDepth(1);
    Dalritia.addStringifier(id, StringifierScope.ALL_THREADS, s);
    Node inner = new Node(2, null);
    String out = Dalritia.str(id, new Node(1, inner));
    assertTrue(out, out.contains("    DalritiaTest$Node next = DalritiaTest$Node(" + inner + ")\n"));
    assertTrue(out, out.contains("    int n = 1\n"));
  }

  @Test
  public void allThreadsScope() throws Exception {
    final String id = newFactoryId();
    Stringifier s = formattedIntegers("INT<{0}>");
    Dalritia.addStringifier(id, StringifierScope.ALL_THREADS, s);
    assertEquals("INT<3>", Dalritia.str(id, 3));
    // ALL_THREADS reaches a thread started afterwards.
    assertEquals("INT<3>", strInAnotherThread(id, 3));
    assertEquals(Arrays.asList(s), Dalritia.getStringifiers(id, StringifierScope.ALL_THREADS));
    Dalritia.removeStringifier(id, StringifierScope.ALL_THREADS, s);
    // After removal the built-in integer printing returns.
    assertEquals("3", Dalritia.str(id, 3));
    Dalritia.addStringifier(id, StringifierScope.ALL_THREADS, s);
    // clearStringifiers with only an id also drops the ALL_THREADS entry, as the next assertion
    // expects.
    Dalritia.clearStringifiers(id);
    assertEquals("3", Dalritia.str(id, 3));
  }

  @Test
  public void thisThreadOnlyScope() throws Exception {
    String id = newFactoryId();
    Dalritia.addStringifier(id, StringifierScope.THIS_THREAD_ONLY, formattedIntegers("INT<{0}>"));
    assertEquals("INT<3>", Dalritia.str(id, 3));
    // A THIS_THREAD_ONLY stringifier is not seen from another thread.
    assertEquals("3", strInAnotherThread(id, 3));
    Dalritia.clearStringifiers(id, StringifierScope.THIS_THREAD_ONLY);
    assertEquals("3", Dalritia.str(id, 3));
  }

  @Test
  public void thisCallOnlyScopeCoversTheNextCallAndItsChildren() {
    String id = newFactoryId();
    Dalritia.addStringifier(id, StringifierScope.THIS_CALL_ONLY, formattedIntegers("INT<{0}>"));
    // THIS_CALL_ONLY covers the list's children during this call, and the following call prints a
    // plain 3.
    assertEquals("Arrays$ArrayList{\n    [0] = INT<1>\n    [1] = INT<2>\n}\n", Dalritia.str(id, Arrays.asList(1, 2)));
    assertEquals("3", Dalritia.str(id, 3));
  }

  private static String strInAnotherThread(final String anId, final Object anObj) throws Exception {
    final String[] result = new String[1];
    // The result array lets the anonymous thread hand back its value; join() makes the write
    // visible before it is read.
    Thread t = new Thread() {
      public void run() {
        result[0] = Dalritia.str(anId, anObj);
      }
    };
    t.start();
    t.join();
    return result[0];
  }

  @Test
  public void classStatsAndStackTrace() {
    String id = newFactoryId();
    StringLiteralStringifier tracer = new StringLiteralStringifier() {
      protected void printDefault() {
        // Prints the manager's stack trace in place of the quoted value, so b's line shows the
        // key, this stringifier, then " <== " and the root's entry.
        getOut().print(getManager().getStackTrace());
      }
    };
    Dalritia.addStringifier(id, StringifierScope.ALL_THREADS, tracer);
    String out = Dalritia.str(id, new Pair());
    assertTrue(out, out.contains("String b = b (DalritiaTest$2(name=String-Literal-Stringifier,"));
    assertTrue(out, out.contains(" <== anonymous (NoncollectionMultiLineStringifier(name=null,"));
    StringificationManager.Stats stats =
      (StringificationManager.Stats) Factory.getInstance(id).getStringificationManager().getClassStats().get(Pair.class);
    // One Pair was stringified, so its class total is 1.
    assertEquals(1, stats.getTotal());
  }

  @Test
  public void aNullObjectIsNoCollection() {
    Stringifier s = new DefaultStringifier();
    // A DefaultStringifier with no object set: the collection test is expected false and the
    // non-collection test true.
    assertFalse(PredicateContext.callPredicateTest(s, new IsCollectionPredicate()));
    assertTrue(PredicateContext.callPredicateTest(s, new IsNonCollectionPredicate()));
  }

  @Test
  public void singleLineSet() {
    String id = newFactoryId();
    // The single-line set puts the whole object on one line, with fields separated by |.
    new SingleLineStringifierSet().register(Factory.getInstance(id), StringifierScope.ALL_THREADS, 0, 1);
    assertEquals("DalritiaTest$Pair[a=1|b=\"x\"|l=Arrays$ArrayList{1,2}]", Dalritia.str(id, new Pair()));
  }

  @Test
  public void aNestedStringifierInheritsTheChildFilterItLacks() throws Exception {
    String id = newFactoryId();
    NoncollectionMultiLineStringifier s = new NoncollectionMultiLineStringifier();
    DefaultStandardPredicate isOuter = new DefaultStandardPredicate();
    isOuter.addClass(Outer.class);
    s.setPredicate(isOuter);
    DefaultRegexChildFilter filter = new DefaultRegexChildFilter();
    filter.addNameExcludeRegex("secret");
    s.setChildFilter(filter);
    Dalritia.addStringifier(id, StringifierScope.ALL_THREADS, s);
    String out = Dalritia.str(id, new Outer());
    assertTrue(out, out.contains("String open = \"o\""));
    assertFalse(out, out.contains("secret"));
    // Stringified alone, Inner has no parent to take the filter from, so its secret field is
    // printed.
    assertTrue(Dalritia.str(id, new Inner()).contains("secret"));
  }
}
