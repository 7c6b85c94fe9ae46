package app.rpc;

/** Stands in for GMS's ApiKey: the API a client calls. */
public final class ApiKey {
    public final Object api;

    /**
     * Equality is by reference, since equals is not overridden.
     */
    public ApiKey(Object api) {
        this.api = api;
    }
}
