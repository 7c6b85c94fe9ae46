package app.message;

import com.google.protobuf.MessageLiteOrBuilder;

/** What Text and its builder both read (the generated TextOrBuilder). */
public interface FieldDescriptorBuilder extends MessageLiteOrBuilder {
}
