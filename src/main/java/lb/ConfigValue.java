package lb;

import io.grpc.ConnectivityState;

/** Stands in for grpc's ConnectivityStateInfo. */
public final class ConfigValue {
    public final ConnectivityState connectivityState;

    public ConfigValue(ConnectivityState connectivityState) {
        this.connectivityState = connectivityState;
    }
}
