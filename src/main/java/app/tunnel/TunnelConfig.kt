package app.tunnel

/** The VPN interface the engine sets up once the SSH session is authenticated. */
class TunnelConfig(val address: String = "10.0.0.2", val dnsServer: String = "8.8.8.8", val mtu: Int = 1500) {
    /** The settings the tunnel is set up with. */
    fun loadConfig(): TunnelConfig = this
}
