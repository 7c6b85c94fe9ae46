package app.handlers;

import android.webkit.WebView;

import app.category.TypedValueRegistry;
import app.dispatch.RoutingContext;
import com.quatanix.presenter.WebViewActivity;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: once the app config is known, a web page opened with no URL and no saved state loads
 * APP_WEB_VIEW. Kind 1: hands a payload to one routing target through the listener.
 */
public final class RouteWriter implements Function1<Object, Object> {
    public final Object owner;
    public final Object state;
    public final Object payload;
    public final int kind;

    public RouteWriter(Object owner, Object state, Object payload, int kind) {
        this.owner = owner;
        this.state = state;
        this.payload = payload;
        this.kind = kind;
    }

    public RouteWriter(RoutingContext routingContext, String payload, Function1 listener) {
        // The listener is stored as state and the payload as payload; deliver casts state back to
        // Function1.
        this(routingContext, listener, payload, 1);
    }

    @Override
    public Object invoke(Object value) {
        String url = (String) payload;
        // The default page loads only when no URL was given, there is no saved state and the
        // config arrived non-null.
        if (kind == 0 && (url == null || url.isEmpty()) && state == null && value != null) {
            WebViewActivity activity = (WebViewActivity) owner;
            WebView webView = activity.binding != null ? activity.binding.webView : null;
            if (webView != null) {
                webView.loadUrl(String.valueOf(((TypedValueRegistry) value).findOrEmpty("APP_WEB_VIEW").value));
            }
        }
        // Always returns Unit; a kind 1 instance does nothing when invoked.
        return kotlin.Unit.INSTANCE;
    }

    /** Hands the payload to the target. */
    public void deliver(String target) {
        ((Function1) state).invoke(target);
    }
}
