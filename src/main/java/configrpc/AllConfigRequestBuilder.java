package configrpc;

import app.proto.MessageBuilder;

/** Builder for {@link AllConfigRequest}. */
public final class AllConfigRequestBuilder extends MessageBuilder {
    /**
     * Starts from the shared default instance, where app_id is empty.
     */
    public AllConfigRequestBuilder() {
        super(AllConfigRequest.DEFAULT_INSTANCE);
    }
}
