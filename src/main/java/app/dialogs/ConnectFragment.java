/*
 * Hosts a dialog layout whose binding gets the app config view model, and watches the config view
 * model's updateAvailable LiveData for as long as the view exists. The constructor only sets up
 * lazy holders, and each view model or dialog is resolved on its first getValue call. onCreateView
 * must run before onViewCreated, because it stores the binding that onViewCreated uses.
 * updateConfig disables the config view model's button and launches an update coroutine with the
 * stored credentials token. It then makes the VPN view model observe the config view model. The
 * dialog is hidden when the view is created and cancelled when the view is destroyed.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.databinding.BaseDataBinding;
import app.databinding.DialogBinding;
import com.gunthercloud.dt2.R;
import com.quatanix.Credentials;
import kotlin.Lazy;
import lazy.Lazies;
import lazy.LazyImpl;
import app.di.BoundFunction;
import coroutines.Launcher;
import app.handlers.ViewModelSupplier;
import app.handlers.ObserverWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ProgressDialogFactory;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.UpdateConfigsCoroutine;

/**
 * The config-update confirmation: shows the new config version's notes and applies the update;
 * all collaborators are resolved lazily on first use.
 */
public final class ConnectFragment extends Fragment {
    public static final int INIT_MARKER = 0;

    public final Lazy configViewModelLazy;

    public final Lazy appConfigViewModelLazy;

    public final Lazy textsViewModelLazy;

    public final Lazy mainViewModelLazy;

    /**
     * The dialog is produced by a ProgressDialogFactory that holds this fragment, so it is created
     * on the first getValue call rather than at construction. Both lifecycle methods cast that
     * value to MessageDialog.
     */
    public final LazyImpl updateDialog;

    /**
     * Null until onCreateView assigns it, so onViewCreated relies on that callback having run
     * first.
     */
    public DialogBinding binding;

    public ConnectFragment() {
        // Nothing is resolved here, so no view model or dialog is looked up before the fragment is
        // attached.
        ProgressDialogFactory provider = new ProgressDialogFactory(3, this);
        this.updateDialog = new LazyImpl(provider);
        this.configViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 23));
        this.appConfigViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 24));
        this.textsViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 25));
        this.mainViewModelLazy = Lazies.lazy(3, new ViewModelSupplier(this, 26));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This may be the first access to the lazy holder, in which case the dialog is built at
        // this point.
        MessageDialog dialog = (MessageDialog) this.updateDialog.getValue();
        dialog.hideProgress();
        this.binding.setAppViewModel((AppConfigViewModel) this.appConfigViewModelLazy.getValue());
        // Without a lifecycle owner, binding expressions that read LiveData would not refresh
        // while the view is alive.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        LiveData updateAvailable = this.getConfigViewModel().updateAvailable;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not gain duplicate observers.
        updateAvailable.observe(owner, new ObserverWrapper(new BoundFunction(5, this), 11));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogBinding inflated = (DialogBinding) BaseDataBinding.inflate(inflater, R.layout.dialog, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        View root = inflated.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Each call returns the value held by the same lazy, so every caller shares one
     * ConfigViewModel instance.
     */
    public final ConfigViewModel getConfigViewModel() {
        return (ConfigViewModel) this.configViewModelLazy.getValue();
    }

    /**
     * A null token is replaced by an empty string, so the coroutine always receives a non-null
     * token.
     */
    public static final void updateConfig(ConnectFragment fragment) {
        String token = Credentials.token;
        if (token == null) {
            token = "";
        }

        ConfigViewModel viewModel = fragment.getConfigViewModel();
        // Throws NullPointerException here if the lazy produced null, before any state is changed.
        viewModel.getClass();
        // The button flag is cleared before the coroutine is launched, so the disabled state is in
        // place while the update runs.
        viewModel.buttonEnabled.setValue(Boolean.FALSE);
        // The coroutine runs in the view model's scope, so it is cancelled when that view model is
        // cleared, not when this fragment's view goes away.
        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, new UpdateConfigsCoroutine(viewModel, token, null), 3);
        ((VpnViewModel) fragment.mainViewModelLazy.getValue()).observeSources(fragment.getConfigViewModel());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Calls getValue on the lazy holder, so the dialog is created at this point if no earlier
        // access created it, and then cancelled.
        MessageDialog dialog = (MessageDialog) this.updateDialog.getValue();
        dialog.cancel();
    }
}
