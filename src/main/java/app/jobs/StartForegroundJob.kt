/*
 * Moves the limiter service into the foreground and wires up its broadcast receiver. run loads the
 * texts on the IO dispatcher, stores them on the service and reads them back. It builds an ongoing
 * notification titled with the validating-access text, starts the foreground state, runs
 * CheckStateJob, and registers a LimiterReceiver for DT_ACTION_ACTIVITY.
 */
package app.jobs

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.category.AppTextList
import app.coroutines.AppDispatchers
import app.notify.NotificationFactory
import com.quatanix.presenter.services.LimiterAndroidService
import kotlinx.coroutines.withContext

class StartForegroundJob(
    private val service: LimiterAndroidService,
    private val intent: Intent
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(service: LimiterAndroidService, intent: Intent, completion: kotlin.coroutines.Continuation<*>?) : this(service, intent)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        service.texts = withContext(AppDispatchers.io) { LoadListJob(service).run() } as AppTextList

        val texts = service.texts
        var title: Spanned? = null
        if (texts != null) {
            val item = texts.findOrDefault("LBL_VALIDATING_ACCESS", "Validando seu acesso...")
            val value = item.value
            // The text is parsed as HTML, so markup inside it shows as formatting in the title.
            title = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        val notification = NotificationFactory.create(service, title.toString(), "", null, intent)
        // Not auto-cancelled, alert only once, ongoing
        notification.setAutoCancel(false)
        notification.setOnlyAlertOnce(true)
        notification.setOngoing(true)

        // The notification and foreground start come before CheckStateJob, so even a service that
        // is then torn down has entered the foreground first.
        service.startForeground(1558, notification.build())
        withContext(AppDispatchers.io) {
            CheckStateJob(service).run()
        }

        // The null check keeps a repeated run from registering a second receiver on the same
        // service.
        if (service.receiver == null) {
            val receiver = LimiterReceiver(service, service)
            service.receiver = receiver
            val filter = IntentFilter("DT_ACTION_ACTIVITY")
            // Only this app's own broadcasts may reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else service.registerReceiver(receiver, filter)
        }
    }
}
