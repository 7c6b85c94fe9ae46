package app.proto;


/** Builder for {@link AllTextsRequest}. */
public final class AllTextsRequestBuilder extends MessageBuilder {
    /**
     * Starts from the shared default instance; copy-on-write leaves that instance unchanged.
     */
    public AllTextsRequestBuilder() {
        super(AllTextsRequest.DEFAULT_INSTANCE);
    }
}
