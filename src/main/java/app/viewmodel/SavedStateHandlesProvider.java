/*
 * Produces the saved-state bundle for every SavedStateHandle held by a lazily fetched
 * SavedStateHandlesVM. saveState starts from any previously restored bundle and lays each handle's
 * own non-empty state over it, under the handle's key. The view model comes from
 * StoreOwnerSupplier kind 0 and is looked up only when it is first needed.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesProvider implements SavedStateProvider {
    public boolean restored;
    public Bundle restoredState;
    public final SavedStateRegistry savedStateRegistry;
    public final Lazy viewModel;

    public SavedStateHandlesProvider(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        this.savedStateRegistry = savedStateRegistry;
        StoreOwnerSupplier supplier = new StoreOwnerSupplier(owner, 0);
        // The Lazy delays getSavedStateHandlesVM(owner) until the first saveState, and later saves
        // reuse the same view model.
        viewModel = LazyKt.lazy(supplier);
    }

    // Combines the previously restored state with the current state of every entry.
    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle restored = this.restoredState;
        if (restored != null) {
            // Restored entries go in first, so a handle's fresh bundle under the same key replaces
            // the old one.
            bundle.putAll(restored);
        }
        for (Map.Entry entry : (Set<Map.Entry>) (Set) ((SavedStateHandlesVM) viewModel.getValue()).getHandles().entrySet()) {
            String key = (String) entry.getKey();
            Bundle state = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            // A handle whose provider returns Bundle.EMPTY adds no key, so a restored bundle under
            // that key stays in the result.
            if (!Intrinsics.areEqual(state, Bundle.EMPTY)) {
                bundle.putBundle(key, state);
            }
        }
        this.restored = false;
        return bundle;
    }
}
