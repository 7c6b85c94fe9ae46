/*
 * Shows one web page in a WebView under a toolbar, taking the address from the "URL" intent extra.
 * onCreate binds the layout, makes the toolbar the action bar with an up arrow, and loads the
 * page. It then subscribes a RouteWriter to the config view model's list, starts a config load,
 * turns on JavaScript, DOM storage and form data, and installs the page and chrome clients. The
 * back key walks the WebView's history before leaving the screen. The WebView's history is saved
 * to and restored from the instance-state bundle, and the WebView is destroyed with the activity.
 */
package com.quatanix.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.gunthercloud.dt2.R;
import com.quatanix.Credentials;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import lazy.Lazies;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;

import app.databinding.WebViewBinding;

import app.handlers.FinishClickListener;
import app.handlers.FullscreenChromeClient;
import app.handlers.ObserverWrapper;
import app.handlers.RouteWriter;
import app.handlers.UrlOverrideClient;
import app.handlers.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigLoadCoroutine;

import coroutines.Launcher;

public final class WebViewActivity extends AppCompatActivity {
  /**
   * Set only in onCreate, once both child views are found; every later method null-checks it
   * before touching the WebView.
   */
  public WebViewBinding binding;

  /**
   * Resolved on the first getValue call in onCreate, where the result is cast to
   * AppConfigViewModel.
   */
  public final Lazy configViewModelLazy =
      Lazies.lazy(1, new ViewModelLazy(this, 7));

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final LayoutInflater layoutInflater = getLayoutInflater();
    final View rootView = layoutInflater.inflate(R.layout.activity_web_view, null, false);
    // Bind the views by hand; a missing one is reported by its resource name.
    int missingId = R.id.toolbar;
    // missingId moves to the webview ID only after the toolbar is found, so the exception below
    // names the first view that is absent.
    final Toolbar boundToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (boundToolbar != null) {
      missingId = R.id.webview;
      final WebView boundWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
      if (boundWebView != null) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        final LinearLayout root = (LinearLayout) rootView;
        this.binding = new WebViewBinding(root, boundToolbar, boundWebView);
        setContentView(root);
        final WebViewBinding webViewBinding = this.binding;
        Toolbar toolbar = null;
        if (webViewBinding != null) {
          toolbar = webViewBinding.toolbar;
        }
        // Once the toolbar is the support action bar, the two getSupportActionBar calls below
        // return an action bar backed by it, which gets an up arrow and is shown.
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
          actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
          supportActionBar.show();
        }
        final WebViewBinding toolbarBinding = this.binding;
        if (toolbarBinding != null) {
          final Toolbar navigationToolbar = toolbarBinding.toolbar;
          if (navigationToolbar != null) {
            final FinishClickListener upListener = new FinishClickListener(1, this);
            navigationToolbar.setNavigationOnClickListener(upListener);
          }
        }
        final String url = getIntent().getStringExtra("URL");
        // noUrl stays 1 for a null or empty extra, in which case nothing is loaded and the WebView
        // stays blank.
        int noUrl = 1;
        if (url != null && url.length() != 0) {
          noUrl = 0;
        }
        if (noUrl == 0) {
          final WebViewBinding pageBinding = this.binding;
          if (pageBinding != null) {
            final WebView webView = pageBinding.webView;
            if (webView != null) {
              webView.loadUrl(url);
            }
          }
        }
        final AppConfigViewModel appConfigViewModel = (AppConfigViewModel) this.configViewModelLazy.getValue();
        final LiveData configList = appConfigViewModel.getConfigList();
        // The observer receives the saved-state bundle and the URL, which may be null or empty, so
        // it is registered even when no page was loaded.
        final RouteWriter routeWriter = new RouteWriter(this, savedInstanceState, url, 0);
        final ObserverWrapper observer = new ObserverWrapper(routeWriter, 3);
        // Passing this activity as lifecycle owner means updates arrive only while it is at least
        // started, and the observer is removed when it is destroyed.
        configList.observe(this, observer);
        // This screen's app config comes from the backend, as the main screen's does.
        Launcher.launch(ViewModelKt.getViewModelScope(appConfigViewModel), null, new ConfigLoadCoroutine(appConfigViewModel, Credentials.userId == null ? "" : Credentials.userId, null), 3);
        // Each of the three settings blocks reads the binding and WebView again and skips silently
        // when either is null.
        final WebViewBinding javaScriptBinding = this.binding;
        WebSettings settings;
        if (javaScriptBinding == null) {
          settings = null;
        } else {
          final WebView webView = javaScriptBinding.webView;
          if (webView == null) {
            settings = null;
          } else {
            settings = webView.getSettings();
          }
        }
        if (settings != null) {
          settings.setJavaScriptEnabled(true);
        }
        final WebViewBinding domStorageBinding = this.binding;
        WebSettings domStorageSettings;
        if (domStorageBinding == null) {
          domStorageSettings = null;
        } else {
          final WebView webView = domStorageBinding.webView;
          if (webView == null) {
            domStorageSettings = null;
          } else {
            domStorageSettings = webView.getSettings();
          }
        }
        if (domStorageSettings != null) {
          domStorageSettings.setDomStorageEnabled(true);
        }
        final WebViewBinding formDataBinding = this.binding;
        WebSettings formDataSettings;
        if (formDataBinding == null) {
          formDataSettings = null;
        } else {
          final WebView webView = formDataBinding.webView;
          if (webView == null) {
            formDataSettings = null;
          } else {
            formDataSettings = webView.getSettings();
          }
        }
        if (formDataSettings != null) {
          formDataSettings.setSaveFormData(true);
        }
        final WebViewBinding clientBinding = this.binding;
        WebView clientWebView;
        if (clientBinding == null) {
          clientWebView = null;
        } else {
          clientWebView = clientBinding.webView;
        }
        if (clientWebView != null) {
          // Both clients get this activity; the WebView keeps them as its page-navigation and
          // browser-chrome callbacks.
          final UrlOverrideClient client = new UrlOverrideClient(this);
          clientWebView.setWebViewClient(client);
        }
        final WebViewBinding chromeBinding = this.binding;
        WebView chromeWebView;
        if (chromeBinding == null) {
          chromeWebView = null;
        } else {
          chromeWebView = chromeBinding.webView;
        }
        if (chromeWebView != null) {
          final FullscreenChromeClient chromeClient = new FullscreenChromeClient(this);
          chromeWebView.setWebChromeClient(chromeClient);
        }
        // This is the only exit from the method that does not reach the throw below.
        return;
      }
    }
    // For example, when findChildViewById returned null for the toolbar, the message carries the
    // toolbar's full resource name and onCreate fails with it.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void finish() {
    super.finish();
    // Called after super.finish so that closing this screen uses these slide animations in place
    // of the default transition.
    this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
  }

  @Override
  public final void onBackPressed() {
    // result stays false when the binding or WebView is null, so back then falls through to the
    // default handling and closes the screen.
    boolean result = false;
    final WebViewBinding webViewBinding = this.binding;
    if (webViewBinding != null) {
      final WebView webView = webViewBinding.webView;
      if (webView != null) {
        result = webView.canGoBack();
      }
    }
    if (result) {
      final WebViewBinding backBinding = this.binding;
      if (backBinding != null) {
        final WebView webView = backBinding.webView;
        if (webView != null) {
          webView.goBack();
        }
      }
    }
    else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onDestroy() {
    final WebViewBinding webViewBinding = this.binding;
    if (webViewBinding != null) {
      final WebView webView = webViewBinding.webView;
      if (webView != null) {
        // The WebView is destroyed before super.onDestroy, while the binding still refers to it.
        webView.destroy();
      }
    }
    super.onDestroy();
  }

  @Override
  public final void onRestoreInstanceState(final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    super.onRestoreInstanceState(savedInstanceState);
    final WebViewBinding binding = this.binding;
    if (binding != null) {
      final WebView webView = binding.webView;
      if (webView != null) {
        // Reads back the history that onSaveInstanceState wrote, into the WebView created by this
        // instance's onCreate.
        webView.restoreState(savedInstanceState);
        return;
      }
    }
  }

  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    final WebViewBinding binding = this.binding;
    if (binding != null) {
      final WebView webView = binding.webView;
      if (webView != null) {
        // Writes the WebView's back/forward history into outState after super's own entries, for
        // onRestoreInstanceState to read later.
        webView.saveState(outState);
        return;
      }
    }
  }
}
