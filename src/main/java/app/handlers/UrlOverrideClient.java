/*
 * WebView client for WebViewActivity that keeps http and https links inside the WebView and hands
 * every other scheme to an external ACTION_VIEW intent. After each page finishes, it turns cookies
 * on and flushes them.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import com.quatanix.presenter.WebViewActivity;

import kotlin.text.StringsKt;

public final class UrlOverrideClient extends WebViewClient {
    public final WebViewActivity activity;

    public UrlOverrideClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The prefix check is case-sensitive, so a link starting with HTTP: in capitals is sent
        // out as an intent instead of being loaded.
        if (StringsKt.startsWith(url, "http:", false) || StringsKt.startsWith(url, "https:", false)) {
            return false;
        }
        // Non-web schemes are handed to other apps
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning true even when no app handled the link stops the WebView from loading that
        // scheme itself.
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // flush writes the cookie store to persistent storage.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().acceptCookie();
        CookieManager.getInstance().flush();
    }
}
