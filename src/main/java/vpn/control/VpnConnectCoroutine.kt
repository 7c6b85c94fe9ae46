/*
 * Runs the connect sequence on shared VpnServiceManager state: connect the session, authenticate
 * it, retry the tunnel every two seconds, then start it and announce the connected state.
 */
package vpn.control

import com.sshlib.service.DtVpnService
import com.sshlib.service.VpnServiceManager
import kotlinx.coroutines.delay
import app.ipc.MessageType as VpnMessage

suspend fun VpnConnectCoroutine(service: DtVpnService) {

    // running is set first so the retry loop can run. A failed connect returns with running still
    // true and posts no state.
    VpnServiceManager.running = true

    // With no session, connect and authenticate are skipped and the code goes straight to the
    // tunnel loop.
    VpnServiceManager.session?.let { session ->
        val connected = session.connect()
        if (!connected) {
            return
        }
    }

    VpnServiceManager.session?.let { session ->
        val authResult = session.authenticate()
        if (!authResult) {
            // AUTH_ERROR is posted only while running, so a disconnect during authentication ends
            // the connect without a message.
            if (VpnServiceManager.running) {
                VpnServiceManager.stateNotifier.post("AUTH_ERROR")
                VpnServiceManager.notifyChanged()
            }
            return@VpnConnectCoroutine
        }
    }

    while (VpnServiceManager.running) {
        val result = runCatching {
            // A null tunnelConfig throws inside runCatching, which makes the loop retry every 2000
            // ms until running is cleared.
            service.establishTunnel(VpnServiceManager.tunnelConfig!!)
        }
        if (result.isSuccess) {
            break
        }
        delay(2000)
    }

    // A disconnect that cleared running ended the loop: nothing succeeded.
    if (!VpnServiceManager.running) return
    VpnServiceManager.session?.startTunnel()
    VpnMessage.MSG_STATE_START_SUCCESS.send(service)
    VpnServiceManager.logger.log("LBL_VPN_ESTABLISHED")
    VpnServiceManager.stateNotifier.post("CONNECTED")
    VpnServiceManager.notifyChanged()
}
