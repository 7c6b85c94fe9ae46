package vpn.session

import com.sshlib.service.VpnServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs when the session's connection is up: a socket that came up after the session was stopped is closed. */
class TunnelStateListener(private val session: VpnSessionManager) : Runnable {
    override fun run() {
        // A session that is no longer active is closed, because its connection came up too late to
        // be used.
        if (!session.active) session.close()
    }
}

/** Runs when the session's connection closes: the SSH tunnel over it closes too. */
class TunnelCloseHandler(private val session: VpnSessionManager) : Runnable {
    override fun run() = session.close()
}

/** The SSH session's monitor: a session lost while still wanted makes the engine connect again. */
class ConnectionCallback(private val session: VpnSessionManager) {
    fun connectionLost(reason: Throwable?) {
        // Only an active session reconnects, so a loss during a deliberate stop does nothing.
        if (session.active) VpnServiceManager.reconnect()
    }
}

/** Closes the session's SSH tunnel and connection, returning once they are closed. */
suspend fun closeSession(session: VpnSessionManager) = withContext(Dispatchers.IO) { session.close() }
