/*
 * Tunnel connection whose socket comes from the inherited connect, called with the stored routing
 * context, dispatcher and TLS setting. connectSocket stores the result in the inherited socket
 * field and returns it through getSocket.
 */
package net.rallaro;

import app.tls.TlsConfig;
import app.tls.TlsWrapper;

import java.net.Socket;

import routing.RoutingContext;

import dispatch.ConnectionPlan;
import dispatch.Dispatcher;

public final class SocketConnector extends TunnelConnection {
    public final Dispatcher route;
    public final TlsWrapper tls;
    public final RoutingContext address;

    public SocketConnector(ConnectionPlan plan, int timeout, boolean failFast, RoutingContext address, Dispatcher route, TlsConfig tls) {
        super(plan, timeout, failFast);
        this.address = address;
        this.route = route;
        this.tls = tls;
    }

    @Override
    public final Socket connectSocket() {
        this.socket = connect(this.address, this.route, this.tls);
        return this.getSocket();
    }
}
