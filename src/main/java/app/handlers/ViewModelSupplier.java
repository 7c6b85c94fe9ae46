package app.handlers;

import androidx.fragment.app.Fragment;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A dialog fragment's view model: its activity's instance, so the activity and its dialogs share
 * them. The kind picks the type.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ViewModelSupplier(Fragment fragment, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Class type;
        switch (kind) {
            case 6:
            case 12:
            case 23:
                type = ConfigViewModel.class;
                break;
            case 9:
            case 15:
            case 20:
            case 26:
                type = VpnViewModel.class;
                break;
            case 5:
            case 8:
            case 11:
            case 14:
            case 22:
            case 25:
            case 28:
                type = TextsViewModel.class;
                break;
            // Any kind not listed above gets AppConfigViewModel.
            default:
                type = AppConfigViewModel.class;
        }
        // Resolving against requireActivity() scopes the model to the activity; it throws if the
        // fragment is not attached.
        return injection.ViewModelResolver.resolve(fragment.requireActivity(), null, Reflection.getOrCreateKotlinClass(type), null);
    }
}
