package viewmodelstate;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

/** Stands in for Koin's ViewModelOwner: a view model store and its saved state owner. */
public final class ViewModelOwner {
    public final ViewModelStore store;
    public final SavedStateRegistryOwner registryOwner;

    /**
     * Both are held as given, neither copied nor checked for null.
     */
    public ViewModelOwner(ViewModelStore store, SavedStateRegistryOwner registryOwner) {
        this.store = store;
        this.registryOwner = registryOwner;
    }
}
