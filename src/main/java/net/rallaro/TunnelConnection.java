package net.rallaro;

import app.tls.TlsWrapper;

import dispatch.ConnectionPlan;
import dispatch.Dispatcher;

import java.io.IOException;
import java.net.Socket;

import routing.RoutingContext;

/**
 * The connection a VPN session's SSH runs over: a socket opened through the route, wrapped in TLS
 * when the address names an SNI host, with the plan's payload written. The state listener runs once
 * the socket is up, the close handler once it is closed.
 */
public abstract class TunnelConnection {
    public final ConnectionPlan plan;
    // read timeout (ms) while TLS and the payload are set up
    public final int timeout;
    public final boolean failFast;
    public volatile Socket socket;
    public volatile boolean ready;
    public Runnable stateListener;
    public Runnable closeHandler;
    private volatile Socket plainSocket;
    private int connectTimeout;

    public TunnelConnection(ConnectionPlan plan, int timeout, boolean failFast) {
        this.plan = plan;
        this.timeout = timeout;
        this.failFast = failFast;
    }

    public abstract Socket connectSocket();

    public Socket getSocket() {
        return socket;
    }

    /** Opens the connection unless it is open; connectTimeout (ms) bounds the socket's connect. */
    public final void connect(int connectTimeout) {
        // A second call while open does nothing.
        if (ready) {
            return;
        }
        // The value is stored before connectSocket so the route's open below can use it.
        this.connectTimeout = connectTimeout;
        connectSocket();
        // ready is set and the listener runs only if connectSocket returns; an exception leaves
        // ready false.
        ready = true;
        // stateListener must be set before the first connect.
        stateListener.run();
    }

    public final Socket connect(RoutingContext address, Dispatcher route, TlsWrapper tls) {
        try {
            Socket opened = route.open(address, connectTimeout, failFast);
            // The plain socket is kept before TLS so close can still shut it if the handshake or
            // payload write fails.
            plainSocket = opened;
            // The read timeout is set before TLS and the payload, so a stalled handshake or write
            // fails instead of hanging.
            opened.setSoTimeout(timeout);
            if (address.sni != null) {
                opened = tls.createTlsSocket(plan.logger, opened, address.sni);
            }
            plan.write(opened);
            return opened;
        } catch (IOException | InterruptedException e) {
            // Checked exceptions are rethrown as they are, without wrapping or being declared.
            throw TunnelConnection.<RuntimeException>sneakyThrow(e);
        }
    }

    public void close() {
        Socket opened = plainSocket;
        Socket current = socket;
        // The fields are cleared first, so a repeated close finds nothing and returns.
        ready = false;
        plainSocket = null;
        socket = null;
        // If the connection never opened or is already closed, the close handler does not run.
        if (opened == null) {
            return;
        }
        try {
            // The outer socket is closed first, then the plain one beneath it.
            if (current != null) {
                current.close();
            }
            opened.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        // This runs even when closing threw, so closeHandler must be set.
        closeHandler.run();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
