/*
 * Function0 that resolves a view model for its owner, choosing the class by kind. Kinds 0, 3 and
 * any kind below 0 or above 6 give AppConfigViewModel; 1 and 4 give TextsViewModel; 2 and 6 give
 * VpnViewModel; and 5 gives ConfigViewModel. invoke delegates to create for every kind, so both
 * calls yield the same result.
 */
package app.handlers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

import kotlin.jvm.functions.Function0;
import injection.ViewModelResolver;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazy extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelStoreOwner owner;

    public ViewModelLazy(ViewModelStoreOwner owner, int kind) {
        // Arity 0 matches Function0: the lambda takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModel create() {
        int kind = this.kind;
        ViewModelStoreOwner owner = this.owner;
        switch (kind) {
            case 0:
                // Every branch passes null for the other two arguments of
                // ViewModelResolver.resolve; the branches differ only in the requested class.
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(AppConfigViewModel.class), null);
            case 1:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(TextsViewModel.class), null);
            case 2:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(VpnViewModel.class), null);
            case 3:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(AppConfigViewModel.class), null);
            case 4:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(TextsViewModel.class), null);
            case 5:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(ConfigViewModel.class), null);
            case 6:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(VpnViewModel.class), null);
            default:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(AppConfigViewModel.class), null);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return create();
            case 1:
                return create();
            case 2:
                return create();
            case 3:
                return create();
            case 4:
                return create();
            case 5:
                return create();
            case 6:
                return create();
            default:
                return create();
        }
    }
}
