package app.proto;

import io.grpc.MethodDescriptor;

/** The method descriptors of com.app.appText.TextService, built on first use. */
public final class TextServiceGrpc {
    /**
     * Null until first built; volatile so one thread's descriptor is seen by the others.
     */
    public static volatile MethodDescriptor getAllMethod;
    public static volatile MethodDescriptor getVersionMethod;

    private TextServiceGrpc() {
    }
}
