package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class Version extends GeneratedMessageLite {
    public static final Version defaultInstance = new Version();
    public static volatile DefaultInstanceBasedParser parser;
    private long version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Version.class, defaultInstance);
    }

    public final long getVersion() {
        return version_;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Version();
            }
            case NEW_BUILDER: {
                return new VersionBuilder(2);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "version_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                return GeneratedMessageLite.newMessageInfo(defaultInstance, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                DefaultInstanceBasedParser p = parser;
                if (p == null) {
                    synchronized (Version.class) {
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
