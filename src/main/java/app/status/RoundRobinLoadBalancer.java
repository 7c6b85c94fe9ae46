package app.status;

import io.grpc.Attributes;
import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.LoadBalancer;
import io.grpc.Status;

import java.util.HashMap;

/** Stands in for grpc's RoundRobinLoadBalancer: subchannels by address group, each with its state. */
public final class RoundRobinLoadBalancer extends LoadBalancer {
    /**
     * Each subchannel's attributes must carry a StateInfoRef under this key;
     * getSubchannelStateInfoRef returns null without one.
     */
    public static final Attributes.Key STATE_INFO = Attributes.Key.create("state-info");
    public final HashMap subchannels = new HashMap();
    public final Object helper;
    /**
     * Starts IDLE; here only updateBalancingState and handleNameResolutionError change it.
     */
    public ConnectivityState state = ConnectivityState.IDLE;

    public RoundRobinLoadBalancer(Object helper) {
        this.helper = helper;
    }

    public static StateInfoRef getSubchannelStateInfoRef(Subchannel subchannel) {
        return (StateInfoRef) subchannel.getAttributes().get(STATE_INFO);
    }

    /** READY if any subchannel is ready, else CONNECTING if any is connecting or idle, else TRANSIENT_FAILURE. */
    public void updateBalancingState() {
        // With no subchannels the loop never runs, so the state becomes TRANSIENT_FAILURE.
        ConnectivityState next = ConnectivityState.TRANSIENT_FAILURE;
        for (Object subchannel : subchannels.values()) {
            // The ref's value is cast to ConnectivityStateInfo, so any other stored value throws
            // ClassCastException.
            ConnectivityState subchannelState = ((ConnectivityStateInfo) getSubchannelStateInfoRef((Subchannel) subchannel).value).getState();
            if (subchannelState == ConnectivityState.READY) {
                next = subchannelState;
                // READY wins outright, so the remaining subchannels are not read.
                break;
            }
            if (subchannelState == ConnectivityState.CONNECTING || subchannelState == ConnectivityState.IDLE) {
                next = ConnectivityState.CONNECTING;
            }
        }
        state = next;
    }

    /** A failed name resolution fails the balancer unless a subchannel is ready. */
    @Override
    public void handleNameResolutionError(Status error) {
        if (state != ConnectivityState.READY) {
            state = ConnectivityState.TRANSIENT_FAILURE;
        }
    }

    @Override
    public void shutdown() {
        for (Object subchannel : subchannels.values()) {
            ((Subchannel) subchannel).shutdown();
        }
        // Each subchannel is shut down before the map is cleared, so none is dropped while still
        // running.
        subchannels.clear();
    }
}
