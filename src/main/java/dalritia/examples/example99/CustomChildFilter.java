package dalritia.examples.example99;

import java.util.Collection;
import java.util.Map;

import dalritia.core.DefaultRegexChildFilter;

public class CustomChildFilter extends DefaultRegexChildFilter
{
  /**
   * This subclass filters out child elements not matching the name and value regex patterns and simply calls
   * super.filter(), but it also strips off the leading underscore for any accepted attribute names.
   * 
   * {@inheritDoc}
   */
  @Override
	public boolean filter (Object key, Object value, Object[] newKey, Object enumeratorSpecificData)
  {
    // Renaming applies only to accepted children; rejected ones leave newKey untouched.
    boolean accepted = super.filter (key, value, newKey, enumeratorSpecificData);
    if (accepted)
    {
      // Strip the leading underscore unless the object being stringified is a
      // Collection, Map, or array as we don't want to do perform pointless processing.
      // Of course, this is filtering is application specific...
      if (key instanceof String)
      {
        Object o = getObject ();
        if (!((o instanceof Collection) || (o instanceof Map) || (o.getClass ().isArray ())))
        {
          String name = (String) key;
          // newKey[0] carries the new name out, e.g. "_accountId" becomes "accountId" and a bare
          // "_" becomes "".
          if (name.startsWith ("_"))
            newKey[0] = name.substring (1);
        }
      }
    }
    return accepted;
  }
}
