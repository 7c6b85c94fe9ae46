package storeholders;

import androidx.lifecycle.ViewModelStore;

/** The store that owns a view model. */
public final class ViewModelStoreHolder {
    public final ViewModelStore store;

    /**
     * Keeps a reference, so clearing the store elsewhere also clears the view models it holds.
     */
    public ViewModelStoreHolder(ViewModelStore store) {
        this.store = store;
    }
}
