package dalritia.core;

import dalritia.StringifierScope;

public class InternalStringifierScope extends StringifierScope
{
    protected InternalStringifierScope(int scopeDepth)
    {
        super(scopeDepth);
    }
    
    
    //Predefined scopes for Stringifiers to participate in
    public static final InternalStringifierScope FALLBACK = new InternalStringifierScope(3);
}
