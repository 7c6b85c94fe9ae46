/*
 * Keeps a protobuf-lite message prototype and the parser it supplies, next to a static per-thread
 * slot shared by every instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import app.rpc.MethodMarshaller;

public final class MessageMarshaller implements MethodMarshaller {

    public static final ThreadLocal parserCache = new ThreadLocal<>();

    public final MessageLite prototype;
    public final Parser parser;

    public MessageMarshaller(GeneratedMessageLite instance) {
        this.prototype = instance;
        this.parser = instance.getParserForType();
    }
}
