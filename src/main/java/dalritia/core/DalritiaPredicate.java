/*
 * Declares a boolean test taking no arguments, defined by each implementation.
 */
package dalritia.core;

public interface DalritiaPredicate
{
    boolean test();
}
