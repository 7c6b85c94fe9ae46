package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

/** Base binding of activity_main: 4 observed fields (config list, status text, include, texts list). */
public abstract class StatusBinding extends BaseDataBinding {
    public final WebView webView;
    public final WebView mainWebView;
    public final ImageView backgroundImage;
    public final CardView card;
    public final CardView statusCard;
    public final WebViewDataBinding includedLayouts;
    public final ImageView logo;
    public final TextView supportText;
    public AppConfigViewModel appViewModel;
    public ConfigViewModel configViewModel;
    public VpnViewModel vpnViewModel;
    /**
     * textsViewModel has no abstract setter here. Only StatusBindingImpl.setTextsViewModel or
     * setVariable(8) sets it.
     */
    public TextsViewModel textsViewModel;

    protected StatusBinding(Object component, View root, WebView webView, ImageView backgroundImage, CardView card, CardView statusCard, WebViewDataBinding includedLayouts, ImageView logo, TextView supportText) {
        // 4 is the count of observed ids used by StatusBindingImpl: 0 config list, 1 status text,
        // 2 include, 3 texts list.
        super(component, root, 4);
        // webView and mainWebView always refer to the same view.
        this.webView = this.mainWebView = webView;
        this.backgroundImage = backgroundImage;
        this.card = card;
        this.statusCard = statusCard;
        this.includedLayouts = includedLayouts;
        this.logo = logo;
        this.supportText = supportText;
    }

    public abstract void setAppViewModel(AppConfigViewModel appConfigViewModel);

    public abstract void setConfigViewModel(ConfigViewModel configViewModel);

    public abstract void setVpnViewModel(VpnViewModel deviceInfoViewModel);
}
