/*
 * Tests configuration from properties files. Each test names a file, or writes a temporary one,
 * and sets the override system property to its path. It then has Factory.getInstance build a
 * factory under a fresh id, prints sample objects through Dalritia.str with that id and checks the
 * text. The property is set only while the factory is built and is cleared in a finally block, so
 * one test's file never reaches another's factory. The shared counter gives every configuration a
 * distinct id.
 */
package dalritia.conf.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import dalritia.Dalritia;
import dalritia.Factory;
import dalritia.PrototypeScope;
import dalritia.Stringifier;
import dalritia.core.IntegerStringifier;

/**
 * Configuration from properties files, loaded through the dalritia.configuration system property
 * into a factory instance of each test's own.
 */
public class PropertyConfiguratorTest {

  /**
   * Sample objects. Named's toString returns "N" for the toString-related tests, and Snake's
   * underscored field name is rewritten by the substitution test.
   */
  static class Pair { int a = 1; String b = "x"; }
  static class Named { String n = "v"; public String toString() { return "N"; } }
  static class Snake { int a_b_c = 1; }

  /**
   * Registers an Integer stringifier named "base", printing "base{0}", for clone-of sections.
   */
  public static class BaseInitializer implements Initializer {
    /**
     * Runs before the file's sections are applied. It registers the prototype "base" and adds a
     * property entry making stringifier "copy" a clone of base, so that entry is configured as if
     * it were in the file.
     */
    public void preInitialize(Factory f, Properties p, File configFile) {
      IntegerStringifier base = new IntegerStringifier();
      base.setMessageFormat("base{0}");
      f.putPrototype("base", base, PrototypeScope.STRINGIFIER_SCOPE);
      p.put("dalritia.stringifier.copy", "clone-of-base");
    }

    /**
     * Runs after configuration and changes only the copy's format to post{0}.
     * cloneOfAndInitializers then expects base to still read base{0}, which shows that clone-of
     * gave copy an instance of its own.
     */
    public void postInitialize(Factory f, Properties p, File configFile) {
      ((IntegerStringifier) f.getPrototype("copy", PrototypeScope.STRINGIFIER_SCOPE)).setMessageFormat("post{0}");
    }
  }

  /**
   * Increments on every call, giving ids PropertyConfiguratorTest-0, -1 and so on, so no two
   * configurations in a run share an id.
   */
  private static int _count = 0;

  private static String configure(File aFile) {
    String id = "PropertyConfiguratorTest-" + (_count++);
    // getInstance reads the file while this property is set. Clearing it in finally keeps it from
    // leaking into later tests even when building the factory throws.
    System.setProperty(PropertyConfigurator.PROPS_OVERRIDE_PROPERTY_NAME, aFile.getPath());
    try {
      Factory.getInstance(id);
    } finally {
      System.clearProperty(PropertyConfigurator.PROPS_OVERRIDE_PROPERTY_NAME);
    }
    return id;
  }

  static String configure(String aProperties) throws IOException {
    return configure(write(File.createTempFile("dalritia", ".properties"), aProperties));
  }

  private static File write(File aFile, String aText) throws IOException {
    FileWriter w = new FileWriter(aFile);
    w.write(aText);
    w.close();
    // The temporary file is removed when the JVM exits; tests that rewrite it keep using the same
    // path until then.
    aFile.deleteOnExit();
    return aFile;
  }

  /**
   * The path is relative, so these tests expect the project root as the working directory.
   */
  private static String example(String aName) {
    return "src/main/resources/dalritia/examples/" + aName + "/dalritia.properties";
  }

  @Test
  public void example3PrintsTheStateAsAConstantOfAccount() {
    String out = Dalritia.str(configure(new File(example("example3"))), new dalritia.examples.example3.Account());
    assertTrue(out, out.contains("    int acctState = INACTIVE(2)\n"));
  }

  @Test
  public void example4LeavesOutTheUselessFields() {
    String out = Dalritia.str(configure(new File(example("example4"))), new dalritia.examples.example4.Account());
    assertTrue(out, out.contains("    String id = \"123\"\n"));
    // Fields filtered out by example4's settings must not appear at all, not even as omitted.
    assertFalse(out, out.contains("useless"));
  }

  @Test
  public void example6TakesTheConstantsFromItsPreInitializer() {
    String out = Dalritia.str(configure(new File(example("example6"))), new dalritia.examples.example6.Account());
    assertTrue(out, out.contains("    int acctState = INACTIVE(2)\n"));
  }

  @Test
  public void stringifierSectionKeys() throws IOException {
    // Each component section (child stringifier, before/between/after handlers, controller,
    // writer) is declared under its own name, and the pair stringifier refers to each one by that
    // name.
    String id = configure(
        "dalritia.predicate.isPair=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.isPair.classes=" + Pair.class.getName() + "\n"
      + "dalritia.childStringifier.cs=dalritia.singleLine.noncollection.NoncollectionSingleLineChildStringifier\n"
      + "dalritia.beforeChildrenHandler.bh=dalritia.singleLine.noncollection.NoncollectionSingleLineBeforeChildrenHandler\n"
      + "dalritia.betweenChildrenHandler.mh=dalritia.singleLine.noncollection.NoncollectionSingleLineBetweenChildrenHandler\n"
      + "dalritia.afterChildrenHandler.ah=dalritia.singleLine.noncollection.NoncollectionSingleLineAfterChildrenHandler\n"
      + "dalritia.controller.ctl=dalritia.core.DefaultController\n"
      + "dalritia.writer.w=dalritia.generic.io.core.DefaultPrettyPrintWriter\n"
      + "dalritia.stringifier.pair=dalritia.multiLine.noncollection.NoncollectionMultiLineStringifier\n"
      + "dalritia.stringifier.pair.predicate=isPair\n"
      + "dalritia.stringifier.pair.childStringifier=cs\n"
      + "dalritia.stringifier.pair.beforeChildren=bh\n"
      + "dalritia.stringifier.pair.betweenChildren=mh\n"
      + "dalritia.stringifier.pair.afterChildren=ah\n"
      + "dalritia.stringifier.pair.controller=ctl\n"
      + "dalritia.stringifier.pair.writer=w\n"
      + "dalritia.stringifier.date=dalritia.core.DateStringifier\n"
      + "dalritia.stringifier.date.dateFormat=yyyy\n");
    Stringifier pair = (Stringifier) Factory.getInstance(id).getPrototype("pair", PrototypeScope.STRINGIFIER_SCOPE);
    assertNotNull(pair.getOut());
    // The single-line handlers print Pair as Name[field=value|...] with | between fields. The date
    // stringifier's yyyy format prints only the year of new Date(0).
    assertEquals("PropertyConfiguratorTest$Pair[a=1|b=\"x\"]", Dalritia.str(id, new Pair()));
    assertEquals("1970", Dalritia.str(id, new Date(0)));
  }

  @Test
  public void tsPreferenceTsFormatAndMaxDepth() throws IOException {
    String common =
        "dalritia.predicate.isNamed=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.isNamed.classes=" + Named.class.getName() + "\n"
      + "dalritia.tsPreference.never=dalritia.core.ConstantTSPreference\n"
      + "dalritia.tsFormat.angle=dalritia.core.DefaultTSFormat\n"
      + "dalritia.tsFormat.angle.format=<{0}>\n"
      + "dalritia.stringifier.named=dalritia.multiLine.noncollection.NoncollectionMultiLineStringifier\n"
      + "dalritia.stringifier.named.predicate=isNamed\n";
    // The angle format wraps the toString text, so Named's "N" prints as "<N>".
    assertEquals("<N>", Dalritia.str(configure(common + "dalritia.stringifier.named.tsFormat=angle\n"), new Named()));
    String never = common + "dalritia.stringifier.named.tsPreference=never\n";
    // With the never preference, toString is not used and the fields are printed multi-line
    // instead.
    assertEquals("PropertyConfiguratorTest$Named(\n    String n = \"v\"\n)\n", Dalritia.str(configure(never), new Named()));
    // With maxDepth 0 the fields are not expanded; only the class name and its toString in
    // parentheses are printed.
    assertEquals("PropertyConfiguratorTest$Named(N)",
      Dalritia.str(configure(never + "dalritia.stringifier.named.maxDepth=0\n"), new Named()));
  }

  @Test
  public void categoriesSetPredicatesAndPrioritiesAndSkipUnknownNames() throws IOException {
    // The category line gives stringifier@priority pairs for classes under java.lang. The sections
    // bad (an unknown class) and worse (a clone of an absent prototype) must be skipped without
    // stopping configuration, as must the unknown name missing in the category list.
    String id = configure(
        "dalritia.stringifier.a=dalritia.core.IntegerStringifier\n"
      + "dalritia.stringifier.a.format=A{0}\n"
      + "dalritia.stringifier.a.priority=9\n"
      + "dalritia.stringifier.b=dalritia.core.IntegerStringifier\n"
      + "dalritia.stringifier.b.format=B{0}\n"
      + "dalritia.stringifier.b.priority=9\n"
      + "dalritia.stringifier.bad=no.such.Stringifier\n"
      + "dalritia.stringifier.worse=clone-of-missing\n"
      + "dalritia.category.java.lang.=b@5, missing@0, a@1\n");
    // "A5" shows that a, given priority 1 by the category, is the one chosen over b, given 5.
    assertEquals("A5", Dalritia.str(id, 5));
    // A String still prints as a quoted literal, so neither Integer stringifier took it.
    assertEquals("\"s\"", Dalritia.str(id, "s"));
  }

  @Test
  public void aSettingsFileInAClasspathDirectoryWithASpaceIsRead() throws Exception {
    // The space in the directory name is the case under test. nanoTime keeps directories from
    // separate runs apart.
    File dir = new File(System.getProperty("java.io.tmpdir"), "dalritia classpath " + System.nanoTime());
    File workingDir = new File(dir, "work");
    workingDir.mkdirs();
    File settings = write(new File(dir, PropertyConfigurator.DEFAULT_PROPS_FILENAME),
      "dalritia.stringifier.a=dalritia.core.IntegerStringifier\ndalritia.stringifier.a.format=A{0}\n");
    // Runs PropertyConfigurator's main in a separate JVM with this directory first on the
    // classpath. Its working directory holds no settings file, so the file can only be found
    // through the classpath.
    Process main = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        dir + File.pathSeparator + System.getProperty("java.class.path"), PropertyConfigurator.class.getName())
      .directory(workingDir).redirectErrorStream(true).start();
    // All output is read before waitFor so the child process cannot block on a full pipe.
    String out = IOUtils.toString(main.getInputStream(), "UTF-8");
    main.waitFor();
    // File.delete removes only empty directories, so the contents go first and dir goes last.
    workingDir.delete();
    settings.delete();
    dir.delete();
    // "A1" shows that stringifier a from the classpath file printed the int field _enum that main
    // outputs.
    assertTrue(out, out.contains("    int _enum = A1\n"));
  }

  @Test
  public void substitutionsReplaceEveryMatchInAKey() throws IOException {
    // The substitution _=. is applied to every match in a field name, so a_b_c prints as a.b.c
    // rather than a.b_c.
    String id = configure(
        "dalritia.childFilter.dots=dalritia.core.DefaultRegexChildFilter\n"
      + "dalritia.childFilter.dots.substitutions=_=.\n"
      + "dalritia.predicate.isSnake=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.isSnake.classes=" + Snake.class.getName() + "\n"
      + "dalritia.stringifier.snake=dalritia.multiLine.noncollection.NoncollectionMultiLineStringifier\n"
      + "dalritia.stringifier.snake.predicate=isSnake\n"
      + "dalritia.stringifier.snake.childFilter=dots\n");
    assertEquals("PropertyConfiguratorTest$Snake(\n    int a.b.c = 1\n)\n", Dalritia.str(id, new Snake()));
  }

  @Test
  public void predicates() throws IOException {
    // isA matches fields named a. inPair matches fields whose parent is a Date or a Pair and whose
    // name includes b. The quiet stringifier lists several predicates, including the unknown name
    // missing, which is skipped.
    String id = configure(
        "dalritia.predicate.isA=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.isA.name=a\n"
      + "dalritia.predicate.inPair=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.inPair.parentClasses=java.util.Date, " + Pair.class.getName() + "\n"
      + "dalritia.predicate.inPair.nameIncludes=b\n"
      + "dalritia.stringifier.quiet=dalritia.core.SilenceStringifier\n"
      + "dalritia.stringifier.quiet.predicates=isA, missing, inPair\n");
    // Both of Pair's fields are silenced, a through isA and b through inPair.
    assertEquals("PropertyConfiguratorTest$Pair(\n    int a = <<omitted>>\n    String b = <<omitted>>\n)\n",
      Dalritia.str(id, new Pair()));
    // A bare String "b" has no Date or Pair parent, so inPair does not match and it prints
    // normally.
    assertEquals("\"b\"", Dalritia.str(id, "b"));

    // A customPredicate section names a predicate class directly. IsPrimitivePredicate silences
    // the int 5 but not the String.
    id = configure(
        "dalritia.customPredicate.primitive=dalritia.core.IsPrimitivePredicate\n"
      + "dalritia.stringifier.quiet=dalritia.core.SilenceStringifier\n"
      + "dalritia.stringifier.quiet.predicate=primitive\n");
    assertEquals("<<omitted>>", Dalritia.str(id, 5));
    assertEquals("\"s\"", Dalritia.str(id, "s"));
  }

  @Test
  public void cloneOfAndInitializers() throws IOException {
    // BaseInitializer is listed for both phases. The unknown class ahead of it in the post list is
    // skipped, and BaseInitializer still runs after it.
    String id = configure(
        "dalritia.preInitializers=" + BaseInitializer.class.getName() + "\n"
      + "dalritia.postInitializers=no.such.Initializer, " + BaseInitializer.class.getName() + "\n");
    assertEquals("post5", Dalritia.str(id, 5));
    IntegerStringifier base = (IntegerStringifier) Factory.getInstance(id).getPrototype("base", PrototypeScope.STRINGIFIER_SCOPE);
    assertEquals("base{0}", base.getMessageFormat());
  }

  @Test
  public void explicitEnumConstantsPrintAnUnmappedValue() throws IOException {
    String id = configure(
        "dalritia.predicate.isA=dalritia.core.DefaultStandardPredicate\n"
      + "dalritia.predicate.isA.name=a\n"
      + "dalritia.stringifier.e=dalritia.core.EnumStringifier\n"
      + "dalritia.stringifier.e.predicate=isA\n"
      + "dalritia.stringifier.e.constants=TWO=2\n");
    // Only 2 has a name, so field a, holding 1, prints as <<unmapped>> with its raw value.
    assertTrue(Dalritia.str(id, new Pair()).contains("    int a = <<unmapped>>(1)\n"));
  }

  @Test
  public void aChangedFileIsReread() throws Exception {
    File file = write(File.createTempFile("dalritia", ".properties"),
      "dalritia.stringifier.a=dalritia.core.IntegerStringifier\ndalritia.stringifier.a.format=A{0}\n");
    // The 500 ms reread interval is read while the factory is built, and the property is cleared
    // right after.
    System.setProperty(PropertyConfigurator.REREAD_INTERVAL_PROPERTY_NAME, "500");
    String id;
    try {
      id = configure(file);
    } finally {
      System.clearProperty(PropertyConfigurator.REREAD_INTERVAL_PROPERTY_NAME);
    }
    assertEquals("A5", Dalritia.str(id, 5));
    long before = file.lastModified();
    write(file, "dalritia.stringifier.a=dalritia.core.IntegerStringifier\ndalritia.stringifier.a.format=B{0}\n");
    // An older file put back in place has an earlier timestamp; it is reread all the same.
    file.setLastModified(before - 10000);
    // Waits past the 500 ms interval so a reread is due before the next print.
    Thread.sleep(600);
    assertEquals("B5", Dalritia.str(id, 5));
  }
}
