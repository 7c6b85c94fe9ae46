package app.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TextList extends GeneratedMessageLite {
    // Use TextList.newBuilder() to construct.
    private TextList() {
    }

    public static final int TEXTS_FIELD_NUMBER = 1;
    private static final TextList DEFAULT_INSTANCE = new TextList();
    private static volatile Parser PARSER;
    private Internal.ProtobufList texts_ =
            emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(TextList.class, DEFAULT_INSTANCE);
    }

    public Text getTexts(int index) {
        return (Text) texts_.get(index);
    }

    public int getTextsCount() {
        return texts_.size();
    }

    public List<Text> getTextsList() {
        return texts_;
    }

    public TextOrBuilder
    getTextsOrBuilder(
            int index) {
        return (TextOrBuilder) texts_.get(index);
    }

    public List<? extends TextOrBuilder>
    getTextsOrBuilderList() {
        return texts_;
    }

    private void ensureTextsIsMutable() {
        Internal.ProtobufList tmp = texts_;
        if (!tmp.isModifiable()) {
            texts_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTexts(
            int index, Text value) {
        value.getClass();
        ensureTextsIsMutable();
        texts_.set(index, value);
    }

    private void addTexts(Text value) {
        value.getClass();
        ensureTextsIsMutable();
        texts_.add(value);
    }

    private void addTexts(
            int index, Text value) {
        value.getClass();
        ensureTextsIsMutable();
        texts_.add(index, value);
    }

    private void addAllTexts(
            Iterable<? extends Text> values) {
        ensureTextsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, texts_);
    }

    private void clearTexts() {
        texts_ = emptyProtobufList();
    }

    private void removeTexts(int index) {
        ensureTextsIsMutable();
        texts_.remove(index);
    }

    public static TextList defaultInstance() {
        return getDefaultInstance();
    }

    public static TextList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextListBuilder newBuilder() {
        return (TextListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TextListBuilder newBuilder(TextList prototype) {
        return (TextListBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TextList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextList parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TextList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextList parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextList();
            }
            case NEW_BUILDER: {
                return new TextListBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "texts_",
                        Text.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser p = PARSER;
                if (p == null) {
                    synchronized (TextList.class) {
                        p = PARSER;
                        if (p == null) {
                            PARSER = p =
                                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
