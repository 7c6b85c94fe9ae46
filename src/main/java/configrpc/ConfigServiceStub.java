package configrpc;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

/** Blocking stub of com.app.config.ConfigService. */
public final class ConfigServiceStub extends AbstractBlockingStub<ConfigServiceStub> {
    public ConfigServiceStub(Channel channel, CallOptions options) {
        super(channel, options);
    }

    /**
     * grpc calls this to make each derived stub with new options; this stub is left unchanged.
     */
    @Override
    protected ConfigServiceStub build(Channel channel, CallOptions options) {
        return new ConfigServiceStub(channel, options);
    }
}
