package balancer;

/** Stands in for grpc's PickResult: no pick, or an error status. */
public final class PickResult {
    public static final PickResult EMPTY = new PickResult(null);
    public final ConnectionStatus error;

    public PickResult(ConnectionStatus error) {
        this.error = error;
    }

    public static PickResult withError(ConnectionStatus error) {
        return new PickResult(error);
    }
}
