package app.handlers;

import androidx.fragment.app.Fragment;

/** A dialog fragment's view model (see ViewModelSupplier). */
public final class LazyInitializer extends ViewModelSupplier {
    public LazyInitializer(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
