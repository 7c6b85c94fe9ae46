package channel;

import io.grpc.NameResolver;
import io.grpc.SynchronizationContext;

/** Stands in for the parts of grpc's ManagedChannelImpl that the code reads. */
public final class ManagedChannelImpl {
    public final SynchronizationContext syncContext;
    /**
     * ChannelRunnable kind 4 calls refresh on this resolver.
     */
    public final NameResolver nameResolver;

    public ManagedChannelImpl(SynchronizationContext syncContext, NameResolver nameResolver) {
        this.syncContext = syncContext;
        this.nameResolver = nameResolver;
    }
}
