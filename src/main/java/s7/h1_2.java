package s7;

import io.grpc.MethodDescriptor;

/** An io.grpc.MethodDescriptor; b = newBuilder, a = generateFullMethodName. */
public final class h1_2 {
    public final MethodDescriptor a;

    h1_2(MethodDescriptor descriptor) {
        this.a = descriptor;
    }

    public static e1_2 b() {
        return new e1_2();
    }

    public static String a(String service, String method) {
        return MethodDescriptor.generateFullMethodName(service, method);
    }
}
