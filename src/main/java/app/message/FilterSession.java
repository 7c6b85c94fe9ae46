package app.message;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

public final class FilterSession extends AbstractBlockingStub<FilterSession> {
    public FilterSession(Channel actionContext, CallOptions options) {
        super(actionContext, options);
    }

    @Override
    protected final FilterSession build(Channel channel,
                                       CallOptions options) {
        // Each call returns a new session, with the channel serving as its ActionContext.
        return new FilterSession(channel, options);
    }
}
