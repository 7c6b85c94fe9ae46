package app.config;

import app.proto.MessageBuilder;

import com.google.protobuf.MessageLite;

import configrpc.AllConfigRequest;
import configrpc.AllConfigResponse;
import configrpc.ConfigServiceStub;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import java.util.concurrent.TimeUnit;

/**
 * A call to com.app.appConfig.AppConfigService, which serves the app config (the APP_* keys):
 * getAll {app_id: key} -> {data: JSON array of {name, type, value}}, getVersion {app_id: key} -> {version}.
 */
final class AppConfigCall {
    /**
     * Both descriptors are built once, when the class loads. getVersion also sends an
     * AllConfigRequest, since both methods take only app_id.
     */
    static final MethodDescriptor ALL = method("getAll", AllConfigResponse.DEFAULT_INSTANCE);
    static final MethodDescriptor VERSION = method("getVersion", app.proto.VersionResponse.DEFAULT_INSTANCE);

    private AppConfigCall() {
    }

    private static MethodDescriptor method(String name, MessageLite response) {
        MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
        methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
        methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.appConfig.AppConfigService", name));
        methodBuilder.setSampledToLocalTracing(true);
        methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(AllConfigRequest.DEFAULT_INSTANCE));
        methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(response));
        return methodBuilder.build();
    }

    /**
     * Returns the raw response, which the caller casts to the method's response type.
     */
    static Object call(ConfigClient client, MethodDescriptor method, String key) {
        MessageBuilder builder = AllConfigRequest.newBuilder();
        // Runs before builder.message is written directly, because setAppId bypasses the builder's
        // setters.
        builder.copyOnWriteMessage();
        AllConfigRequest.setAppId((AllConfigRequest) builder.message, key);
        // The 30-second deadline starts anew on each call, and the call blocks the calling thread
        // until the response arrives or the deadline passes.
        ConfigServiceStub stub = ((ConfigServiceStub) client.service.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);
        return ClientCalls.blockingUnaryCall(stub.getChannel(), method, stub.getCallOptions(), builder.build());
    }
}
