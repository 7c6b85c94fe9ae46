/*
 * Protobuf-lite builder for Text messages, starting from Text's shared default instance; it also
 * implements TextOrBuilder.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class TextBuilder extends GeneratedMessageLite.Builder
        implements TextOrBuilder {
    // Creates a new builder.
    public TextBuilder() {
        super(Text.defaultInstance());
    }
}
