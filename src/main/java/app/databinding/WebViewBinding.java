package app.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_web_view: a toolbar over a web view. */
public final class WebViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewBinding(LinearLayout rootView, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * getRoot hands back the LinearLayout itself, so attaching the root brings the toolbar and web
     * view along with it.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
