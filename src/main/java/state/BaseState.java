package state;

import io.grpc.LoadBalancer.PickResult;

/** Stands in for grpc's SubchannelPicker; the int tells the kinds of picker apart. */
public abstract class BaseState {
    /**
     * kind is not stored, so nothing here can read it back.
     */
    public BaseState(int kind) {
    }

    public abstract PickResult resolveState();
}
