package app.suppliers;

import app.channels.KeyStore;
import app.grpc.StubFactory;

/** The stub factory under the name NotificationClient uses. */
public final class ChannelSupplier extends StubFactory {
    public ChannelSupplier(KeyStore getGRPCChannel, int kind) {
        super(getGRPCChannel, kind);
    }
}
