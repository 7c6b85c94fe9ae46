/*
 * Checks whether the current account has gone over its connection limit, and stops the limiter
 * service when it has or when the check cannot run. run reads the settings through the service's
 * lazy repository and takes the username from them or from the user loader. It builds a connection
 * for the check URL, counts connections on the IO dispatcher, and then decides whether to stop.
 */
package app.jobs

import android.content.Context
import android.content.Intent
import app.bootstrap.ServiceFactory
import app.repo.ConfigProvider
import app.coroutines.AppDispatchers
import app.data.DataSourceLoader
import app.device.DeviceId
import app.ipc.MessageType
import app.model.ConfigItem
import com.quatanix.presenter.LimiterActivity
import com.quatanix.presenter.services.LimiterAndroidService
import kotlinx.coroutines.withContext

/**
 * Implements a suspending function of a CoroutineScope, so the job can be handed to code that
 * expects one; invoke ignores the scope and just runs run.
 */
class AccessCheckJob(
    private val service: LimiterAndroidService,
    private val receiver: LimiterReceiver,
    private val appContext: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(service: LimiterAndroidService, receiver: LimiterReceiver, appContext: Context, completion: kotlin.coroutines.Continuation<*>?) :
        this(service, receiver, appContext)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // A value that is not a ConfigProvider throws ClassCastException here, which the catch
            // below turns into tearDown.
            val dataService = service.lazyLimiterRepository.value as ConfigProvider
            val appSettings = dataService.load() as ConfigItem?

            // Fall back to the stored account when the settings carry no username
            var username = appSettings?.auth?.username
            if (username == null) {
                username = (service.lazyUserLoader.value as DataSourceLoader).load()?.username
            }

            val checkUserUrl = appSettings?.urlCheckUser

            // Both values are needed for the request: a username of "" or a missing check URL
            // tears the service down before any network call is made.
            if (username.isNullOrEmpty() || checkUserUrl == null) {
                receiver.secondaryService.tearDown()
                return
            }

            val connection = ServiceFactory.buildConnection(
                checkUserUrl,
                username,
                DeviceId.of(receiver.secondaryService)
            )
            // The count is fetched on AppDispatchers.io, so the caller's thread does not wait on
            // the network.
            val count = withContext(AppDispatchers.io) {
                fetchConnectionCount(connection)
            }

            // The check is strictly greater than: used 3 with limit 3 keeps running, and used 4
            // with limit 3 stops. Within the limit, nothing changes.
            if (count.used > count.limit) {
                MessageType.MSG_STATE_STOP.send(appContext)
                // While the task is still present, the blocking screen is opened and the service
                // is torn down. Once the task has been removed, the receiver shows the limit
                // message instead.
                if (!service.taskRemoved) {
                    val intent = Intent(appContext, LimiterActivity::class.java)
                    // NEW_TASK is required when starting an activity from the application context
                    // rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appContext.startActivity(intent)
                    receiver.secondaryService.tearDown()
                } else {
                    LimiterReceiver.showLimitMessage(receiver, appContext)
                }
            }
        } catch (t: Throwable) {
            // A failure in loading, casting or counting ends the same way as missing data.
            t.printStackTrace()
            receiver.secondaryService.tearDown()
        }
    }
}
