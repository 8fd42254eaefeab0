package dalritia.core;

public class IsNonCollectionPredicate extends IsCollectionPredicate
{
    public boolean test()
    {
        // This is the exact negation, so a null object still throws from the parent test.
        return !super.test();
    }
}
