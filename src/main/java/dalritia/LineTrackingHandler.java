/*
 * A stringifier delegate that also exposes an int start line.
 */
package dalritia;

public interface LineTrackingHandler extends StringifierDelegate {

  int getStartLine();
}
