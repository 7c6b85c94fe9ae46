package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** Every text: repeated TextRecord texts = 1. */
public final class AllTextsResponse extends GeneratedMessageLite {
    public static final AllTextsResponse DEFAULT_INSTANCE = new AllTextsResponse();
    private static volatile Parser PARSER;
    private Internal.ProtobufList<TextRecord> texts_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(AllTextsResponse.class, DEFAULT_INSTANCE);
    }

    public static AllTextsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<TextRecord> getTextsList() {
        return texts_;
    }

    public static void addTexts(AllTextsResponse message, TextRecord value) {
        value.getClass();
        if (!message.texts_.isModifiable()) {
            message.texts_ = mutableCopy(message.texts_);
        }
        message.texts_.add(value);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AllTextsResponse();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"texts_", TextRecord.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (AllTextsResponse.class) {
                        p = PARSER;
                        if (p == null) {
                            PARSER = p = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return p;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
