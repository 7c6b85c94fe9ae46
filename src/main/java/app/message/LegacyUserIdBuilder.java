/*
 * Protobuf-lite builder for LegacyUserId messages, starting from LegacyUserId's shared default
 * instance.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class LegacyUserIdBuilder extends GeneratedMessageLite.Builder {
    // Creates a new builder.
    public LegacyUserIdBuilder() {
        super(LegacyUserId.defaultInstance);
    }
}
