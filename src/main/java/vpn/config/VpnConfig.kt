package vpn.config

import app.functions.Logger
import app.tls.TlsConfig
import com.sshlib.service.DtVpnService
import dispatch.ConnectionPlan
import dispatch.Dispatcher
import net.rallaro.TunnelConnection
import net.rallaro.SocketConnector
import org.json.JSONObject
import payload.Payload
import routing.RoutingContext
import vpn.VpnHolder

/**
 * A session's server settings, read from the config JSON the app hands the engine (app.model.ConfigItem):
 * proxyHost and proxyPort when a proxy is set, else serverHost and serverPort,
 * auth.username, auth.password; optional sni (TLS with that SNI name), tlsVersion (default TLSv1.2)
 * and payload (written before SSH starts).
 */
class VpnConfig(json: String, private val service: DtVpnService, private val logger: Logger) {
    private val data = JSONObject(json)
    /**
     * A set proxyHost wins, and proxyPort is then required, since getInt throws JSONException when
     * it is missing. Without a proxy, serverHost and serverPort are both required.
     */
    val endpoint = text(data, "proxyHost")?.let { Endpoint(it, data.getInt("proxyPort")) }
        ?: Endpoint(data.getString("serverHost"), data.getInt("serverPort"))
    /**
     * auth is required; a missing username or password becomes empty.
     */
    val options = data.getJSONObject("auth").let { Options(text(it, "username") ?: "", text(it, "password") ?: "") }

    fun createConnection(): TunnelConnection = SocketConnector(
        ConnectionPlan(logger, text(data, "payload")?.let(::Payload)), endpoint.timeout(), false,
        RoutingContext(endpoint.host, endpoint.port, text(data, "sni")), Dispatcher(VpnHolder(service)),
        TlsConfig(text(data, "tlsVersion") ?: "TLSv1.2"),
    )

    /**
     * Absent, JSON null and empty all read as null, so an empty proxyHost falls back to the
     * server.
     */
    private fun text(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.getString(key).ifEmpty { null }

    class Endpoint(val host: String, val port: Int) {
        /**
         * 15 000 ms, used for the SSH connect as well.
         */
        fun timeout() = 15_000
    }

    class Options(val username: String, val password: String)
}
