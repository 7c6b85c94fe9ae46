/*
 * Hosts the configuration screen. It inflates a data-binding layout, attaches four view models
 * held in lazy holders, and wires observers and click listeners once the view exists. onCreateView
 * must run before onViewCreated because every binding step reads the field it stores, and each
 * step is skipped while that field is null. onDestroyView cancels any open dialog and clears both
 * the dialog and the binding.
 */
package app.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import app.databinding.BaseDataBinding;
import app.databinding.FragmentConfigBindingImpl;
import app.databinding.FragmentConfigBinding;
import app.dialogs.FullWidthDialog;

import kotlin.jvm.internal.Intrinsics;

import com.gunthercloud.dt2.R;

import kotlin.Lazy;
import lazy.Lazies;

public final class ConfigFragment extends Fragment {
    // Read by other classes only to force class initialization
    public static final int INIT_MARKER;
    /**
     * Non-null only between onCreateView and onDestroyView, so any reader such as
     * PasswordToggleListener has to null-check it.
     */
    public FragmentConfigBinding binding;
    /**
     * Cancelled and cleared in onDestroyView; PasswordToggleListener's dismiss kind requires it to
     * be non-null when clicked.
     */
    public FullWidthDialog dialog;
    public final Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 0));
    public final Lazy textsLazy = Lazies.lazy(3, new ViewModelSupplier(this, 5));
    public final Lazy configLazy = Lazies.lazy(3, new ViewModelSupplier(this, 6));
    public final Lazy vpnLazy = Lazies.lazy(3, new ViewModelSupplier(this, 9));
    public final RefreshIconSpinner refreshSpinner = new RefreshIconSpinner(this);

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The four observers are registered against the view lifecycle owner rather than the
        // fragment, so they are bound to this view's lifetime and registered again on each
        // onViewCreated. Each one wraps a ConfigFragmentEventHandler with its own kind, 0 to 3.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ConfigViewModel) this.configLazy.getValue()).startVpnEvent.observe(getViewLifecycleOwner(), new ObserverWrapper(new ConfigFragmentEventHandler(this, 0), 0));
        ((ConfigViewModel) this.configLazy.getValue()).stopVpnEvent.observe(getViewLifecycleOwner(), new ObserverWrapper(new ConfigFragmentEventHandler(this, 1), 0));
        ((VpnViewModel) this.vpnLazy.getValue()).loadingState.observe(getViewLifecycleOwner(), new ObserverWrapper(new ConfigFragmentEventHandler(this, 2), 0));
        ((VpnViewModel) this.vpnLazy.getValue()).showLogEvent.observe(getViewLifecycleOwner(), new ObserverWrapper(new ConfigFragmentEventHandler(this, 3), 0));
        // The app config view model is assigned straight onto the implementation class rather than
        // through a setter. The code then marks the field dirty under the binding's lock, notifies
        // the property change and requests a rebind so the bound views refresh.
        FragmentConfigBinding fragmentConfigBinding = this.binding;
        if (fragmentConfigBinding != null) {
            AppConfigViewModel appConfigViewModel = (AppConfigViewModel) this.appConfigLazy.getValue();
            FragmentConfigBindingImpl bindingImpl = (FragmentConfigBindingImpl) fragmentConfigBinding;
            bindingImpl.appConfigViewModel = appConfigViewModel;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 512;
            }
            bindingImpl.notifyPropertyChanged(1);
            bindingImpl.requestRebind();
        }
        FragmentConfigBinding textsBinding = this.binding;
        if (textsBinding != null) {
            textsBinding.setTextsViewModel((TextsViewModel) this.textsLazy.getValue());
        }
        FragmentConfigBinding configBinding = this.binding;
        if (configBinding != null) {
            configBinding.setConfigViewModel((ConfigViewModel) this.configLazy.getValue());
        }
        FragmentConfigBinding deviceInfoBinding = this.binding;
        if (deviceInfoBinding != null) {
            deviceInfoBinding.setDeviceInfoViewModel((VpnViewModel) this.vpnLazy.getValue());
        }
        BaseDataBinding dataBinding = this.binding;
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        FragmentConfigBinding passwordToggleBinding = this.binding;
        View passwordToggle;
        // PasswordToggleListener kinds 0 and 1 toggle the first and second password inputs. If the
        // layout has no toggle view, that toggle simply gets no listener.
        if (passwordToggleBinding != null && (passwordToggle = passwordToggleBinding.passwordToggle) != null) {
            passwordToggle.setOnClickListener(new PasswordToggleListener(this, 0));
        }
        FragmentConfigBinding secondPasswordToggleBinding = this.binding;
        View secondPasswordToggle;
        if (secondPasswordToggleBinding != null && (secondPasswordToggle = secondPasswordToggleBinding.secondPasswordToggle) != null) {
            secondPasswordToggle.setOnClickListener(new PasswordToggleListener(this, 1));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflated binding may be null; checkNotNull then throws NullPointerException instead
        // of returning a null view.
        FragmentConfigBinding fragmentConfigBinding = (FragmentConfigBinding) BaseDataBinding.inflate(layoutInflater, R.layout.fragment_config, viewGroup);
        this.binding = fragmentConfigBinding;
        View view = fragmentConfigBinding != null ? fragmentConfigBinding.root : null;
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the null checks in PasswordToggleListener skip their work after
        // the view is gone.
        FullWidthDialog fullWidthDialog = this.dialog;
        if (fullWidthDialog != null) {
            fullWidthDialog.cancel();
        }
        this.dialog = null;
        this.binding = null;
    }

    /**
     * These getters read the Lazy holders, so repeated calls return the same instance that
     * onViewCreated bound.
     */
    public final AppConfigViewModel getAppConfigViewModel() {
        return (AppConfigViewModel) this.appConfigLazy.getValue();
    }

    public final TextsViewModel getTextViewModel() {
        return (TextsViewModel) this.textsLazy.getValue();
    }

    public final ConfigViewModel getConfigViewModel() {
        return (ConfigViewModel) this.configLazy.getValue();
    }

    public final VpnViewModel getMainViewModel() {
        return (VpnViewModel) this.vpnLazy.getValue();
    }
}
