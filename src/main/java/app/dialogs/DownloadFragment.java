/*
 * Builds a MessageDialog over its own inflated layout and feeds it from three LiveData sources
 * scoped to the view lifecycle: the app config list, the texts view model and the VPN view model's
 * connected-info event. A BooleanRef created in onViewCreated, starting true, is shared by the
 * config handler and the connected-info handler, so both hold the same flag. checkUserJob is
 * stopped when the dialog is dismissed and again in onDestroy, which also cancels the dialog and
 * drops both references.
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

import app.di.BoundFunction;
import app.databinding.BaseDataBinding;
import app.databinding.DialogBinding;
import app.settings.ObserverCallback;
import kotlin.Lazy;
import lazy.Lazies;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import kotlin.jvm.internal.Intrinsics;
import jobs.StoppableJob;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.user.UserInfo;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

/** The check-user dialog: looks up the account on the selected server and shows its limits. */
public final class DownloadFragment extends Fragment {
    public UserInfo userInfo;
    /**
     * Stopped and cleared in onDestroy, and stopped by DismissHandler kind 0 when the dialog
     * closes.
     */
    public StoppableJob checkUserJob;
    public MessageDialog dialog;
    public static final int INIT_MARKER = 0;
    public String apkUrl;
    public final Lazy configViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 6));
    public final Lazy appConfigViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 7));
    public final Lazy textsViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 8));
    public final Lazy mainViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 9));
    /**
     * Set in onCreateView; onViewCreated requires it to be non-null when it builds the dialog.
     */
    public DialogBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A single mutable flag, starting true, that the config and connected-info handlers share
        // by reference rather than by copy.
        BooleanRef enabled = new BooleanRef();
        enabled.element = true;
        Lazy appConfigViewModelLazy = this.appConfigViewModelLazy;
        LiveData configList = ((AppConfigViewModel) appConfigViewModelLazy.getValue()).getConfigList();
        LifecycleOwner owner = getViewLifecycleOwner();
        BoundFunction configHandler = new BoundFunction(2, enabled);
        configList.observe(owner, new ObserverWrapper(configHandler, 5));
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            dialogBinding.setAppViewModel((AppConfigViewModel) appConfigViewModelLazy.getValue());
            dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        Context context = requireContext();
        DialogBinding messageBinding = this.binding;
        // Throws NullPointerException if inflation produced no binding, unlike the null-tolerant
        // check just above.
        Intrinsics.checkNotNull(messageBinding);
        MessageDialog dialog = new MessageDialog(context, messageBinding);
        // Hidden from the start; nothing in this file shows it again.
        dialog.binding.contentContainer.setVisibility(View.GONE);
        // Closing the dialog stops any running check-user job through DismissHandler kind 0.
        dialog.setOnDismissListener(new DismissHandler(0, this));
        this.dialog = dialog;
        LiveData textsLive = ((TextsViewModel) this.textsViewModelLazy.getValue()).texts;
        LifecycleOwner textsOwner = getViewLifecycleOwner();
        BoundFunction textsHandler = new BoundFunction(3, this);
        textsLive.observe(textsOwner, new ObserverWrapper(textsHandler, 5));
        LiveData connectedInfoEvent = ((VpnViewModel) this.mainViewModelLazy.getValue()).connectedInfoEvent;
        LifecycleOwner statusOwner = getViewLifecycleOwner();
        ObserverCallback statusHandler = new ObserverCallback(this, 1, enabled);
        connectedInfoEvent.observe(statusOwner, new ObserverWrapper(statusHandler, 5));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogBinding dialogBinding = (DialogBinding) BaseDataBinding.inflate(layoutInflater, com.gunthercloud.dt2.R.layout.dialog, viewGroup);
        this.binding = dialogBinding;
        return dialogBinding != null ? dialogBinding.root : null;
    }

    @Override
    public final void onDestroy() {
        StoppableJob job = this.checkUserJob;
        if (job != null) {
            job.stop();
        }
        // Cleared before the dialog is cancelled, so a dismiss callback that cancel() may trigger
        // finds no job to stop a second time.
        this.checkUserJob = null;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
        this.dialog = null;
        super.onDestroy();
    }
}
