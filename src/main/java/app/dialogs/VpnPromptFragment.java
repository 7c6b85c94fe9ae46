/*
 * Inflates a dialog layout, wraps the binding in a MessageDialog, and connects three LiveData
 * sources to the view's lifecycle. The texts source feeds an ObserverCallback. permissionCanceled
 * shows the dialog through VpnPromptEventHandler with id 0, and vpnSettingsEvent opens settings
 * through the same handler with id 1. The view models are resolved through lazies created inside
 * onViewCreated. The dialog is created in onViewCreated and cancelled in onDestroy only if it is
 * still showing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.DialogBinding;
import kotlin.Lazy;
import lazy.Lazies;
import app.handlers.ViewModelSupplier;
import app.handlers.ObserverWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ObserverCallback;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;

public final class VpnPromptFragment extends Fragment {
    public static final int INIT_MARKER = 0;

    /**
     * Null until onViewCreated runs, which is why the id 0 handler and onDestroy both check it.
     */
    public MessageDialog dialog;

    public DialogBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // These lazies are local, and appConfigLazy is also handed to the texts callback so that
        // it can reach the app config view model.
        Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 27));
        Lazy textsLazy = Lazies.lazy(3, new ViewModelSupplier(this, 28));

        this.binding.setAppViewModel((AppConfigViewModel) appConfigLazy.getValue());
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        Context context = this.requireContext();
        // The dialog wraps the same binding the fragment inflated. requireContext throws
        // IllegalStateException if the fragment is not attached.
        this.dialog = new MessageDialog(context, this.binding);
        // The progress indicator is hidden before any observer can show the dialog.
        this.dialog.hideProgress();
        LiveData texts = ((TextsViewModel) textsLazy.getValue()).texts;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ObserverCallback textsCallback = new ObserverCallback(this, 5, appConfigLazy);
        texts.observe(owner, new ObserverWrapper(textsCallback, 12));

        LiveData permissionCanceled = ((AppConfigViewModel) appConfigLazy.getValue()).permissionCanceled;
        owner = this.getViewLifecycleOwner();
        // Id 0 makes the handler show this.dialog, so the dialog must be assigned before this
        // observer is registered.
        permissionCanceled.observe(owner, new ObserverWrapper(new VpnPromptEventHandler(this, 0), 12));

        LiveData vpnSettingsEvent = ((AppConfigViewModel) appConfigLazy.getValue()).vpnSettingsEvent;
        owner = this.getViewLifecycleOwner();
        // Id 1 makes the handler open a settings screen through this fragment's startActivity.
        vpnSettingsEvent.observe(owner, new ObserverWrapper(new VpnPromptEventHandler(this, 1), 12));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent container, unlike ConnectFragment.
        DialogBinding inflated = DialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        View root = inflated.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skips everything when onViewCreated never ran and the dialog was never created.
        if (this.dialog != null) {
            Dialog dialog = this.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }

            // Only a dialog that is still showing is cancelled.
            if (dialog.isShowing()) {
                dialog = this.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                }

                dialog.cancel();
            }
        }
    }
}
