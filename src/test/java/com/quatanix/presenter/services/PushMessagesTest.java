package com.quatanix.presenter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import app.AppTestBase;
import app.category.TypedValue;
import app.category.TypedValueRegistry;
import app.dialogs.ExternalMessageFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatanix.Credentials;
import com.quatanix.presenter.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushMessagesTest extends AppTestBase {
    /**
     * Arguments are key/value pairs and must be even in number, or pairs[i + 1] throws. Every
     * message gets the same id and sender. For example, message("title", "A") carries title=A.
     */
    private static RemoteMessage message(String... pairs) {
        Bundle extras = new Bundle();
        extras.putString("google.message_id", "0:1");
        extras.putString("from", "1234");
        for (int i = 0; i < pairs.length; i += 2) {
            extras.putString(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(extras);
    }

    private static ExternalMessageFragment messageDialog(MainActivity activity) {
        return (ExternalMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogMessage");
    }

    /** A push message posts a notification with its image and is kept; the main screen shows it once on resume, then deletes it. */
    @Test
    public void pushMessageNotifiesThenShowsOnce() {
        DtFirebaseMessagingService service = Robolectric.buildService(DtFirebaseMessagingService.class).create().get();
        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // A title alone, without a "message" key, must post no notification.
        service.onMessageReceived(message("title", "No body"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The messaging library calls the service on a background thread.
        Thread call = new Thread(() -> service.onMessageReceived(message("title", "<b>News</b>", "message", "New servers in Brazil", "image", fileUrl("news.png"))));
        call.start();
        // The posted notification is read only after the background call has finished.
        waitFor(() -> !call.isAlive());
        // Index 0 is the second message, because the first posted nothing.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
        // news.png is 1 pixel wide, so a width of 1 shows the image was fetched and decoded.
        assertEquals(1, picture.getWidth());
        // The title's HTML is stripped for the notification but kept raw in the preferences.
        assertEquals("News", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("New servers in Brazil", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        SharedPreferences kept = service.getSharedPreferences("message", 0);
        assertEquals("<b>News</b>", kept.getString("EXTERNAL_TITLE_KEY", null));
        assertEquals(fileUrl("news.png"), kept.getString("EXTERNAL_IMAGE_KEY", null));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExternalMessageFragment fragment = messageDialog(activity);
        assertTrue(fragment.dialog.isShowing());
        assertTrue(texts(fragment.dialog.binding.root).containsAll(List.of("News", "New servers in Brazil")));
        // Both keys are gone after the dialog shows, so a later resume shows nothing.
        assertFalse(kept.contains("EXTERNAL_TITLE_KEY") || kept.contains("EXTERNAL_MESSAGE_KEY"));
    }

    /** Remote APP_MESSAGE: ALERT shows every time, INFO once per text, WELCOME only the first time, other types never. */
    @Test
    public void appMessageTypeDecidesTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.getConfigViewModel().getConfigList().getValue() != null && activity.getTextViewModel().texts.getValue() != null);
        TypedValueRegistry loaded = (TypedValueRegistry) activity.getConfigViewModel().getConfigList().getValue();
        ExternalMessageFragment fragment = messageDialog(activity);
        // Rows run in order and share state. Each row is {type, text, expected dialog title or
        // null for no dialog}. The second INFO "New servers" is hidden, "More servers" shows
        // because it is new text, and the second WELCOME is hidden.
        String[][] cases = {{"ALERT", "Maintenance tonight", "Alert"}, {"ALERT", "Maintenance tonight", "Alert"},
                {"INFO", "New servers", "Information"}, {"INFO", "New servers", null}, {"INFO", "More servers", "Information"},
                {"WELCOME", "Hello", "Welcome"}, {"WELCOME", "Hello", null}, {"NONE", "Hidden", null}, {"OTHER", "Hidden", null}};
        for (String[] c : cases) {
            // Dismissed first, so isShowing reflects only the current row.
            fragment.dialog.dismiss();
            TypedValueRegistry config = new TypedValueRegistry();
            config.values.add(new TypedValue("APP_MESSAGE", "TEXT", c[1]));
            config.values.add(new TypedValue("APP_MESSAGE_TYPE", "SELECT", c[0]));
            // The rest of the loaded config is kept, so only the message entries change.
            config.values.addAll(loaded.values);
            activity.getConfigViewModel().getConfigList().setValue(config);
            // The failure message names the row's type and text.
            assertEquals(c[0] + " " + c[1], c[2] != null, fragment.dialog.isShowing());
            if (c[2] != null) {
                assertTrue(texts(fragment.dialog.binding.root).containsAll(List.of(c[2], c[1])));
            }
        }
    }

    /** A new token is registered with the backend for the stored user_id; with no user_id nothing is sent. */
    @Test
    public void newTokenIsRegisteredForTheUser() throws Exception {
        DtFirebaseMessagingService service = Robolectric.buildService(DtFirebaseMessagingService.class).create().get();
        String user = Credentials.userId;
        // userId is static. It is cleared for one call and restored before the token that must be
        // sent.
        Credentials.userId = null;
        service.onNewToken("token-without-user");
        Credentials.userId = user;
        service.onNewToken("token-1");
        Path customers = data.resolve("customers.jsonl");
        waitFor(() -> Files.exists(customers));
        List<String> lines = Files.readAllLines(customers);
        // Exactly one line shows that the token sent without a user was dropped.
        assertEquals(1, lines.size());
        JsonObject saved = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertEquals("demo-user", saved.get("userId").getAsString());
        assertEquals("token-1", saved.get("token").getAsString());
        assertEquals("ANDROID", saved.get("platform").getAsString());
        // For example "M X, ANDROID 14 (API 34)".
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL + ", ANDROID " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")",
                saved.get("device").getAsString());
    }
}
