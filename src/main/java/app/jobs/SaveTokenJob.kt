package app.jobs

import app.notification.NotificationClient
import app.notification.SaveCustomerInput
import com.quatanix.presenter.services.DtFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Registers a new push token with the backend (NotificationService/saveCustomer); a failure is only logged. */
class SaveTokenJob(private val service: DtFirebaseMessagingService, private val request: SaveCustomerInput, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (service.lazyNotificationClient.value as NotificationClient).saveCustomer(request)
        } catch (e: Exception) {
            // The failure is swallowed so the messaging service keeps running; the token is not
            // retried here.
            e.printStackTrace()
        }
    }
}
