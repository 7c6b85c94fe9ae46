/*
 * Logs the negotiated cipher suite under the LBL_TLS_ALGORITHM label each time a TLS handshake
 * completes. TlsSocketCreator adds one of these to each socket it makes, before starting that
 * socket's handshake.
 */
package app.tls;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

import kotlin.jvm.internal.Intrinsics;
import app.functions.Logger;

public final class TlsHandshakeListener implements HandshakeCompletedListener {

    public final Logger log;

    public TlsHandshakeListener(Logger logger) {
        this.log = logger;
    }

    @Override
    public final void handshakeCompleted(HandshakeCompletedEvent handshakeCompletedEvent) {
        Intrinsics.checkNotNullParameter(handshakeCompletedEvent, "handshakeCompletedEvent");
        Logger logger = this.log;
        String cipherSuite = handshakeCompletedEvent.getSession().getCipherSuite();
        // The suite is checked for null before logging, so a session without one fails here
        // instead of logging null.
        Intrinsics.checkNotNullExpressionValue(cipherSuite, "handshakeCompletedEvent.session.cipherSuite");
        logger.log("LBL_TLS_ALGORITHM", new Object[]{cipherSuite});
    }
}
