/*
 * Protobuf-lite builder for TextList messages, starting from the shared default TextList instance.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class TextListBuilder extends GeneratedMessageLite.Builder {
    // Creates a new builder.
    public TextListBuilder() {
        super(TextList.defaultInstance());
    }
}
