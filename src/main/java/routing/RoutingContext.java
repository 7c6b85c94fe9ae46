package routing;

/** Where a connection goes: host and port, and the SNI host name when it is wrapped in TLS (null: plain). */
public final class RoutingContext {
    public final String host;
    public final int port;
    public final String sni;

    public RoutingContext(String host, int port, String sni) {
        this.host = host;
        this.port = port;
        // A null sni means a plain connection. port is not range-checked here.
        this.sni = sni;
    }
}
