package app.status;

import io.grpc.ConnectivityStateInfo;

public final class PolicyHolder {
    /**
     * Declared as Object, so later assignments need not be a ConnectivityStateInfo.
     */
    public Object value;

    public PolicyHolder(ConnectivityStateInfo value) {
        this.value = value;
    }
}
