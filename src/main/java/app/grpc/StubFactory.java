package app.grpc;

import app.channels.GetGRPCChannel;
import app.messaging.NotificationServiceStub;
import app.proto.TextServiceStub;

import configrpc.ConfigServiceStub;

import io.grpc.CallOptions;

import kotlin.jvm.functions.Function0;

/** Makes a blocking stub on the channel: kind 1 text service, 2 config service, 3 notification service. */
public final class StubFactory implements Function0 {
    private final GetGRPCChannel getGRPCChannel;
    private final int kind;

    public StubFactory(GetGRPCChannel getGRPCChannel, int kind) {
        this.getGRPCChannel = getGRPCChannel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 1 or 2, including 0, gives a notification stub.
        switch (kind) {
            case 1:
                // Each call builds a new stub and asks getGRPCChannel for its channel again.
                return new TextServiceStub(getGRPCChannel.getChannel(), CallOptions.DEFAULT);
            case 2:
                return new ConfigServiceStub(getGRPCChannel.getChannel(), CallOptions.DEFAULT);
            default:
                return new NotificationServiceStub(getGRPCChannel.getChannel(), CallOptions.DEFAULT);
        }
    }
}
