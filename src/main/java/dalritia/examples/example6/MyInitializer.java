package dalritia.examples.example6;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import dalritia.Factory;
import dalritia.conf.props.Initializer;

import org.apache.commons.lang.StringUtils;

public class MyInitializer implements Initializer
{


  /**
   * Returns fixed pairs, each a two-element String array holding a name, then its code.
   */
  private List readFromDatabase ()
  {
    List result = new ArrayList ();
    result.add (new String[]{"OPEN","0"});
    result.add (new String[]{"CLOSED","1"});
    result.add (new String[]{"INACTIVE","2"});
    return result;
  }

  /**
   * <p>
   * preInitialize.
   * </p>
   * 
   * @param factory
   *          a {@link dalritia.Factory} object.
   * @param props
   *          a {@link java.util.Properties} object.
   * @param propsFile
   *          a {@link java.io.File} object.
   * @throws java.lang.Exception
   *           the exception
   */
  public void preInitialize (Factory factory, Properties props, File propsFile) throws Exception
  {
  	List nameValuePairs = readFromDatabase ();
  	
  	String value = "";
  	for (int i = 0; i < nameValuePairs.size (); i++)
  	{
  		String[] nvp = (String[]) nameValuePairs.get (i);
  		// Gives "OPEN=0,CLOSED=1,INACTIVE=2," with one trailing comma; an empty list leaves an
  		// empty string.
  		value = value + nvp[0] + "=" + nvp[1] + ",";
  	}

  	// Trim the trailing comma:
  	value = StringUtils.chompLast (value, ",");
  	
  	// Names must match the ints Account stores, e.g. acctState 2 shows as INACTIVE.
  	props.put ("dalritia.stringifier.acctState.constants", value);
  }

  /**
   * <p>
   * postInitialize.
   * </p>
   * 
   * @param factory
   *          a {@link dalritia.Factory} object.
   * @param props
   *          a {@link java.util.Properties} object.
   * @param propsFile
   *          a {@link java.io.File} object.
   * @throws java.lang.Exception
   *           the exception
   */
  public void postInitialize (Factory factory, Properties props, File propsFile) throws Exception
  {
  }
}
