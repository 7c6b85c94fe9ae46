package s7;

import io.grpc.CallOptions;

/** The io.grpc.CallOptions a stub calls with. */
public final class d_2 {
    public final CallOptions a;

    public d_2(CallOptions options) {
        this.a = options;
    }
}
