package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.d1_2;
import androidx.lifecycle.LiveData;

import app.di.TunnelCloseHandler;
import app.databinding.DialogBinding;
import app.settings.BranchLambda;
import core.LazyHolder;
import lazy.Lazies;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import kotlin.jvm.internal.Intrinsics;
import jobs.StoppableJob;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.user.UserInfo;
import app.config4.AppConfigViewModel;
import app.config4.DeviceInfoViewModel;
import app.config4.TextsViewModel;

public final class DownloadFragment extends androidx.fragment.app.r_2 {
    public UserInfo downloader;
    public StoppableJob downloadJob;
    public AppUpdateDialog dialog;
    public static final int FLAG = 0;
    public String apkUrl;
    public final LazyHolder activityViewModel = Lazies.lazy(3, new ViewModelSupplier(this, 6));
    public final LazyHolder appViewModel = Lazies.lazy(3, new ViewModelSupplier(this, 7));
    public final LazyHolder updateViewModel = Lazies.lazy(3, new ViewModelSupplier(this, 8));
    public final LazyHolder mainViewModel = Lazies.lazy(3, new ViewModelSupplier(this, 9));
    public DialogBinding binding;

    @Override
    public final void D(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BooleanRef enabled = new BooleanRef();
        enabled.element = true;
        LazyHolder appViewModel = this.appViewModel;
        LiveData configList = ((AppConfigViewModel) appViewModel.getValue()).getConfigList();
        d1_2 owner = p();
        TunnelCloseHandler configHandler = new TunnelCloseHandler(2, enabled);
        configList.observe(owner, new ObserverWrapper(configHandler, 5));
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            dialogBinding.setAppViewModel((AppConfigViewModel) appViewModel.getValue());
            dialogBinding.p(p());
        }
        Context context = M();
        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(context, dialogBinding2);
        appUpdateDialog.binding.contentContainer.setVisibility(8);
        appUpdateDialog.setOnDismissListener(new DismissHandler(0, this));
        this.dialog = appUpdateDialog;
        LiveData textsLive = ((TextsViewModel) this.updateViewModel.getValue()).textsLive;
        d1_2 owner2 = p();
        TunnelCloseHandler textsHandler = new TunnelCloseHandler(3, this);
        textsLive.observe(owner2, new ObserverWrapper(textsHandler, 5));
        LiveData statusLive = ((DeviceInfoViewModel) this.mainViewModel.getValue()).statusLive;
        d1_2 owner3 = p();
        BranchLambda statusHandler = new BranchLambda(this, 1, enabled);
        statusLive.observe(owner3, new ObserverWrapper(statusHandler, 5));
    }

    @Override
    public final View u(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
        DialogBinding dialogBinding = (DialogBinding) androidx.databinding.m_2.g(layoutInflater, com.gunthercloud.dt2.R.layout.dialog, viewGroup);
        this.binding = dialogBinding;
        return dialogBinding != null ? dialogBinding.e : null;
    }

    @Override
    public final void v() {
        StoppableJob job = this.downloadJob;
        if (job != null) {
            job.stop();
        }
        this.downloadJob = null;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
        this.dialog = null;
        this.J = true;
    }
}
