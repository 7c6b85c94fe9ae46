package z7;

import io.grpc.stub.ClientCalls;

/** ClientCalls; a = blockingUnaryCall. */
public final class f_2 {
    private f_2() {
    }

    public static Object a(s7.f_2 channel, s7.h1_2 method, s7.d_2 options, Object request) {
        return ClientCalls.blockingUnaryCall(channel.a, method.a, options.a, request);
    }
}
