package app.channels;

import io.grpc.Channel;

/** Gives the backend's gRPC channel. */
public interface GetGRPCChannel {
    /**
     * ConfigClient hands this getter to the StubFactory behind its lazy service.
     */
    Channel getChannel();
}
