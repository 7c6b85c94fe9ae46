package app.viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.room.RoomDatabase;

import app.AppTestBase;
import app.datasource.ConfigLocalDataSource;
import app.databinding.FragmentConfigBindingImpl;
import app.dialogs.MessageDialog;
import app.dialogs.ConnectFragment;
import app.handlers.ConfigFragment;

import backend.Backend;

import com.quatanix.data.db.appConfig.AppConfigDatabase;
import com.quatanix.data.db.appText.AppTextDatabase;
import com.quatanix.data.db.config.ConfigDatabase;
import com.quatanix.data.repository.GetGRPCChannelImpl;
import com.quatanix.presenter.MainActivity;

import core.PlatformServices;

import io.grpc.ManagedChannel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The texts, app config and server configs synced from the backend stand-in. */
public class RemoteSyncTest extends AppTestBase {
    /**
     * This is the connect button's tint taken from the sample app config.
     */
    private static final int BUTTON_COLOR = 0xFF1E88E5;

    @After
    public void restoreData() throws IOException {
        // The tests rewrite or delete these files in the shared data directory. Copying the
        // samples back keeps later tests on the sample data.
        for (String file : new String[]{"texts.json", "versions.json", "app-config.json", "configs/03-us-v2ray.json"}) {
            Files.copy(Paths.get("stubs/backend/data", file), data.resolve(file), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static List<String> rows(Class<? extends RoomDatabase> type, String sql) {
        // ConfigDatabase is reached through the registered ConfigLocalDataSource; every other type
        // is looked up directly.
        RoomDatabase database = type == ConfigDatabase.class ? PlatformServices.activeRegistry.get(ConfigLocalDataSource.class).getDatabase()
                : PlatformServices.activeRegistry.get(type);
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                // Only the first column is read, as a string, so a count(*) row comes back as "3".
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    private static String configVersion() {
        // The list's toString gives "[3]" for one row holding 3, and "[]" when no version is
        // stored.
        return String.valueOf(rows(ConfigDatabase.class, "SELECT value FROM version"));
    }

    private static FragmentConfigBindingImpl screen(MainActivity activity) {
        return (FragmentConfigBindingImpl) ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).binding;
    }

    private static boolean shows(MainActivity activity, String text, int buttonColor) {
        return texts(activity.getWindow().getDecorView()).contains(text)
                && ViewCompat.getBackgroundTintList(screen(activity).connectButton).getDefaultColor() == buttonColor;
    }

    private static MessageDialog updateDialog(MainActivity activity) {
        ConnectFragment fragment = (ConnectFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogUpdateConfigConfirmation");
        return (MessageDialog) fragment.updateDialog.getValue();
    }

    private static void write(String file, String json) throws IOException {
        Files.writeString(data.resolve(file), json);
    }

    /** Runs the check with the backend stopped, then starts it again on its port with a fresh channel. */
    private static void whileBackendDown(Runnable check) throws IOException {
        int port = backend.port();
        backend.stop();
        try {
            check.run();
        } finally {
            // This runs in finally, so the backend comes back on the same port even when the check
            // fails.
            backend = Backend.start(data.toFile(), port);
            ((ManagedChannel) GetGRPCChannelImpl.channel).shutdownNow();
        }
    }

    /** The first start stores the backend's texts, app config and server configs and shows the texts and APP_* colours. */
    @Test
    public void startStoresAndShowsTheBackendData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> configVersion().equals("[3]") && shows(activity, "Disconnected", BUTTON_COLOR));
        // These counts are the sample data's: 54 texts, 17 app config entries and 3 configs.
        assertEquals("[54]", rows(AppTextDatabase.class, "SELECT count(*) FROM text").toString());
        assertEquals("[17]", rows(AppConfigDatabase.class, "SELECT count(*) FROM app_config").toString());
        assertEquals("[3]", rows(ConfigDatabase.class, "SELECT count(*) FROM config").toString());
        // The first start had no stored config version to compare, so nothing is asked.
        assertFalse(updateDialog(activity).isShowing());
    }

    /** A resume reloads only when the last load is more than five minutes old; an unchanged config version asks nothing. */
    @Test
    public void resumeReloadsAfterFiveMinutes() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> configVersion().equals("[3]") && shows(controller.get(), "Disconnected", BUTTON_COLOR));
        write("texts.json", "{\"LBL_STATE_DISCONNECTED\": \"Offline\"}");
        // The config version stays 3, so the reload must not ask to confirm.
        write("versions.json", "{\"config\": {\"version\": 3, \"notes\": \"\", \"image\": \"\"}, \"texts\": 3, \"appConfig\": 4}");
        SharedPreferences prefs = controller.get().getSharedPreferences("prefs", 0);
        long last = prefs.getLong("lastTime", 0);
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        // A resume within five minutes leaves lastTime as it was, so nothing was reloaded.
        assertEquals(last, prefs.getLong("lastTime", 0));
        // 301000 ms is five minutes and one second, just past the limit.
        prefs.edit().putLong("lastTime", last - 301000).commit();
        controller.pause().resume();
        // Waiting for the button to be enabled again lets the reload finish before the rows are
        // counted.
        waitFor(() -> shows(controller.get(), "Offline", BUTTON_COLOR) && Boolean.TRUE.equals(controller.get().getServerViewModel().buttonEnabled.getValue()));
        // The text table is replaced by the single new entry, not merged with the old ones.
        assertEquals("[1]", rows(AppTextDatabase.class, "SELECT count(*) FROM text").toString());
        assertFalse(updateDialog(controller.get()).isShowing());
    }

    /** With the backend down and nothing stored, the bundled app_text.json texts show. */
    @Test
    public void bundledTextsShowWhileTheBackendIsDownAndNothingIsStored() throws IOException {
        whileBackendDown(() -> {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> Boolean.TRUE.equals(activity.getTextViewModel().loading.getValue()) && activity.getTextViewModel().texts.getValue() != null);
            assertTrue(texts(activity.getWindow().getDecorView()).contains("Desconectado"));
            // The bundled texts are shown but never written to the text table.
            assertEquals("[]", rows(AppTextDatabase.class, "SELECT label FROM text").toString());
        });
    }

    /** With the backend down, the stored texts and app config show again. */
    @Test
    public void storedDataShowsWhileTheBackendIsDown() throws IOException {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> configVersion().equals("[3]") && shows(first, "Disconnected", BUTTON_COLOR));
        whileBackendDown(() -> {
            // Setting lastTime to 0 makes the new activity reload, so the stored data has to stand
            // in for the failed call.
            first.getSharedPreferences("prefs", 0).edit().putLong("lastTime", 0).commit();
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> shows(again, "Disconnected", BUTTON_COLOR));
        });
    }

    /** A newer server config version asks to confirm with both versions; the button replaces the configs and stores the version. */
    @Test
    public void newerConfigVersionIsConfirmedThenApplied() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> configVersion().equals("[3]"));
        write("versions.json", "{\"config\": {\"version\": 4, \"notes\": \"\", \"image\": \"\"}, \"texts\": 2, \"appConfig\": 4}");
        Files.delete(data.resolve("configs/03-us-v2ray.json"));
        screen(activity).refreshButton.performClick();
        MessageDialog dialog = updateDialog(activity);
        waitFor(dialog::isShowing);
        String message = dialog.binding.messageText.getText().toString();
        assertTrue(message, message.contains("Current version: 3") && message.contains("New version: 4"));
        // Nothing is applied before the confirmation.
        assertEquals("[3]", configVersion());
        dialog.binding.positiveButton.performClick();
        waitFor(() -> configVersion().equals("[4]"));
        // The configs are replaced, not merged: 3 samples minus the deleted one leaves 2.
        assertEquals("[2]", rows(ConfigDatabase.class, "SELECT count(*) FROM config").toString());
        assertFalse(dialog.isShowing());
    }

    /** With APP_CONFIG_AUTO_UPDATE true the newer version is applied without asking; the notes show without a button. */
    @Test
    public void autoUpdateAppliesWithoutAsking() throws IOException {
        // The app config then holds only the auto-update flag.
        write("app-config.json", "[{\"name\": \"APP_CONFIG_AUTO_UPDATE\", \"type\": \"BOOLEAN\", \"value\": true}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This also waits for the config list, so the first sync has finished before the version
        // is raised.
        waitFor(() -> configVersion().equals("[3]") && activity.getConfigViewModel().getConfigList().getValue() != null);
        write("versions.json", "{\"config\": {\"version\": 5, \"notes\": \"More servers\", \"image\": \"\"}, \"texts\": 2, \"appConfig\": 4}");
        screen(activity).refreshButton.performClick();
        waitFor(() -> configVersion().equals("[5]"));
        MessageDialog dialog = updateDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals("More servers", dialog.binding.messageText.getText().toString());
        // There is nothing to confirm, so the button is hidden.
        assertEquals(View.GONE, dialog.binding.positiveButton.getVisibility());
    }
}
