package adapter;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.SoftReference;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import app.ui.AssetWebViewClient;
import app.ui.SingleUseEvent;

/**
 * Binds the config's HTML (APP_SUPPORT_BUTTON, APP_LAYOUT_WEBVIEW) to the screen's web views,
 * with the app's assets under https://appassets.androidplatform.net/assets/ and window.DtApp,
 * through which the page posts the view models' events.
 */
public final class ButtonBindingAdapter {
    /**
     * The page reaches the bridge as window.DtApp; the remove and add calls below must use this
     * same name.
     */
    public static final String BRIDGE = "DtApp";

    private ButtonBindingAdapter() {
    }

    /**
     * Passes everything on to bindWebView unchanged.
     */
    public static void bindButtons(WebView view, String html, VpnViewModel deviceInfo, ConfigViewModel config, AppConfigViewModel appConfig, TextsViewModel texts) {
        bindWebView(view, html, deviceInfo, config, appConfig, texts);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void bindWebView(WebView view, String html, VpnViewModel deviceInfo, ConfigViewModel config, AppConfigViewModel appConfig, TextsViewModel texts) {
        // Scripts must be on, or the page cannot call window.DtApp at all.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        // Colour 0 is fully transparent, so the page is drawn over whatever lies behind the view.
        view.setBackgroundColor(0);
        // The client holds the context only through a SoftReference, so the client alone does not
        // keep the context from being collected.
        view.setWebViewClient(new AssetWebViewClient(new SoftReference<>(view.getContext())));
        // Drops a bridge left by an earlier bind, so only the one built on the current view models
        // stays.
        view.removeJavascriptInterface(BRIDGE);
        view.addJavascriptInterface(new AppBridge(deviceInfo, config, appConfig), BRIDGE);
        // The tag holds the last HTML loaded, so binding the same HTML again does not reload the
        // page, and null HTML leaves the view as it is.
        if (html != null && !html.equals(view.getTag())) {
            view.setTag(html);
            view.loadDataWithBaseURL("https://appassets.androidplatform.net/assets/", html, "text/html", "UTF-8", null);
        }
    }

    /** The app's calls a page (or a native button) can make; each posts one view-model event. */
    public static final class AppBridge {
        /**
         * Page calls arrive on a WebView background thread, which is why every method below uses
         * postValue.
         */
        public final VpnViewModel deviceInfo;
        public final ConfigViewModel config;
        public final AppConfigViewModel appConfig;

        public AppBridge(VpnViewModel deviceInfo, ConfigViewModel config, AppConfigViewModel appConfig) {
            this.deviceInfo = deviceInfo;
            this.config = config;
            this.appConfig = appConfig;
        }

        /** Starts the VPN, or stops it when connected. */
        @JavascriptInterface
        public void toggleVpn() {
            // Posts whether the VPN is active now; a null connectionActive counts as not
            // connected.
            deviceInfo.toggleVpnEvent.postValue(new SingleUseEvent<>(Boolean.TRUE.equals(deviceInfo.connectionActive.getValue())));
        }

        @JavascriptInterface
        public void showLog() {
            deviceInfo.showLogEvent.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void openWebPage() {
            deviceInfo.openWebPageEvent.postValue(new SingleUseEvent<>(null));
        }

        /** Reloads texts, app config and configs. */
        @JavascriptInterface
        public void reload() {
            deviceInfo.reloadEvent.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void clearData() {
            appConfig.clearDataRequest.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void batteryOptimization() {
            appConfig.batteryOptimizationEvent.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void apnSettings() {
            appConfig.apnSettingsEvent.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void radioInfo() {
            appConfig.radioInfoEvent.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // The URL is posted exactly as the page gave it, null included.
            appConfig.openUrlEvent.postValue(new SingleUseEvent<>(url));
        }

        @JavascriptInterface
        public void showConfigs() {
            config.showConfigEvent.postValue(new SingleUseEvent<>(null));
        }

        @JavascriptInterface
        public void hideConfigs() {
            config.hideConfigEvent.postValue(new SingleUseEvent<>(null));
        }
    }
}
