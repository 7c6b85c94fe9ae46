package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

/** Base binding of dialog_config: the config list by category in a scroll view. */
public abstract class DialogConfigBinding extends FlagBinding {
    public final NestedScrollView scrollView;
    public ConfigViewModel configViewModel;
    public AppConfigViewModel appViewModel;
    public VpnViewModel deviceInfoViewModel;
    public TextsViewModel textsViewModel;

    protected DialogConfigBinding(Object component, View root, NestedScrollView scrollView) {
        // Two observed fields: configs (0) and config list (1). 64 is the full-rebind bit.
        super(component, root, 2, 64);
        this.scrollView = scrollView;
    }

    public abstract void setAppViewModel(AppConfigViewModel appViewModel);

    public abstract void setDeviceInfoViewModel(VpnViewModel deviceInfoViewModel);

    public abstract void setTextsViewModel(TextsViewModel textsViewModel);
}
