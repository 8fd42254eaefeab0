package dalritia;

import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * Raised by the {@link Factory}, for example for a name that has no prototype.
 */
public class FactoryException extends NestableRuntimeException {

  public FactoryException(String aMessage) {
    super(aMessage);
  }
}
