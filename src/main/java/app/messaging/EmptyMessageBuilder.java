package app.messaging;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link EmptyMessage}, a message with no fields.
 */
public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder {
    public EmptyMessageBuilder() {
        // Starts from the shared, field-less default instance.
        super(EmptyMessage.getSharedInstance());
    }
}
