package dalritia.core;

/**
 * Accepts any object and never prefers its toString(), so an object whose toString() calls back
 * into Dalritia is printed through its children, with the delegates inherited from its parent.
 */
public class TSExclusionCatchallStringifier extends StringifierBase
{
    public TSExclusionCatchallStringifier()
    {
        setName("TS-Exclusion-Catchall-Stringifier");
        setPredicate(new PassAllPredicate());
        setTSPreference(new ConstantTSPreference(false));
    }
}
