package app.databinding;

import android.view.View;
import android.webkit.WebView;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

/** Base binding of layout_webview: one WebView, 11 observed fields, the four view models of activity_main. */
public abstract class WebViewDataBinding extends BaseDataBinding {
    public final WebView webView;
    public AppConfigViewModel appConfigViewModel;
    public ConfigViewModel configViewModel;
    public TextsViewModel textsViewModel;
    public VpnViewModel vpnViewModel;

    protected WebViewDataBinding(Object component, View root, WebView webView) {
        // The 11 is handed to the base binding as the number of observed fields, so it has to
        // match the field ids this layout listens to.
        super(component, root, 11);
        this.webView = webView;
    }

    public abstract void setAppViewModel(AppConfigViewModel appConfigViewModel);

    public abstract void setConfigViewModel(ConfigViewModel configViewModel);

    public abstract void setVpnViewModel(VpnViewModel vpnViewModel);

    public abstract void setTextsViewModel(TextsViewModel textsViewModel);

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only ids 1, 3, 7 and 8 are known here. Any other id returns false, which tells the
        // caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 1:
                setAppViewModel((AppConfigViewModel) value);
                return true;
            case 3:
                setConfigViewModel((ConfigViewModel) value);
                return true;
            case 7:
                setVpnViewModel((VpnViewModel) value);
                return true;
            case 8:
                setTextsViewModel((TextsViewModel) value);
                return true;
            default:
                return false;
        }
    }
}
