package vpn.session

import com.jcraft.jsch.JSch
import com.jcraft.jsch.JSchException
import com.jcraft.jsch.Session
import vpn.config.VpnConfig
import java.util.Vector

/**
 * A session's SSH client, shaped like trilead's Connection: JSch runs SSH over the socket that the
 * proxy hands over and authenticates with the options' user and password.
 */
class SshTunnel(private val endpoint: VpnConfig.Endpoint, private val options: VpnConfig.Options) {
    var proxy: ConnectionProxy? = null
    val listeners = Vector<ConnectionCallback>()
    val sessionHandle: ConnectionProxy? get() = proxy
    val statusSink: ConnectionProxy? get() = proxy
    @Volatile
    private var session: Session? = null

    /** True once the server accepted the password, false when it refused it. */
    fun authenticate(): Boolean {
        // proxy must be set before this call, or it throws NullPointerException.
        val connectionProxy = proxy!!
        val session = JSch().getSession(options.username, endpoint.host, endpoint.port)
        session.setPassword(options.password)
        session.setConfig("StrictHostKeyChecking", "no")
        session.setProxy(connectionProxy)
        // The session is stored before connect, so close() can disconnect one that is still
        // connecting.
        this.session = session
        try {
            session.connect(endpoint.timeout())
        } catch (e: JSchException) {
            // Only a refused login returns false; any other failure propagates.
            if (e.message?.startsWith("Auth fail") == true) return false
            throw e
        }
        // The proxy is armed only after login, so a drop before that reports no loss.
        connectionProxy.armed = true
        return true
    }

    fun close() {
        // This disarms first, so a proxy close after this point tells no listener of a loss.
        proxy?.armed = false
        session?.disconnect()
        session = null
    }
}
