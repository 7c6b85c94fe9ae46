package app.proto;

import com.google.protobuf.h0_2;

/** Builder for {@link AllTextsRequest}. */
public final class AllTextsRequestBuilder extends h0_2 {
    public AllTextsRequestBuilder() {
        super(AllTextsRequest.DEFAULT_INSTANCE);
    }
}
