package app.proto;


/** Builder for {@link VersionRequest}. */
public final class VersionRequestBuilder extends MessageBuilder {
    /**
     * Begins from the shared default instance, which writes never change.
     */
    public VersionRequestBuilder() {
        super(VersionRequest.DEFAULT_INSTANCE);
    }
}
