package app.di;

import koin.KoinExtKt;

/** The container a fragment reaches. */
public final class DependencyScope {
    private DependencyScope() {
    }

    public static scope.DependencyScope of(androidx.fragment.app.Fragment fragment) {
        // Each call asks KoinExtKt again. Nothing is cached here.
        return KoinExtKt.getKoin(fragment);
    }
}
