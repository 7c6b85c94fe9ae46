/*
 * Builds the MessageDialog over the binding inflated in onCreateView and registers two observers
 * that share one AtomicBoolean, which starts true. The config-list observer receives that flag
 * through BoundFunction in mode 4. The messageError observer receives the flag and this fragment
 * through ObserverCallback in mode 3. Dismissal goes to DismissHandler in mode 2 with the VPN
 * lazy, and onDestroy cancels a dialog that is still showing.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.databinding.DialogBinding;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import app.settings.ObserverCallback;
import kotlin.Lazy;
import lazy.Lazies;
import kotlin.jvm.internal.Intrinsics;
import app.di.BoundFunction;

/**
 * Error dialog: shows the errors posted on the device status, while the app config enables it.
 */
public final class LoadingDialogFragment extends Fragment {
    public static final int INIT_MARKER;
    /**
     * Null until onViewCreated; the error observer reaches it through this fragment.
     */
    public MessageDialog dialog;
    public DialogBinding binding;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 19));
        final Lazy vpnLazy = Lazies.lazy(3, new ViewModelSupplier(this, 20));
        // A single instance passed to both observers, so a value written by one is what the other
        // reads.
        final AtomicBoolean enabled = new AtomicBoolean(true);
        ((AppConfigViewModel) appConfigLazy.getValue()).getConfigList().observe(this.getViewLifecycleOwner(), new ObserverWrapper(new BoundFunction(4, enabled), 9));
        final DialogBinding binding = this.binding;
        if (binding != null) {
            binding.setAppViewModel((AppConfigViewModel) appConfigLazy.getValue());
            binding.setLifecycleOwner(this.getViewLifecycleOwner());
        }
        final Context context = this.requireContext();
        final DialogBinding messageBinding = this.binding;
        // onCreateView runs before onViewCreated, so the binding should be set; a null throws
        // here.
        Intrinsics.checkNotNull(messageBinding);
        final MessageDialog dialog = new MessageDialog(context, messageBinding);
        // hideProgress is called on construction, before the content container is hidden.
        dialog.hideProgress();
        // Hiding the content leaves only the spinner showing.
        dialog.binding.contentContainer.setVisibility(View.GONE);
        // Closing the dialog, however it happens, goes to DismissHandler with the VPN view-model
        // lazy.
        dialog.setOnDismissListener(new DismissHandler(2, vpnLazy));
        // Assigned before the error observer is registered, since that observer works through this
        // fragment.
        this.dialog = dialog;
        ((VpnViewModel) vpnLazy.getValue()).messageError.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new ObserverCallback(enabled, 3, this), 9));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is assigned to the field and to a local in one step, and its root becomes
        // this fragment's view.
        final DialogBinding binding = this.binding = DialogBinding.inflate(layoutInflater);
        Intrinsics.checkNotNull(binding);
        final View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final MessageDialog dialog = this.dialog;
        // Cancels only while showing, so the dialog window is not left open after the fragment is
        // destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
