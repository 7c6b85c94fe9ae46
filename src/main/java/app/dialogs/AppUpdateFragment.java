/*
 * Shows an update prompt in a non-cancellable full-width dialog when the version in the configured
 * update URL differs from the installed one. onCreateView inflates the binding. onViewCreated then
 * builds the installer, binds both view models, puts the binding root into the dialog and wires
 * the callbacks, so the view must exist first. Each config-list emission goes to UpdateCallback
 * kind 0, which fills apkUrl and may show the dialog. The installer's progress, error and byte
 * callbacks go to UpdateCallback kinds 1 to 3, and clicks go to UpdateActionListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.BaseDataBinding;
import app.databinding.BaseUpdateBinding;
import app.databinding.UpdateProgressBinding;
import callbacks.FragmentCallback;
import kotlin.Lazy;
import lazy.Lazies;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import install.ApkInstaller;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;

public final class AppUpdateFragment extends Fragment {
    /**
     * Null until onCreateView runs, and stays null if inflation returned no binding; each use
     * below checks it, so a missing binding silently skips that step.
     */
    public BaseUpdateBinding binding;
    /**
     * Created in onViewCreated; UpdateActionListener starts the download and the install through
     * it, and its callback fields are set only once the dialog content is in place.
     */
    public ApkInstaller installer;
    /**
     * Holds the fragment's own binding root as content; shown from UpdateCallback kind 0 and
     * dismissed by the icon click.
     */
    public FullWidthDialog progressDialog;
    public static final int INIT_MARKER = 0;
    /**
     * Rewritten by UpdateCallback kind 0 on each config emission: the update URL when its version
     * differs from the installed one, otherwise null. The download click requires it to be
     * non-null.
     */
    public String apkUrl;
    public final Lazy appConfigViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 4));
    public final Lazy textsViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 5));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Built from the hosting activity; requireActivity throws if the fragment is not attached.
        this.installer = new ApkInstaller(requireActivity());
        BaseUpdateBinding binding = this.binding;
        if (binding != null) {
            // The config view model is assigned to the binding field directly, then the dirty mask
            // is updated under the binding's monitor and a property change and rebind are
            // requested, so expressions that read it are evaluated again.
            AppConfigViewModel appConfigViewModel = (AppConfigViewModel) this.appConfigViewModelLazy.getValue();
            UpdateProgressBinding bindingImpl = (UpdateProgressBinding) binding;
            bindingImpl.appViewModel = appConfigViewModel;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(1);
            bindingImpl.requestRebind();
        }
        BaseUpdateBinding viewModelBinding = this.binding;
        if (viewModelBinding != null) {
            viewModelBinding.setUpdateViewModel((TextsViewModel) this.textsViewModelLazy.getValue());
        }
        BaseDataBinding ownerBinding = this.binding;
        if (ownerBinding != null) {
            // The view lifecycle, not the fragment's, limits how long LiveData-bound expressions
            // keep updating.
            ownerBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // A new dialog is made on every view creation; its content is the same root view that
        // onCreateView returned.
        FullWidthDialog fullWidthDialog = this.progressDialog = new FullWidthDialog(requireContext());
        BaseDataBinding contentBinding = this.binding;
        if (contentBinding != null) {
            View root = contentBinding.root;
            // All wiring below sits inside this check, so without a binding root there are no
            // observers, installer callbacks or click handlers.
            if (root != null) {
                fullWidthDialog.setContentView(root);
                Dialog dialog = this.progressDialog;
                if (dialog != null) {
                    // Back presses and outside taps do not close it; in this code the icon click
                    // is what dismisses it.
                    dialog.setCancelable(false);
                }
                LiveData configList = ((AppConfigViewModel) this.appConfigViewModelLazy.getValue()).getConfigList();
                LifecycleOwner owner = getViewLifecycleOwner();
                UpdateCallback updateCallback = new UpdateCallback(this, 0);
                // Every config-list emission, scoped to the view lifecycle, reruns the version
                // check in UpdateCallback kind 0, which can show the dialog again.
                configList.observe(owner, new ObserverWrapper(updateCallback, 4));
                ApkInstaller apkInstaller = this.installer;
                if (apkInstaller != null) {
                    // Kind 1 writes the percentage, kind 2 puts the error message in the title,
                    // and kind 3 writes the downloaded size.
                    apkInstaller.onProgress = new UpdateCallback(this, 1);
                }
                if (apkInstaller != null) {
                    apkInstaller.onError = new UpdateCallback(this, 2);
                }
                if (apkInstaller != null) {
                    apkInstaller.onDownloadedBytes = new UpdateCallback(this, 3);
                }
                if (apkInstaller != null) {
                    apkInstaller.onFinished = new FragmentCallback(2, this);
                }
                BaseUpdateBinding iconBinding = this.binding;
                if (iconBinding != null) {
                    View icon = iconBinding.icon;
                    if (icon != null) {
                        // The header icon closes the dialog through UpdateActionListener kind 0.
                        icon.setOnClickListener(new UpdateActionListener(this, 0));
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root returned here is later handed to the dialog as content in onViewCreated.
        BaseUpdateBinding baseUpdateBinding = (BaseUpdateBinding) BaseDataBinding.inflate(layoutInflater, com.gunthercloud.dt2.R.layout.dialog_app_update, viewGroup);
        this.binding = baseUpdateBinding;
        return baseUpdateBinding != null ? baseUpdateBinding.root : null;
    }
}
