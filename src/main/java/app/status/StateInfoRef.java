package app.status;

import io.grpc.ConnectivityStateInfo;

public final class StateInfoRef {
    /**
     * Declared as Object, so later assignments need not be a ConnectivityStateInfo.
     */
    public Object value;

    /**
     * The ref is mutable: updating value changes what every reader of the attribute sees.
     */
    public StateInfoRef(ConnectivityStateInfo value) {
        this.value = value;
    }
}
