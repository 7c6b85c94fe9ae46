package handlers;

import androidx.fragment.app.Fragment;

import app.handlers.ViewModelSupplier;

/** A dialog fragment's view model (see ViewModelSupplier). */
public final class ViewModelInitializer extends ViewModelSupplier {
    public ViewModelInitializer(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
