/*
 * Marks the current session inactive, closes it in a separate coroutine, waits for the connection
 * job to end, then clears the session and announces the disconnect.
 */
package vpn.control

import android.app.Service
import com.sshlib.service.VpnServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ipc.MessageType as VpnMessage
import vpn.session.closeSession

suspend fun VpnDisconnectCoroutine(service: Service) {

    VpnServiceManager.session?.let {

        it.active = false

        // closeSession runs in its own scope, so this coroutine does not wait for it. The wait
        // below is only for connectionJob.
        CoroutineScope(Dispatchers.Default).launch {
            closeSession(it)
        }
    }

    withContext(Dispatchers.IO) {
        VpnWaitCoroutine()
    }

    // The session is cleared only after the connect job has ended, so that job's session calls
    // never see null while it runs.
    VpnServiceManager.session = null

    VpnServiceManager.stateNotifier.post("DISCONNECTED")
    VpnMessage.MSG_STATE_STOP_SUCCESS.send(service)
    VpnServiceManager.logger.log("LBL_DISCONNECTED")
}
