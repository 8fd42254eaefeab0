package dalritia.core;

public class IsNonCollectionPredicate extends IsCollectionPredicate
{
    public boolean test()
    {
        // This is the exact negation, so a null object passes.
        return !super.test();
    }
}
