package configrpc;

import io.grpc.MethodDescriptor;

/** The method descriptors of com.app.config.ConfigService, built on first use. */
public final class ConfigServiceGrpc {
    /**
     * volatile, so a descriptor built on one thread is seen whole by the others.
     */
    public static volatile MethodDescriptor getAllMethod;
    public static volatile MethodDescriptor getVersionMethod;

    private ConfigServiceGrpc() {
    }
}
