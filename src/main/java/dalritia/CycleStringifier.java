package dalritia;

/**
 * Marks a stringifier that prints a replacement for an object already being
 * stringified further up the stack. It is never skipped as recursing.
 */
public interface CycleStringifier extends Stringifier {
}
