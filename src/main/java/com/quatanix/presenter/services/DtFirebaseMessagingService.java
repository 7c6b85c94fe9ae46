/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. onMessageReceived wraps the
 * incoming message and fills its data map on first use. When both a title and a message are
 * present, it shows a notification whose text has the HTML markup stripped. It then stores the raw
 * title, message and image in the "message" preferences. onNewToken builds a platform description
 * from the device's build fields and launches SaveTokenJob on an IO-dispatcher scope with the user
 * ID, token and that description.
 */
package com.quatanix.presenter.services;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.text.Spanned;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quatanix.Credentials;

import kotlin.Lazy;
import lazy.Lazies;

import coroutines.Launcher;

import messaging.RemoteMessage;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import kotlinx.coroutines.internal.ContextScope;

import kotlinx.coroutines.Dispatchers;
import androidx.core.text.HtmlCompat;

import app.jobs.CallbackKoinLookup;
import app.jobs.SaveTokenJob;

import app.util.AbstractClientBuilder;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationHelper;

import app.notification.SaveCustomerInput;

public final class DtFirebaseMessagingService extends FirebaseMessagingService {
  public final Lazy lazyNotificationClient =
      Lazies.lazy(1, new CallbackKoinLookup(this, 0));

  public final ContextScope scope = AbstractClientBuilder.ensureJob(Dispatchers.getIO());

  @Override
  public final void onMessageReceived(final com.google.firebase.messaging.RemoteMessage remoteMessage) {
        final RemoteMessage message = new RemoteMessage(remoteMessage);
      /**
       * Build the data map from the bundle's string entries on first access.
       */
        if(message.data == null) {
            ArrayMap map = new ArrayMap();
            BaseBundle bundle = message.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only String values are kept, and keys starting with google. or gcm. are dropped,
                // as are from, message_type and collapse_key; e.g. {title:"Hi", from:"x", count:3
                // as an int} yields {title:"Hi"}.
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String)value);
                }
            }
            message.data = map;
        }
        SimpleArrayMap data = message.data;
        try {
            String title = (String) data.getOrDefault("title", null);
            // A message without a title or without a message returns here, so nothing is shown or
            // stored; image alone may be null.
            if(title == null) return;
            String content = (String) data.getOrDefault("message", null);
            if(content == null) return;
            String image = (String) data.getOrDefault("image", null);
            // fromHtml parses the markup and toString keeps only the text, so "<b>Sale</b>" is
            // shown as "Sale".
            Spanned spannedTitle = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(spannedTitle, "fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)");
            Spanned spannedContent = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(spannedContent, "fromHtml(content, HtmlCo\u2026at.FROM_HTML_MODE_LEGACY)");
            NotificationHelper.showNotification(this, spannedTitle.toString(), spannedContent.toString(), image, 16);
            // Store data in sharedPreference
            final SharedPreferences preferences = this.getApplicationContext().getSharedPreferences("message", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // The stored strings are the raw values with any markup still in them, not the plain
            // text shown in the notification.
            editor.putString("EXTERNAL_TITLE_KEY", title);
            editor.putString("EXTERNAL_MESSAGE_KEY", content);
            editor.putString("EXTERNAL_IMAGE_KEY", image);
            // apply commits in memory at once and writes to disk in the background, without
            // reporting a failure.
            editor.apply();
        }catch (Exception err) {
            // Any exception from parsing, notifying or storing is only printed; if the
            // notification call throws, the preferences are not written.
            err.printStackTrace();
        }
  }


  @Override
  public final void onNewToken(final String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    final String userId = Credentials.userId;
    // With no value in Credentials.userId the new token is not sent anywhere.
    if (userId == null) {
      return;
    }
    final String manufacturer = Build.MANUFACTURER;
    final String model = Build.MODEL;
    final String release = Build.VERSION.RELEASE;
    final int sdkInt = Build.VERSION.SDK_INT;
    final StringBuilder deviceBuilder = new StringBuilder();
    // For example, maker M, model X1, release 14 and SDK 34 give the platform string "M X1,
    // ANDROID 14 (API 34)".
    final String device = deviceBuilder.append(manufacturer).append(' ').append(model).toString();
    final StringBuilder systemBuilder = new StringBuilder();
    final String system = systemBuilder.append("ANDROID ").append(release).append(" (API ").append(sdkInt).append(')').toString();
    final StringBuilder platformBuilder = new StringBuilder();
    final String platform = platformBuilder.append(device).append(", ").append(system).toString();
    final SaveCustomerInput request = new SaveCustomerInput(userId, token, platform);
    final SaveTokenJob job = new SaveTokenJob(this, request, null);
    // The job runs on the service's IO scope, so onNewToken returns without waiting for the save.
    Launcher.launch(this.scope, null, job, 3);
  }
}
