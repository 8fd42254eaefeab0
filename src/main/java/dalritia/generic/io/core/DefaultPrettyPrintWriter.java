/*
 * Subclasses PrettyPrintWriterBase without adding any behavior: each constructor passes its
 * arguments unchanged to the matching base constructor.
 */
package dalritia.generic.io.core;

import java.io.OutputStream;
import java.io.Writer;

public class DefaultPrettyPrintWriter extends PrettyPrintWriterBase {
  public DefaultPrettyPrintWriter() {
     super();
  }

  public DefaultPrettyPrintWriter(Writer w) {
     super(w);
  }

  public DefaultPrettyPrintWriter(Writer w, boolean autoflush) {
     super(w, autoflush);
  }

  public DefaultPrettyPrintWriter(OutputStream os) {
     super(os);
  }

  public DefaultPrettyPrintWriter(OutputStream os, boolean autoflush) {
     super(os, autoflush);
  }
}
