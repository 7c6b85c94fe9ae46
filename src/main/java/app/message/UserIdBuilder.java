/*
 * Protobuf-lite builder for UserId messages, starting from UserId's shared default instance.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class UserIdBuilder extends GeneratedMessageLite.Builder {
    // Creates a new builder.
    public UserIdBuilder() {
        super(UserId.defaultInstance);
    }
}
