package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.gunthercloud.dt2.R

/** Posts the app's notifications on its one channel. */
object NotificationHelper {
    const val CHANNEL_ID = "dt_channel"

    /** A notification that opens the app. */
    @JvmStatic
    fun builder(context: Context, title: String?, message: String?, intent: Intent?): NotificationCompat.Builder {
        // Channels exist only from API 26. Creating one with an existing ID changes nothing but
        // its name, so running this on every build does no harm.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // With no intent given, the app's launch intent is used. That intent is null when the
        // package has no launcher activity.
        val open = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
    }

    /**
     * Posts a notification that closes when tapped, with the image at [imageUrl] as its big picture when
     * it loads (the caller runs in the background); [defaultsMask] tells which arguments the caller left out.
     */
    @JvmStatic
    fun showNotification(context: Context, title: String?, message: String?, imageUrl: String?, defaultsMask: Int) {
        val builder = builder(context, title, message, null).setAutoCancel(true)
        if (imageUrl != null) {
            try {
                // submit().get() blocks until the image loads, so this must run off the main
                // thread. If loading fails, the big-text style stays.
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(Glide.with(context).asBitmap().load(imageUrl).submit().get()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val notification = builder.build()
        try {
            // The ID is the current time cut to an int, so each call posts a new notification
            // rather than replacing the last one. A refused post is only logged.
            NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
