package api;

/** R8-merged GMS remote calls (the int is the kind); kind 29 sends a telemetry payload. */
public final class RemoteCallLambda {
    public final int kind;
    public final Object argument;

    /**
     * Holds the kind and its argument; nothing here checks the kind.
     */
    public RemoteCallLambda(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
