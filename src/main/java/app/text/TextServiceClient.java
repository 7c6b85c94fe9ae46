package app.text;

import app.grpc.StubFactory;
import app.proto.BaseState;

import d8.i_2;

public final class TextServiceClient extends BaseState {
    public final i_2 stub;

    /**
     * The channel argument must not be null; the stub is produced from the factory and read later
     * through getValue.
     */
    public TextServiceClient(u2.a_2 getGRPCChannel) {
        super();
        o5.b_2.i("getGRPCChannel", getGRPCChannel);
        StubFactory factory = new StubFactory(getGRPCChannel, 1);
        this.stub = new i_2(factory);
    }
}
