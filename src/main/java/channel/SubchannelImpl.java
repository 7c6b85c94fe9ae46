package channel;

import io.grpc.LoadBalancer;

import java.util.List;

/** Stands in for grpc's ManagedChannelImpl.SubchannelImpl. */
public abstract class SubchannelImpl extends LoadBalancer.Subchannel {
    /**
     * These fields stay unset until a caller assigns them.
     */
    public ManagedChannelImpl channel;
    public boolean started;
    public List addressGroups;
}
