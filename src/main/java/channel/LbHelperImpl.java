package channel;

/** Stands in for grpc's ManagedChannelImpl.LbHelperImpl. */
public final class LbHelperImpl {
    public final ManagedChannelImpl channel;
    public boolean refreshedByBalancer;

    /**
     * The channel's name resolver is reached through this reference, as ChannelRunnable kind 4
     * does.
     */
    public LbHelperImpl(ManagedChannelImpl channel) {
        this.channel = channel;
    }
}
