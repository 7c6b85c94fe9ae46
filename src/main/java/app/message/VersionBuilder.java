package app.message;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of Version (kind 2, the only kind built). */
public final class VersionBuilder extends GeneratedMessageLite.Builder {
    public VersionBuilder(int kind) {
        // Builders start from Version's default instance, so unset fields read as defaults.
        super(Version.defaultInstance);
    }
}
