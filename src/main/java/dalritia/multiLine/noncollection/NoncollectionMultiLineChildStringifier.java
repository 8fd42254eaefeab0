package dalritia.multiLine.noncollection;

import dalritia.core.ChildStringifierBase;
import dalritia.core.DalritiaImplUtils;
import dalritia.generic.type.TypeName;

import org.apache.commons.logging.Log;

/**
 * A child stringifier for NoncollectionMultiLineStringifier.
 * Prints the optional type name, the child key and the child value.
 */
public class NoncollectionMultiLineChildStringifier extends ChildStringifierBase {
    
    //Logger
    private static Log log = DalritiaImplUtils.getStaticLog(NoncollectionMultiLineChildStringifier.class);
    
    /**
     * Prints the child as "type key = value", followed by a soft newline.
     */
    public void printChild() {
        // A null type skips both the type name and its trailing space, so the line starts with the
        // key.
        Class type = getChildType();
        if (type != null) {
            TypeName name = new TypeName(type);
            if(getOwner().treatTypeNamesAsObjects()) {
                //This code is here so that using a delegating TypeName stringifier
                //will work.
                getManager().stringify(getOut(), name);
            }
            else {
                getOut().print(name);
            }
            // Printed only after a type name, so keys are never preceded by a stray space.
            getOut().print(" ");
        }
        if(treatChildKeysAsObjects()) {
            /*
             *This code is here so that using a delegating stringifier for the 
             *keys will work.
             */
            getManager().stringify(getOut(), getChildKey());
        }
        else {
            getOut().print(getChildKey());
        }
        getOut().print(" = ");
        // The value always goes through the manager so nested objects get their own stringifier;
        // keys and type names do only when asked.
        getManager().stringify(getOut(), getChildValue());
        getOut().softNewline();
    }
}
