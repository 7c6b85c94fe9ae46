/*
 * Serves bundled app assets to a WebView and sends non-web links to other apps. The constructor
 * builds one route from the host appassets.androidplatform.net and prefix /assets/ to a resolver
 * over the context's assets. shouldInterceptRequest finds the first matching route and streams the
 * named asset back. shouldOverrideUrlLoading hands other schemes to an ACTION_VIEW intent, and
 * onPageFinished enables and flushes cookies after each page.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import assets.AssetPathResolver;
import assets.AssetPathRoute;
import assets.AssetRouteSet;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import kotlin.jvm.internal.Intrinsics;

import assets.AssetOpener;

import kotlin.text.StringsKt;

import androidx.core.util.Pair;

public final class AssetWebViewClient extends WebViewClientCompat {
    public final AssetRouteSet pathHandler;
    public final SoftReference contextRef;
    /**
     * If the soft reference is already cleared, checkNotNull throws and no client is built.
     */
    public AssetWebViewClient(final SoftReference contextRef) {
        final ArrayList<Pair> list = new ArrayList<Pair>();
        final Object value = contextRef.get();
        Intrinsics.checkNotNull(value);
        list.add(new Pair("/assets/", new AssetPathResolver((Context)value)));
        final ArrayList elements = new ArrayList();
        for (final Pair pair : list) {
            final String path = (String)pair.first;
            final Object resolver = pair.second;
            elements.add(new AssetPathRoute("appassets.androidplatform.net", path, false, (AssetPathResolver)resolver));
        }
        this.pathHandler = new AssetRouteSet(elements);
        this.contextRef = contextRef;
    }
    @Override
    public void onPageFinished(final WebView webView, final String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Runs after every page load; flush writes the cookies held in memory to persistent
        // storage.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().acceptCookie();
        CookieManager.getInstance().flush();
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        final Uri url = webResourceRequest.getUrl();
        AssetPathResolver handler = null;
        String prefix = null;
        // The loop stops at the first matching route that has a handler, so prefix then holds that
        // route's path.
        final Iterator iterator = pathHandler.routes.iterator();
        while (iterator.hasNext()) {
            final AssetPathRoute route = (AssetPathRoute)iterator.next();
            final boolean isHttp = url.getScheme().equals("http");
            prefix = route.path;
            // the route matches only its scheme, authority and path prefix
            if (isHttp && !route.allowHttp || !url.getScheme().equals("http") && !url.getScheme().equals("https")
                    || !url.getAuthority().equals(route.authority) || !url.getPath().startsWith(prefix)) {
                continue;
            }
            if (route.handler != null) {
                handler = route.handler;
                break;
            }
        }
        // Null lets the WebView load the request itself, as it does for any other host or path.
        if (handler == null) {
            return null;
        }
        // For example, the path /assets/css/app.css minus the prefix /assets/ leaves css/app.css.
        final String relativePath = url.getPath().replaceFirst(prefix, "");
        try {
            final AssetOpener opener = handler.opener;
            String assetPath;
            // One leading slash is stripped, so /img/a.png becomes img/a.png; a lone / is kept.
            if (relativePath.length() > 1 && relativePath.charAt(0) == '/') {
                assetPath = relativePath.substring(1);
            } else {
                assetPath = relativePath;
            }
            final InputStream raw = opener.context.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
            // Files ending in .svgz are gunzipped as they are read, so the page gets the
            // uncompressed bytes.
            final InputStream stream = assetPath.endsWith(".svgz") ? new GZIPInputStream(raw) : raw;
            // Names the guess does not recognise are served as text/plain.
            final String guess = URLConnection.guessContentTypeFromName(relativePath);
            String value = guess;
            if (guess == null) {
                value = "text/plain";
            }
            return new WebResourceResponse(value, (String)null, stream);
        }
        catch (IOException ex) {
            // A failed open returns an empty response rather than null, so the request is not
            // passed on to the network.
            Log.e("WebViewAssetLoader", "Error opening asset path: " + relativePath, (Throwable)ex);
            return new WebResourceResponse((String)null, (String)null, (InputStream)null);
        }
    }
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The test is case sensitive; links such as mailto: or tel: go to another app through
        // ACTION_VIEW.
        if (!StringsKt.startsWith(url, "http:", false) && !StringsKt.startsWith(url, "https:", false)) {
            try {
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                final Object value = this.contextRef.get();
                Intrinsics.checkNotNull(value);
                ((Context)value).startActivity(intent);
                return true;
            }
            catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
                // True is returned even when no app can take the link, so the WebView never loads
                // such URLs itself; http and https links return false and load normally.
                return true;
            }
        }
        return false;
    }
}
