package app.tls;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import app.functions.Logger;

/** Wraps a connection's socket in TLS, sending host as the SNI name. */
public interface TlsWrapper {
    /**
     * The logger is passed in on each call instead of being held by the wrapper.
     */
    SSLSocket createTlsSocket(Logger logger, Socket socket, String host);
}
