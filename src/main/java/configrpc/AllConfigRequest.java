package configrpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import app.proto.MessageBuilder;

/** com.app.config.ConfigService request: string app_id = 1. */
public final class AllConfigRequest extends GeneratedMessageLite {
    public static final AllConfigRequest DEFAULT_INSTANCE = new AllConfigRequest();
    private static volatile Parser PARSER;
    private String appId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AllConfigRequest.class, DEFAULT_INSTANCE);
    }

    public String getAppId() {
        return appId_;
    }

    public static void setAppId(AllConfigRequest message, String value) {
        value.getClass();
        message.appId_ = value;
    }

    public static AllConfigRequestBuilder newBuilder() {
        return (AllConfigRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AllConfigRequest();
            case NEW_BUILDER:
                return new AllConfigRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[]{"appId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (AllConfigRequest.class) {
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
