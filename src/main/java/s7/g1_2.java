package s7;

import io.grpc.MethodDescriptor;

/** MethodDescriptor.MethodType. */
public final class g1_2 {
    public static final MethodDescriptor.MethodType UNARY = MethodDescriptor.MethodType.UNARY;

    private g1_2() {
    }
}
