package api;

/** Stands in for GMS's Api: the builder of its clients and the key they are found by. */
public final class ApiDescriptor {
    public final Object clientBuilder;
    public final Object clientKey;

    /**
     * Both values are stored as given, and null is accepted.
     */
    public ApiDescriptor(Object clientBuilder, Object clientKey) {
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
