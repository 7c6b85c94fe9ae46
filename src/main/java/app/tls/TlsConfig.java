package app.tls;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import app.functions.Logger;

/** A connection's TLS: one TlsSocketCreator for all its sockets, so a version fallback holds on reconnect. */
public final class TlsConfig implements TlsWrapper {
    public final TlsSocketCreator creator;

    public TlsConfig(String tlsVersion) {
        // The creator is built once per config and shared by every createTlsSocket call.
        this.creator = new TlsSocketCreator(tlsVersion);
    }

    @Override
    public SSLSocket createTlsSocket(Logger logger, Socket socket, String host) {
        return creator.createTlsSocket(logger, socket, host);
    }
}
