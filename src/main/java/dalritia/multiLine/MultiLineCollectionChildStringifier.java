/*
 * Prints one child of a collection as "key = value". A real key is printed before the value, while
 * a generated key is replaced by the parent-assigned name and the child's index.
 */
package dalritia.multiLine;

import dalritia.core.ChildStringifierBase;
import dalritia.core.StringifierUtils;

import org.apache.commons.lang.StringUtils;

//--------------------------------------------------------------
public class MultiLineCollectionChildStringifier
         extends ChildStringifierBase 
  {
//--------------------------------------------------------------
public MultiLineCollectionChildStringifier()
  {
  }
//--------------------------------------------------------------
public void printChild()
  {
  boolean gened = getChildEnumerator().areKeysGenerated();
  if (! gened)
    {
    // Object keys go through the stringification manager, so they are formatted the same way
    // values are; otherwise the key is printed as plain text.
    if (treatChildKeysAsObjects())
      getManager().stringify(getOut(), getChildKey());
    else
      getOut().print(getChildKey());
    getOut().print(" = ");
    }
  else 
    {
    String myName = StringifierUtils.getNameAssignedByParent(getOwner());
    if (StringUtils.isEmpty(myName))
      myName = "";
    // A child at index 2 of a collection named "items" prints "items[2] = ", and with no name it
    // prints "[2] = ".
    getOut().print(myName + "[" + getChildIndex() + "] = ");
    }
  getManager().stringify(getOut(), getChildValue());
  }
//--------------------------------------------------------------
  }
