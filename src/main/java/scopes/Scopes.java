package scopes;

import qualifiers.Qualifier;

/** The scope that every definition of the app lives in. */
public final class Scopes {
    /**
     * Passed into every lookup's index key in DependencyScope.
     */
    public static final Qualifier rootScopeQualifier = new Qualifier("_root_");

    private Scopes() {
    }
}
