package d;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

import java.util.concurrent.TimeUnit;

/** A blocking gRPC stub as the compiled calls use it: h = channel, i = call options, i(n, unit) = withDeadlineAfter. */
public abstract class g0_2<S extends g0_2<S>> extends AbstractBlockingStub<S> {
    public final s7.f_2 h;
    public final s7.d_2 i;

    protected g0_2(Channel channel, CallOptions options) {
        super(channel, options);
        this.h = new s7.f_2(channel);
        this.i = new s7.d_2(options);
    }

    public final S i(long amount, TimeUnit unit) {
        return withDeadlineAfter(amount, unit);
    }
}
