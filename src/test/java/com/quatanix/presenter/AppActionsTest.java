package com.quatanix.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.ButtonBindingAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.AppTestBase;
import app.dialogs.ClearAppDataFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts its own main screen and drives it through the page bridge, idling the main
 * looper after each bridge call.
 */
public class AppActionsTest extends AppTestBase {
    @BeforeClass
    public static void servePage() throws Exception {
        // Registered once before any activity starts, so the loaded config already carries
        // APP_WEB_VIEW and the web page test can expect fileUrl("help.html").
        addAppConfig("APP_WEB_VIEW", "TEXT", fileUrl("help.html"));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both values start out null and are filled asynchronously. Tests begin only once both are
        // set.
        waitFor(() -> activity.getConfigViewModel().getConfigList().getValue() != null && activity.getTextViewModel().texts.getValue() != null);
        return activity;
    }

    /** The page bridge (window.DtApp) of the main screen's web view. */
    private static ButtonBindingAdapter.AppBridge bridge(MainActivity activity) {
        // The interface registered under the name "DtApp" is expected to be an AppBridge.
        return (ButtonBindingAdapter.AppBridge) shadowOf(activity.binding.mainWebView).getJavascriptInterface("DtApp");
    }

    private static long storedTexts(Context context) {
        // Returns 0 for a missing file, because flags 0 opens read-write without create and would
        // fail on a cleared database.
        if (!context.getDatabasePath("dt_app_text.db").exists()) {
            return 0;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("dt_app_text.db").getPath(), null, 0)) {
            return DatabaseUtils.queryNumEntries(db, "text");
        }
    }

    /** NO dismisses; YES clears the "prefs" preferences and the databases, then restarts the app. */
    @Test
    public void clearDataAsksThenClearsAndRestarts() {
        MainActivity activity = start();
        // Texts must be stored first, so the later drop to zero shows that YES removed them.
        waitFor(() -> storedTexts(activity) > 0);
        // Looked up once and reused for both prompts, so both clearData calls are expected to show
        // this same fragment's dialog.
        ClearAppDataFragment fragment = (ClearAppDataFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogCleanApp");
        bridge(activity).clearData();
        // The dialog appears only after the main looper has run its pending work.
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(fragment.dialog.binding.root).containsAll(java.util.List.of("Clear app data", "YES", "NO")));
        fragment.dialog.binding.negativeButton.performClick();
        assertFalse(fragment.dialog.isShowing());
        // NO must leave data alone: the "lastTime" preference is still there.
        assertTrue(activity.getSharedPreferences("prefs", 0).contains("lastTime"));

        bridge(activity).clearData();
        shadowOf(getMainLooper()).idle();
        fragment.dialog.binding.positiveButton.performClick();
        // Clearing finishes asynchronously, so the test waits for the text table to empty before
        // checking anything else.
        waitFor(() -> storedTexts(activity) == 0);
        assertFalse(fragment.dialog.isShowing());
        assertTrue(activity.getSharedPreferences("prefs", 0).getAll().isEmpty());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly NEW_TASK | CLEAR_TASK, so the restart replaces the whole task instead of
        // stacking on it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    /** The page opens APP_WEB_VIEW (or the URL given), takes the page's title, and sends non-web links out of the app. */
    @Test
    public void webPageOpensConfiguredOrGivenUrl() {
        MainActivity activity = start();
        bridge(activity).openWebPage();
        shadowOf(getMainLooper()).idle();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView webView = page.binding.webView;
        waitFor(() -> fileUrl("help.html").equals(shadowOf(webView).getLastLoadedUrl()));
        // Robolectric fires no title callback on its own, so the test delivers the title itself.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Help");
        assertEquals("Help", page.binding.toolbar.getTitle().toString());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false keeps an https link inside the web view. true means the app took the link and
        // started ACTION_VIEW.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/faq"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "tg://resolve?domain=dtvpn"));
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("tg://resolve?domain=dtvpn", link.getDataString());

        bridge(activity).openUrl("https://example.org/faq");
        shadowOf(getMainLooper()).idle();
        WebViewActivity given = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("https://example.org/faq", shadowOf(given.binding.webView).getLastLoadedUrl());
    }

    /** The battery-optimisation, APN-settings and radio-info shortcuts open the system screens. */
    @Test
    public void shortcutsOpenSystemScreens() {
        MainActivity activity = start();
        bridge(activity).batteryOptimization();
        shadowOf(getMainLooper()).idle();
        Intent battery = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.getAction());
        assertEquals("package:com.gunthercloud.dt2", battery.getDataString());
        bridge(activity).apnSettings();
        shadowOf(getMainLooper()).idle();
        assertEquals("android.settings.APN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        bridge(activity).radioInfo();
        shadowOf(getMainLooper()).idle();
        Intent radio = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.phone/com.android.phone.settings.RadioInfo", radio.getComponent().flattenToString());
    }

    /** On API 33+ the app asks for POST_NOTIFICATIONS; a refusal shows the error toast. */
    @Test
    public void notificationRefusalShowsToast() {
        MainActivity activity = start();
        // Needs a test SDK of 33 or higher, where start() requests POST_NOTIFICATIONS.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // The toast has a custom view, so its text is read from the view tree.
        assertEquals(java.util.List.of("Permiss\u00e3o de notifica\u00e7\u00e3o negada"), texts(ShadowToast.getLatestToast().getView()));
    }
}
