package s7;

import io.grpc.Channel;

/** The io.grpc.Channel a stub calls on. */
public final class f_2 {
    public final Channel a;

    public f_2(Channel channel) {
        this.a = channel;
    }
}
