package dalritia;

/**
 * Marker type standing in for <code>null</code>.
 */
public interface Null {
}
