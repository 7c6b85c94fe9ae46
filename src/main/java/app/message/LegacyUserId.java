package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class LegacyUserId extends GeneratedMessageLite {
    public static final LegacyUserId defaultInstance = new LegacyUserId();
    public static volatile DefaultInstanceBasedParser parser;
    private String userId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LegacyUserId.class, defaultInstance);
    }

    public static void setUserId(LegacyUserId message, String userId_) {
        message.getClass();
        userId_.getClass();
        message.userId_ = userId_;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LegacyUserId();
            }
            case NEW_BUILDER: {
                return new LegacyUserIdBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "userId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(defaultInstance, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                DefaultInstanceBasedParser p = parser;
                if (p == null) {
                    synchronized (LegacyUserId.class) {
                        p = parser;
                        if (p == null) {
                            parser = p =
                                    new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return p;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
}
