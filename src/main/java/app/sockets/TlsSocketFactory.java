package app.sockets;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** Wraps a connected socket in TLS, enabling only tlsVersion when the platform supports it. */
public final class TlsSocketFactory {
    public String tlsVersion;

    public TlsSocketFactory(String tlsVersion) {
        this.tlsVersion = tlsVersion;
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // autoClose decides whether closing the TLS socket also closes the plain socket it wraps.
        SSLSocket sslSocket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, host, port, autoClose);
        // When tlsVersion is unsupported or null, the socket keeps the platform's default enabled
        // protocols instead of failing.
        if (Arrays.asList(sslSocket.getSupportedProtocols()).contains(tlsVersion)) {
            sslSocket.setEnabledProtocols(new String[]{tlsVersion});
        }
        return sslSocket;
    }
}
