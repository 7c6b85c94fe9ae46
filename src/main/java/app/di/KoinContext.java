package app.di;

import scope.DependencyScope;

/** The scopes of a container: the app uses its root scope only. */
public final class KoinContext {
    public final DependencyScope rootScope;

    /**
     * KoinGlobal builds a fresh KoinContext around the same registry on every call.
     */
    public KoinContext(DependencyScope rootScope) {
        this.rootScope = rootScope;
    }
}
