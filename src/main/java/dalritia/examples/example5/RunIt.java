package dalritia.examples.example5;

public class RunIt
{
  /**
   * <p>
   * Main method.
   * </p>
   * 
   * @param argv
   *          an array of {@link java.lang.String} objects.
   */
  public static void main (String[] argv)
  {
    // println calls toString, which hands each object to Dalritia.str.
    System.out.println (new TestObject1 ());
    System.out.println (new TestObject2 ());
  }
}
