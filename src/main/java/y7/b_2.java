package y7;

import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

import java.io.InputStream;

/** The protobuf-lite marshaller of one message type (ProtoLiteUtils.marshaller). */
public final class b_2 implements MethodDescriptor.Marshaller {
    private final MethodDescriptor.Marshaller marshaller;

    public b_2(MessageLite defaultInstance) {
        this.marshaller = ProtoLiteUtils.marshaller(defaultInstance);
    }

    @Override
    public InputStream stream(Object value) {
        return marshaller.stream(value);
    }

    @Override
    public Object parse(InputStream stream) {
        return marshaller.parse(stream);
    }
}
