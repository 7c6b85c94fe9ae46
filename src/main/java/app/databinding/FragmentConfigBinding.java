package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

/** Base binding of fragment_config: the selected config, the user's credentials and the VPN controls. */
public abstract class FragmentConfigBinding extends FlagBinding {
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final FrameLayout refreshButton;
    public final ImageView refreshIcon;
    public final EditText secondPasswordInput;
    public final ImageView secondPasswordToggle;
    public ConfigViewModel viewModel;
    public TextsViewModel textsViewModel;
    public VpnViewModel deviceInfoViewModel;

    protected FragmentConfigBinding(Object component, View root, EditText passwordInput, ImageView passwordToggle, FrameLayout refreshButton, ImageView refreshIcon, EditText secondPasswordInput, ImageView secondPasswordToggle) {
        // Six observed fields, indices 0 to 5 in the order executeBindings reads them. 1024 is the
        // full-rebind bit.
        super(component, root, 6, 1024);
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.refreshButton = refreshButton;
        this.refreshIcon = refreshIcon;
        this.secondPasswordInput = secondPasswordInput;
        this.secondPasswordToggle = secondPasswordToggle;
    }

    public abstract void setTextsViewModel(TextsViewModel textsViewModel);

    public abstract void setConfigViewModel(ConfigViewModel configViewModel);

    public abstract void setDeviceInfoViewModel(VpnViewModel deviceInfoViewModel);
}
