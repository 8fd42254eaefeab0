package dalritia;

public interface MessageFormattableStringifier extends Stringifier {
  /**
   * @param aMessageFormat a new message format
   *
   * @see java.text.MessageFormat
   */
  public void setMessageFormat(String aMessageFormat);

  /**
   * Returns a pattern in java.text.MessageFormat syntax.
   */
  public String getMessageFormat();
}
