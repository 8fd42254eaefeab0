/*
 * Opens a multi-line block before an object's children are printed: it prints the type name, then
 * the opening text ending its line, then adds one indent level. It records the start line so the
 * after-children handler can measure the block.
 */
package dalritia.multiLine;

import dalritia.LineTrackingHandler;
import dalritia.core.BeforeChildrenHandlerBase;

//--------------------------------------------------------------
public class MultiLineBeforeChildrenHandlerBase
       extends BeforeChildrenHandlerBase 
       implements LineTrackingHandler
  {
//--------------------------------------------------------------
public MultiLineBeforeChildrenHandlerBase(String open)
  {
  _open = open;
  }
//--------------------------------------------------------------
public void beforeChildren()
  {
  printTypeName();
  // Read before println, so the value is the line that holds the type name and the opening text.
  _startLine = getOut().getLineNumber();
  getOut().println(getOpen());
  getOut().increaseIndent();
  }
//--------------------------------------------------------------
public int getStartLine()
  {
  return _startLine;
  }
//--------------------------------------------------------------
public String getOpen()
  {
  return _open;
  }
//--------------------------------------------------------------
private int _startLine = 0;
private String _open = "";
//--------------------------------------------------------------
  }
