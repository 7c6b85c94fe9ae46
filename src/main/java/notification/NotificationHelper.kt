package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.gunthercloud.dt2.R

/** Posts the app's notifications on its one channel. */
object NotificationHelper {
    const val CHANNEL_ID = "dt_channel"

    /** A notification that opens the app; the image URL is kept for the app's own message dialog. */
    @JvmStatic
    fun builder(context: Context, title: String?, message: String?, intent: Intent?): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
    }

    /** Posts a notification that closes when tapped; [defaultsMask] tells which arguments the caller left out. */
    @JvmStatic
    fun showNotification(context: Context, title: String?, message: String?, imageUrl: String?, defaultsMask: Int) {
        val notification = builder(context, title, message, null).setAutoCancel(true).build()
        try {
            NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
