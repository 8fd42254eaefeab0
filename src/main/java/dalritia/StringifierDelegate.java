package dalritia;

/**
 * A recursive ID and "back pointer" (owner) which points to the
 * stringifier that is using this stringifier delegate.
 */
public interface StringifierDelegate {

    public Object getRecursiveId();

    public void setRecursiveId(Object aRecursiveId);

    /**
     * Clones the delegate for another stringifier to use.
     * @return a clone to be used by the other stringifier
     */
    public Object clone();
    
    /**
     * cloneMe is declared alongside clone, so implementations must supply both.
     */
    public Object cloneMe();

    /**
     * The owner is the Stringifier using this delegate. A clone made for another stringifier
     * should be given that other stringifier.
     */
    public void setOwner(Stringifier aOwnedStringifier);

    public Stringifier getOwner();
}
