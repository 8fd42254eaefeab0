/*
 * Lets an object carry an Integer priority, readable and settable.
 */
package dalritia;

public interface Prioritized {

  public Integer getPriority();

  public void setPriority(Integer aPriority);
}
