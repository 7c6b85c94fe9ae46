/*
 * Supplies a value from a ViewModelStoreOwner on demand, as a Function0 whose kind picks the
 * result. Kind 0 returns the owner's SavedStateHandlesVM through SavedStateHandleSupport. Any
 * other kind wraps the owner's current ViewModelStore in a new ViewModelStoreHolder.
 * SavedStateHandlesProvider builds kind 0 and holds it inside a Lazy.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import storeholders.ViewModelStoreHolder;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelStoreOwner owner;

    public StoreOwnerSupplier(ViewModelStoreOwner owner, int kind) {
        // An arity of 0 tells Kotlin's Lambda base that this takes no arguments, which matches
        // Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both branches behave the same way: a null owner, or a null store from getViewModelStore,
     * throws; otherwise each call builds a new holder around the store.
     */
    public final ViewModelStoreHolder storeHolder() {
        int kind = this.kind;
        ViewModelStoreOwner owner = this.owner;
        switch (kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(owner, "storeOwner");
                    ViewModelStore store = owner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                    return new ViewModelStoreHolder(store);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(owner, "storeOwner");
                    ViewModelStore store = owner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                    return new ViewModelStoreHolder(store);
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 does not go through storeHolder(), so it returns a different result from kinds 1 and
            // above.
            case 0:
                return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
            case 1:
                return storeHolder();
            default:
                return storeHolder();
        }
    }
}
