package state;

import io.grpc.LoadBalancer.PickResult;

/** Stands in for grpc's SubchannelPicker; the int is R8's merged-class kind. */
public abstract class BaseState {
    public BaseState(int kind) {
    }

    public abstract PickResult resolveState();
}
