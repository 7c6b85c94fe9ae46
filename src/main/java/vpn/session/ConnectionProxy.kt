package vpn.session

import com.jcraft.jsch.Proxy
import com.jcraft.jsch.SocketFactory
import net.rallaro.TunnelConnection
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.Vector

/**
 * Hands the connection's open socket to the SSH client. When an authenticated SSH session ends
 * without being closed by the tunnel, its monitors (listeners) hear that the connection was lost.
 */
class ConnectionProxy(private val connection: TunnelConnection) : Proxy {
    @JvmField
    var listeners: Vector<*> = Vector<Any>()
    @Volatile
    var armed = false

    fun setListeners(listeners: Vector<*>) {
        this.listeners = listeners
    }

    override fun connect(factory: SocketFactory?, host: String?, port: Int, timeout: Int) {
        // The tunnel connection has already opened the socket, so host, port and factory are
        // ignored. Having no socket fails the SSH connect.
        connection.socket ?: throw IOException("Not connected")
    }

    override fun getInputStream(): InputStream = connection.socket.getInputStream()

    override fun getOutputStream(): OutputStream = connection.socket.getOutputStream()

    override fun getSocket(): Socket? = connection.socket

    override fun close() {
        // armed is read and cleared before closing. Listeners hear of a loss at most once per
        // arming, and never after SshTunnel.close has disarmed.
        val lost = armed
        armed = false
        connection.close()
        if (lost) listeners.forEach { (it as ConnectionCallback).connectionLost(null) }
    }
}
