package app.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

/** Blocking stub of com.app.appText.TextService. */
public final class TextServiceStub extends AbstractBlockingStub<TextServiceStub> {
    public TextServiceStub(Channel channel, CallOptions options) {
        super(channel, options);
    }

    /**
     * The stub's with-methods call this to get a copy on the same channel with changed options.
     */
    @Override
    protected TextServiceStub build(Channel channel, CallOptions options) {
        return new TextServiceStub(channel, options);
    }
}
