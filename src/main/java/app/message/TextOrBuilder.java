package app.message;

import com.google.protobuf.MessageLiteOrBuilder;

/** What Text and its builder both read. */
public interface TextOrBuilder extends MessageLiteOrBuilder {
}
