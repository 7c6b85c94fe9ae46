package app.notify

import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationCompat
import notification.NotificationHelper

/** Builds the foreground notification of a service. */
object NotificationFactory {
    /**
     * Returns the builder unbuilt, so the caller can still add to it before building.
     */
    @JvmStatic
    fun create(service: Service, title: String?, message: String?, imageUrl: String?, intent: Intent?): NotificationCompat.Builder =
        NotificationHelper.builder(service, title, message, intent)
}
