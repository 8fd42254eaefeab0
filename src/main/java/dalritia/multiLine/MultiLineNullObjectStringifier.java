/*
 * Handles null values in the multi-line stringifier set. It gives itself a fixed name and makes
 * its default output the literal text null. MultiLineStringifierSet registers it between the
 * Integer and Double stringifiers.
 */
package dalritia.multiLine;

import dalritia.core.DalritiaImplUtils;
import dalritia.core.NullObjectStringifier;

import org.apache.commons.logging.Log;

//--------------------------------------------------------------
public class MultiLineNullObjectStringifier
         extends NullObjectStringifier 
  {
//--------------------------------------------------------------
public MultiLineNullObjectStringifier()
  {
  setName("MultiLine-Null-Object-Stringifier");
  }
//--------------------------------------------------------------
protected void printDefault()
  {
  getOut().print("null");
  }
//--------------------------------------------------------------
private static Log log = DalritiaImplUtils.getStaticLog(MultiLineNullObjectStringifier.class);
//--------------------------------------------------------------
  }
