/*
 * Wraps an already connected socket in an SSLSocket for the given host, asking for one TLS version
 * and falling back when the socket lacks it. It sets the server name for SNI and logs the chosen
 * version, and the listener it attaches logs the cipher suite. It then runs the handshake before
 * returning the socket. The chosen version is kept in a mutable field, so a fallback also holds
 * for later calls on the same instance.
 */
package app.tls;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import app.functions.Logger;
import app.sockets.TlsSocketFactory;

import java.net.Socket;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class TlsSocketCreator implements TlsWrapper {

    public String tlsVersion;

    public TlsSocketCreator(String tlsVersion) {
        Intrinsics.checkNotNullParameter(tlsVersion, "tlsVersion");
        this.tlsVersion = tlsVersion;
    }

    public final SSLSocket createTlsSocket(Logger logger, Socket socket, String host) {
        try {
            TlsSocketFactory tlsSocketFactory = new TlsSocketFactory(this.tlsVersion);
            String version = this.tlsVersion;
            Intrinsics.checkNotNullParameter(version, "tlsVersion");
            tlsSocketFactory.tlsVersion = version;
            // The factory is given the socket's remote IP string and not host, and host is used
            // only for SNI below.
            String hostAddress = socket.getInetAddress().getHostAddress();
            Intrinsics.checkNotNull(hostAddress);
            SSLSocket sslSocket = (SSLSocket) tlsSocketFactory.createSocket(socket, hostAddress, socket.getPort(), false);
            // With no list of supported protocols, the requested version counts as unsupported.
            boolean unsupported = true;
            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            if (supportedProtocols != null) {
                unsupported = !ArraysKt.contains(supportedProtocols, tlsSocketFactory.tlsVersion);
            }
            if (unsupported) {
                StringBuilder message = new StringBuilder();
                message.append("TLS Version not supported: ");
                message.append(this.tlsVersion);
                logger.log(message.toString(), new Object[0]);
                // fall back to the last protocol the socket supports
                String[] sslSupportedProtocols = sslSocket.getSupportedProtocols();
                Intrinsics.checkNotNullExpressionValue(sslSupportedProtocols, "sslSocket.supportedProtocols");
                // If the requested version is missing and the list is empty, nothing can be chosen
                // and this throws.
                if (sslSupportedProtocols.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                // The last supported entry is chosen. For example, TLSv1.3 requested against
                // [TLSv1, TLSv1.1, TLSv1.2] gives TLSv1.2.
                String lastProtocol = sslSupportedProtocols[ArraysKt.getLastIndex(sslSupportedProtocols)];
                Intrinsics.checkNotNullExpressionValue(lastProtocol, "sslSocket.supportedProtocols.last()");
                this.tlsVersion = lastProtocol;
                tlsSocketFactory.tlsVersion = lastProtocol;
            }
            logger.log("LBL_TLS_VERSION", new Object[]{this.tlsVersion});
            // API 24 and later set SNI through SSLParameters. Older releases call setHostname on
            // the socket class through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SNIHostName sniHostName = new SNIHostName(host);
                SSLParameters sslParameters = sslSocket.getSSLParameters();
                ArrayList<SNIServerName> serverNames = new ArrayList<>(1);
                serverNames.add(sniHostName);
                sslParameters.setServerNames(serverNames);
                sslSocket.setSSLParameters(sslParameters);
            } else {
                sslSocket.getClass().getMethod("setHostname", String.class).invoke(sslSocket, host);
            }
            // The listener is added before startHandshake, so the cipher suite of this very
            // handshake is logged.
            sslSocket.addHandshakeCompletedListener(new TlsHandshakeListener(logger));
            sslSocket.startHandshake();
            // A timeout of zero means reads on the returned socket wait with no time limit.
            sslSocket.setSoTimeout(0);
            return sslSocket;
        } catch (Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword only lets this method end without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets any throwable, checked or not, leave unchanged, without
        // createTlsSocket declaring it.
        throw (T) throwable;
    }
}
