package dalritia;

/**
 * A set of stringifiers that can be registered with a {@link Factory}.
 *
 * @see Factory
 */
public interface StringifierSet {

	/**
	 * Registers with the given factory in the given scope.
	 *
	 * @see Factory
	 */
	public int register(Factory aFactory, StringifierScope aScope, int aStartingPriority, int aPriorityStep);
}
