/*
 * Separates the children of a multi-line block; its only output is a soft newline request on the
 * shared output stream.
 */
package dalritia.multiLine;

import dalritia.BetweenChildrenHandler;
import dalritia.core.StringifierDelegateBase;

//--------------------------------------------------------------
public class MultiLineBetweenChildrenHandlerBase
         extends StringifierDelegateBase 
         implements BetweenChildrenHandler
  {
//--------------------------------------------------------------
public MultiLineBetweenChildrenHandlerBase()
  {
  }
//--------------------------------------------------------------
public void betweenChildren()
  {
  getOut().softNewline();
  }
//--------------------------------------------------------------
  }
