/*
 * Inflates the dialog layout in onCreateView and keeps the binding, then in onViewCreated builds a
 * MessageDialog over that binding and wires its two buttons and three view-model observers. The
 * view-model lazies are created once per onViewCreated and shared between the observers and the
 * positive button's ClickDispatcher. Each observer is a ClearDataHandler with a different case
 * index, and each reads the dialog field, so the dialog must be assigned before they are
 * registered. onCreateView must run before onViewCreated, because the binding is read there.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;
import app.databinding.DialogBinding;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import app.ui.ClickDispatcher;
import kotlin.Lazy;
import lazy.Lazies;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation dialog for clearing app data; it is hosted in an MessageDialog built over this
 * fragment's binding.
 */
public final class ClearAppDataFragment extends Fragment {
    public static final int INIT_MARKER;
    /**
     * Null until onViewCreated assigns it; ClearDataHandler reads it from outside and null-checks
     * it before each use.
     */
    public MessageDialog dialog;
    /**
     * Set in onCreateView; a null value in onViewCreated fails the checkNotNull below.
     */
    public DialogBinding binding;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Lazies.lazy defers obtaining the view model until the first getValue; both lazies are
        // local, so each view creation gets new ones.
        final Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 10));
        final Lazy textsLazy = Lazies.lazy(3, new ViewModelSupplier(this, 11));
        final DialogBinding binding = this.binding;
        if (binding != null) {
            // The view model is set before the lifecycle owner, so the layout's LiveData
            // expressions follow the view lifecycle rather than the fragment's.
            binding.setAppViewModel((AppConfigViewModel) appConfigLazy.getValue());
            binding.setLifecycleOwner(this.getViewLifecycleOwner());
        }
        final Context context = this.requireContext();
        final DialogBinding messageBinding = this.binding;
        // The binding is created in onCreateView, which runs before onViewCreated; a null here means
        // the view was never inflated.
        Intrinsics.checkNotNull(messageBinding);
        final MessageDialog dialog = new MessageDialog(context, messageBinding);
        // The positive button delegates to ClickDispatcher in mode 1 with the same app-config lazy
        // that the observers below use.
        dialog.setButtonClickListener(new ClickDispatcher(dialog, 1, appConfigLazy));
        final DismissClickListener clickListener = new DismissClickListener(dialog, 1);
        final DialogBinding dialogBinding = dialog.binding;
        // The cancel button is hidden by default in this layout.
        dialogBinding.negativeButton.setVisibility(View.VISIBLE);
        dialogBinding.negativeButton.setOnClickListener(clickListener);
        // Stored before the observers are registered, because every ClearDataHandler case reaches
        // the dialog through this field.
        this.dialog = dialog;
        ((AppConfigViewModel) appConfigLazy.getValue()).clearDataEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new ClearDataHandler(this, 0), 6));
        ((TextsViewModel) textsLazy.getValue()).texts.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new ClearDataHandler(this, 1), 6));
        ((AppConfigViewModel) appConfigLazy.getValue()).clearDataRequest.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new ClearDataHandler(this, 2), 6));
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
        // The dialog has its own window, so a showing dialog is cancelled here rather than left on
        // screen after the fragment is gone.
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }
}
