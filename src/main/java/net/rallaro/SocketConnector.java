package net.rallaro;

import app.tls.TlsConfig;
import app.tls.TlsWrapper;

import java.net.Socket;

import routing.RoutingContext;

import dispatch.ConnectionPlan;
import dispatch.Dispatcher;

/**
 * Opens the socket with the stored address, route and options, keeps it in the inherited socket
 * field, and returns it through getSocket().
 */
public final class SocketConnector extends ExecutorHolder {
    public final Dispatcher route;
    public final TlsWrapper options;
    public final RoutingContext address;

    public SocketConnector(ConnectionPlan plan, int timeout, boolean failFast, RoutingContext address, Dispatcher route, TlsConfig options) {
        super(plan, timeout, failFast);
        this.address = address;
        this.route = route;
        this.options = options;
    }

    @Override
    public final Socket connectSocket() {
        this.socket = connect(this.address, this.route, this.options);
        return this.getSocket();
    }
}
