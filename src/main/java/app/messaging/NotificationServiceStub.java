package app.messaging;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

/** The blocking stub of the backend's notification service. */
public final class NotificationServiceStub extends AbstractBlockingStub<NotificationServiceStub> {
    /**
     * Options such as deadlines go through the withX calls, which return a new stub through build.
     */
    public NotificationServiceStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected final NotificationServiceStub build(Channel channel, CallOptions callOptions) {
        // Each call returns a new stub built from the given channel and options, not
        // from this instance's channel.
        return new NotificationServiceStub(channel, callOptions);
    }
}
