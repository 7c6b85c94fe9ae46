package app.proto;

import com.google.protobuf.h0_2;

/** Builder for {@link VersionRequest}. */
public final class VersionRequestBuilder extends h0_2 {
    public VersionRequestBuilder() {
        super(VersionRequest.DEFAULT_INSTANCE);
    }
}
