/*
 * Runs one SSH-based VPN session over a TunnelConnection and an SshTunnel built from the config.
 * startTunnel runs connect on the IO dispatcher. connectWithRetry waits for the network, opens the
 * connection and retries after failures. authenticate then runs the tunnel login, and each failed
 * login goes through checkAuthentication, which closes the tunnel, reconnects and tries again. The
 * active flag gates every retry, and each stage reports a status message to the service and a
 * label to the logger.
 */
package vpn.session

import app.ipc.MessageType as StatusMessage
import com.sshlib.service.DtVpnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import vpn.config.VpnConfig
import vpn.control.DtVpnServiceRef
import v6.MessageLog
import net.rallaro.TunnelConnection
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.Vector
import java.util.concurrent.CancellationException

class VpnSessionManager(
    private val service: DtVpnServiceRef, private val logger: MessageLog, var config: VpnConfig,
) {
    /**
     * Set true only by connect here; once false, connectWithRetry returns false at once and
     * checkAuthentication reports an auth failure.
     */
    var active = false
    /**
     * Built once from the config at construction, so assigning a new config later does not rebuild
     * the connection or tunnel.
     */
    private val connection: TunnelConnection = config.createConnection()
    private val tunnel: SshTunnel = SshTunnel(config.endpoint, config.options)

    /**
     * A null value counts as online at the first check in waitForNetwork but as offline inside its
     * poll loop.
     */
    var networkAvailable: (() -> Boolean)? = null
    var networkProbe: (() -> Boolean)? = null
    var pendingJob: Job? = null

    init {
        // The state and close listeners are set before registerCallbacks, which locks on the same
        // tunnel monitor as the proxy assignment.
        connection.stateListener = TunnelStateListener(this)
        connection.closeHandler = TunnelCloseHandler(this)
        synchronized(tunnel) { tunnel.proxy = ConnectionProxy(connection) }
        registerCallbacks()
    }

    /**
     * Exceptions are printed and dropped, and connect's Boolean result is discarded.
     */
    suspend fun startTunnel() {
        try {
            withContext(Dispatchers.IO) { this@VpnSessionManager.connect() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * authenticate and this method call each other, so logins repeat until one succeeds or active,
     * ready or a fresh connect fails; attempt 0 reconnects with no delay.
     */
    private suspend fun checkAuthentication(): Boolean {
        tunnel.close()
        if (!active || !connection.ready || !connectWithRetry(0)) {
            StatusMessage.MSG_STATE_AUTH_FAILED.send(service as DtVpnService)
            return false
        }
        return authenticate()
    }

    private fun registerCallbacks() {
        synchronized(tunnel) {
            // Appends to the tunnel's shared list, and sessionHandle, if present, receives that
            // same list object.
            tunnel.listeners.addElement(ConnectionCallback(this))
            tunnel.sessionHandle?.setListeners(tunnel.listeners)
            // The status sink gets its own copy of the listener list
            tunnel.statusSink?.listeners = tunnel.listeners.clone() as Vector<*>
        }
    }

    suspend fun authenticate(): Boolean {
        StatusMessage.MSG_STATE_AUTH.send(service as DtVpnService)
        logger.log("LBL_STATE_AUTH")

        val authSuccess = try {
            runInterruptible(Dispatchers.IO) { tunnel.authenticate() }
        } catch (e: Exception) {
            // An interrupted blocking login ends with false and no retry, while any other failure
            // reconnects through checkAuthentication.
            if (e.cause is InterruptedIOException) {
                return false
            }
            logger.log("LBL_AUTHENTICATION_FAILED_TEXT")
            return checkAuthentication()
        }

        if (authSuccess) {
            StatusMessage.MSG_STATE_AUTH_SUCCESS.send(service as DtVpnService)
            logger.log("LBL_AUTHENTICATION_SUCCESS")
            return true
        }
        logger.log("LBL_AUTHENTICATION_FAILED_TEXT")
        return checkAuthentication()
    }

    // ========================================
    // Connection Management
    // ========================================
    suspend fun connect(): Boolean {
        active = true
        try {
            return connectWithRetry(0)
        } catch (e: Exception) {
            return false
        }
    }

    private suspend fun connectWithRetry(attempt: Int): Boolean {
        if (!active) return false

        // Attempt 0 connects at once, and every later attempt waits 3 s first, so the first retry
        // after a failure starts 3000 ms later.
        if (attempt >= 1) {
            val waitTime = 3
            logger.log("LBL_RECONNECTING_IN", waitTime)
            delay(waitTime * 1000L)
        }

        waitForNetwork()

        StatusMessage.MSG_STATE_STARTING.send(service as DtVpnService)
        logger.log("LBL_STATE_CONNECTING")

        return try {
            runInterruptible(Dispatchers.IO) {
                connection.connect(config.endpoint.timeout())
            }
            true
        } catch (e: SocketTimeoutException) {
            logger.log("LBL_ERROR", e.message)
            // Retries recurse with no attempt cap, so they continue until a connect succeeds, an
            // interrupt or cancellation ends them, or active turns false.
            connectWithRetry(attempt + 1)
        } catch (e: InterruptedIOException) {
            // Interrupts and cancellation close the tunnel and end the chain with false instead of
            // retrying.
            tunnel.close()
            false
        } catch (e: InterruptedException) {
            tunnel.close()
            false
        } catch (e: CancellationException) {
            tunnel.close()
            false
        } catch (e: Exception) {
            tunnel.close()
            val errorMessage = e.message ?: "Failed to create SSH connection"
            logger.log("LBL_ERROR", errorMessage)
            connectWithRetry(attempt + 1)
        }
    }

    private suspend fun waitForNetwork() {
        // A null networkAvailable counts as online; while offline this polls every 300 ms.
        var wasOffline =
            !(networkAvailable?.invoke() ?: true)

        if (!wasOffline) return

        StatusMessage.MSG_STATE_NO_NETWORK.send(service as DtVpnService)
        StatusMessage.MSG_STATE_NO_NETWORK.sendDirect(service as DtVpnService)
        logger.log("LBL_STATE_NO_NETWORK")

        while (wasOffline) {
            delay(300)

            val isNowAvailable =
                networkAvailable?.invoke() ?: false

            // wasOffline never changes inside the loop, so this returns on the first poll that
            // reports the network available.
            if (isNowAvailable && wasOffline) {
                return
            }
        }
    }

    /** Closes the SSH tunnel and its connection. */
    fun close() {
        // Closes the tunnel before its underlying connection.
        tunnel.close()
        connection.close()
    }
}
