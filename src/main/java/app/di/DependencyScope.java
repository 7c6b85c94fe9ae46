package app.di;

import app.coroutines.Objects;

/** The container a fragment reaches. */
public final class DependencyScope {
    private DependencyScope() {
    }

    public static scope.DependencyScope of(androidx.fragment.app.Fragment fragment) {
        return Objects.getKoin(fragment);
    }
}
