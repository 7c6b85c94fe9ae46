package provider;

import app.channels.KeyStore;
import app.grpc.StubFactory;

/** The stub factory under the name ConfigClient uses. */
public final class ProviderLambda extends StubFactory {
    public ProviderLambda(KeyStore getGRPCChannel, int kind) {
        super(getGRPCChannel, kind);
    }
}
