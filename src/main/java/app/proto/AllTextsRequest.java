package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** com.app.appText.TextService request: string key = 1. */
public final class AllTextsRequest extends GeneratedMessageLite {
    public static final AllTextsRequest DEFAULT_INSTANCE = new AllTextsRequest();
    private static volatile Parser PARSER;
    private String key_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AllTextsRequest.class, DEFAULT_INSTANCE);
    }

    public String getKey() {
        return key_;
    }

    public static void setKey(AllTextsRequest message, String value) {
        value.getClass();
        message.key_ = value;
    }

    public static AllTextsRequestBuilder newBuilder() {
        return (AllTextsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AllTextsRequest();
            case NEW_BUILDER:
                return new AllTextsRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[]{"key_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (AllTextsRequest.class) {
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
