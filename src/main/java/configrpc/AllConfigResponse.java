package configrpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import app.proto.MessageBuilder;

/** Every server config: string data = 1 (a JSON array of config JSON texts). */
public final class AllConfigResponse extends GeneratedMessageLite {
    public static final AllConfigResponse DEFAULT_INSTANCE = new AllConfigResponse();
    private static volatile Parser PARSER;
    private String data_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AllConfigResponse.class, DEFAULT_INSTANCE);
    }

    public String getData() {
        return data_;
    }

    public static void setData(AllConfigResponse message, String value) {
        value.getClass();
        message.data_ = value;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AllConfigResponse();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[]{"data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (AllConfigResponse.class) {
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
