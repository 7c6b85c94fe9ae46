package app.tls;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

import checks.Assertions;
import app.functions.Logger;

/**
 * Logs the negotiated cipher suite after each handshake completes; a null event or cipher suite
 * makes the assertions throw.
 */
public final class TlsHandshakeListener implements HandshakeCompletedListener {

    public final Logger log;

    public TlsHandshakeListener(Logger logger) {
        this.log = logger;
    }

    @Override
    public final void handshakeCompleted(HandshakeCompletedEvent handshakeCompletedEvent) {
        Assertions.checkParameterIsNotNull("handshakeCompletedEvent", handshakeCompletedEvent);
        Logger logger = this.log;
        String cipherSuite = handshakeCompletedEvent.getSession().getCipherSuite();
        Assertions.checkExpressionValueIsNotNull("handshakeCompletedEvent.session.cipherSuite", cipherSuite);
        logger.log("LBL_TLS_ALGORITHM", new Object[]{cipherSuite});
    }
}
