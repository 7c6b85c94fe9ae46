package app.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.AppTestBase;
import app.category.TypedValue;
import app.category.TypedValueRegistry;

import com.quatanix.presenter.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AppUpdateTest extends AppTestBase {
    @BeforeClass
    public static void serveUpdate() throws Exception {
        // This is added before any test starts the app, so the served config carries
        // APP_UPDATE_URL.
        addAppConfig("APP_UPDATE_URL", "TEXT", fileUrl("dt-2.0.0.apk"));
    }

    private static AppUpdateFragment start(MainActivity activity) {
        waitFor(() -> activity.getConfigViewModel().getConfigList().getValue() != null);
        return (AppUpdateFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogAppUpdate");
    }

    /** A newer APK in APP_UPDATE_URL shows the dialog; its button downloads it with progress, then install hands it to the system. */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpdateFragment fragment = start(activity);
        assertTrue(fragment.progressDialog.isShowing());
        // The download starts from the negative button; the positive button shows only once it is
        // done.
        fragment.binding.negativeButton.performClick();
        waitFor(() -> fragment.binding.positiveButton.getVisibility() == View.VISIBLE);
        assertEquals("100%", fragment.binding.installText.getText().toString());
        byte[] served = Files.readAllBytes(data.resolve("files/dt-2.0.0.apk"));
        // The size is in bytes with two decimals: 1234 bytes shows "1234.00 B".
        assertEquals(served.length + ".00 B", fragment.binding.messageText.getText().toString());
        assertArrayEquals(served, Files.readAllBytes(new File(activity.getCacheDir(), "update.apk").toPath()));

        fragment.binding.positiveButton.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        // The APK is handed over through the app's content provider under updates/.
        assertEquals("content://com.gunthercloud.dt2.provider/updates/update.apk", install.getData().toString());
    }

    /** The version in the file name against the installed versionName: equal or absent shows nothing, different shows the dialog. */
    @Test
    public void dialogShowsOnlyForAnotherVersion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is set before the dialog checks, so 2.0.0 matches the first name.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.0.0";
        AppUpdateFragment fragment = start(activity);
        fragment.progressDialog.dismiss();
        TypedValueRegistry loaded = (TypedValueRegistry) activity.getConfigViewModel().getConfigList().getValue();
        for (String name : new String[] {"dt-2.0.0.apk", "dt.apk", "dt-2.1.0.apk"}) {
            TypedValueRegistry config = new TypedValueRegistry();
            config.values.add(new TypedValue("APP_UPDATE_URL", "TEXT", fileUrl(name)));
            // The new APP_UPDATE_URL is placed ahead of the loaded entries.
            config.values.addAll(loaded.values);
            activity.getConfigViewModel().getConfigList().setValue(config);
            // The same version, or a name with no version, leaves apkUrl null and the dialog
            // hidden.
            if (!name.equals("dt-2.1.0.apk")) {
                assertNull(fragment.apkUrl);
                assertFalse(fragment.progressDialog.isShowing());
            }
        }
        // Only 2.1.0 differs from the installed 2.0.0, so only it sets apkUrl and shows the
        // dialog.
        assertEquals(fileUrl("dt-2.1.0.apk"), fragment.apkUrl);
        assertTrue(fragment.progressDialog.isShowing());
    }
}
