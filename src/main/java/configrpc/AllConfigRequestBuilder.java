package configrpc;

import com.google.protobuf.h0_2;

/** Builder for {@link AllConfigRequest}. */
public final class AllConfigRequestBuilder extends h0_2 {
    public AllConfigRequestBuilder() {
        super(AllConfigRequest.DEFAULT_INSTANCE);
    }
}
