package app.message;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

public final class FilterSession extends AbstractBlockingStub<FilterSession> {
    public FilterSession(Channel channel, CallOptions options) {
        super(channel, options);
    }

    @Override
    protected final FilterSession build(Channel channel,
                                       CallOptions options) {
        // Each call returns a new session on the given channel and options.
        return new FilterSession(channel, options);
    }
}
