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

/** The activity_main binding's dirty flags and the texts view model setter (bit 32, field 8). */
public abstract class StatusBindingImpl extends StatusBinding {
    public long dirtyFlags;

    protected StatusBindingImpl(Object component, View root, WebView webView, ImageView backgroundImage, CardView card, CardView statusCard, WebViewDataBinding includedLayouts, ImageView logo, TextView supportText) {
        super(component, root, webView, backgroundImage, card, statusCard, includedLayouts, logo, supportText);
    }

    public final void setTextsViewModel(TextsViewModel textsViewModel) {
        this.textsViewModel = textsViewModel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 1:
                setAppViewModel((AppConfigViewModel) value);
                return true;
            case 3:
                setThemeConfig((ConfigViewModel) value);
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
