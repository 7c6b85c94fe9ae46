package lb;

/** Stands in for grpc's SubchannelStateListener. */
public interface SubchannelStateListener {
    void onSubchannelState(ConfigValue state);
}
