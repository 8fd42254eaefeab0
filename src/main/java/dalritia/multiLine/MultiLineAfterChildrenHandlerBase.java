/*
 * Closes a multi-line block once its children have been printed: it ends the line, outdents, and
 * prints the closing text. When the block spans more lines than a threshold, it appends a trailing
 * comment with the name the parent gave it. The line count needs the owner's before-children
 * handler to be a LineTrackingHandler that recorded the start line, as
 * MultiLineBeforeChildrenHandlerBase does.
 */
package dalritia.multiLine;

import dalritia.AfterChildrenHandler;
import dalritia.BeforeChildrenHandler;
import dalritia.LineTrackingHandler;
import dalritia.core.StringifierDelegateBase;
import dalritia.core.StringifierUtils;

import org.apache.commons.lang.StringUtils;

//--------------------------------------------------------------
public class MultiLineAfterChildrenHandlerBase
         extends StringifierDelegateBase
         implements AfterChildrenHandler
  {
//--------------------------------------------------------------
public MultiLineAfterChildrenHandlerBase(String close)
  {
  _close = close;
  }
//--------------------------------------------------------------
public void afterChildren()
  {
  getOut().softNewline();
  getOut().decreaseIndent();
  getOut().print(getClose());

  BeforeChildrenHandler bch = getOwner().getBeforeChildrenHandler();
  if ((bch instanceof LineTrackingHandler))
    {
    LineTrackingHandler lth = (LineTrackingHandler) bch;
    int startLine = lth.getStartLine();
    int endLine = getOut().getLineNumber();
    int lines = endLine - startLine + 1;
    // With the default threshold of Integer.MAX_VALUE no count can exceed it, so tagging stays off
    // until setEndTaggingThreshold lowers it.
    if (lines > getEndTaggingThreshold())
      {
      boolean gened[] = { false };
      String name = StringifierUtils.getNameAssignedByParent(getOwner(), gened);
      // Names the parent generated, flagged through gened[0], are not echoed; only non-empty names
      // it assigned explicitly are.
      if (StringUtils.isNotEmpty(name) && (! gened[0]))
        getOut().println(" // " + name);
      }
    }

  getOut().softNewline();
  }
//--------------------------------------------------------------
private int _endTaggingThreshold = Integer.MAX_VALUE;
private String _close = "";
//--------------------------------------------------------------
public int getEndTaggingThreshold()
  {
  return _endTaggingThreshold;
  }
//--------------------------------------------------------------
public void setEndTaggingThreshold(int i)
  {
  _endTaggingThreshold = i;
  }
//--------------------------------------------------------------
public String getClose()
  {
  return _close;
  }
//--------------------------------------------------------------
  }
