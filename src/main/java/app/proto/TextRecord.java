package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** One text: string label = 1, string text = 2. */
public final class TextRecord extends GeneratedMessageLite {
    public static final TextRecord DEFAULT_INSTANCE = new TextRecord();
    private static volatile Parser PARSER;
    private String label_ = "";
    private String text_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(TextRecord.class, DEFAULT_INSTANCE);
    }

    public String getLabel() {
        return label_;
    }

    public static void setLabel(TextRecord message, String value) {
        value.getClass();
        message.label_ = value;
    }

    public String getText() {
        return text_;
    }

    public static void setText(TextRecord message, String value) {
        value.getClass();
        message.text_ = value;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextRecord();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
                        new Object[]{"label_", "text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (TextRecord.class) {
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
