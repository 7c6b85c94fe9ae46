package app.rpc;

/** Stands in for GMS's ApiKey: the API a client calls. */
public final class ResultKey {
    public final Object api;

    public ResultKey(Object api) {
        this.api = api;
    }
}
