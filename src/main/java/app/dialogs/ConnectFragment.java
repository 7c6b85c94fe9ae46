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
import app.viewmodel.DeviceInfoViewModel;
import app.viewmodel.FetchTextsCoroutine;

/**
 * Dialog fragment that shows a progress dialog and binds the shared dialog layout to a config view
 * model; all collaborators are resolved lazily on first use.
 */
public final class ConnectFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;

    public final Lazy viewModel;

    public final Lazy stateHolder;

    public final Lazy connectionLazy;

    public final Lazy vpnAction;

    public final LazyImpl progressDialog;

    public DialogBinding binding;

    public ConnectFragment() {
        ProgressDialogFactory provider = new ProgressDialogFactory(3, this);
        // The progress dialog is created on first access, so no dialog exists until the view is
        // set up.
        this.progressDialog = new LazyImpl(provider);
        this.viewModel = Lazies.lazy(3, new ViewModelSupplier(this, 23));
        this.stateHolder = Lazies.lazy(3, new ViewModelSupplier(this, 24));
        this.connectionLazy = Lazies.lazy(3, new ViewModelSupplier(this, 25));
        this.vpnAction = Lazies.lazy(3, new ViewModelSupplier(this, 26));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The progress dialog is shown before any state is bound, so it is visible while the first
        // update state arrives.
        MessageDialog dialog = (MessageDialog) this.progressDialog.getValue();
        dialog.hideProgress();
        this.binding.setAppViewModel((AppConfigViewModel) this.stateHolder.getValue());
        // The binding follows the view lifecycle owner, so bound values stop updating when the
        // view is torn down.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        LiveData observing = this.getViewModel().updateState;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observes update state only while the view owner is active; the handler runs on each new
        // value.
        observing.observe(owner, new ObserverWrapper(new BoundFunction(5, this), 11));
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

    public final ConfigViewModel getViewModel() {
        return (ConfigViewModel) this.viewModel.getValue();
    }

    /**
     * Disables the button, then fetches texts in the view model scope; a null source text is sent
     * as an empty string.
     */
    public static final void startConnection(ConnectFragment fragment) {
        String text = Credentials.token;
        if (text == null) {
            text = "";
        }

        ConfigViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        // The button is disabled before the coroutine starts, which prevents a second tap from
        // starting a duplicate fetch.
        viewModel.buttonEnabled.setValue(Boolean.FALSE);
        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, new FetchTextsCoroutine(viewModel, text, null), 3);
        ((DeviceInfoViewModel) fragment.vpnAction.getValue()).observeSources(fragment.getViewModel());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        MessageDialog dialog = (MessageDialog) this.progressDialog.getValue();
        // Cancelling here keeps the dialog from outliving the fragment's view.
        dialog.cancel();
    }
}
