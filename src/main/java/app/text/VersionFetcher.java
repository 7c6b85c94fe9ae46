package app.text;

import com.google.protobuf.GeneratedMessageLite;

import d8.k_2;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import j8.h_2;

import java.util.concurrent.TimeUnit;

import n8.l_2;

import app.proto.TextServiceStub;
import app.proto.TextServiceGrpc;
import app.proto.VersionRequest;
import app.proto.VersionResponse;
import app.proto.MessageBuilder;

/**
 * Sends one unary getVersion request carrying textKey through the client's stub and returns the
 * reported version.
 */
public final class VersionFetcher extends h_2 implements l_2 {
    public final TextServiceClient channelHolder;
    public final String textKey;

    public VersionFetcher(String str, TextServiceClient textServiceClient, h8.d_2 completion) {
        super(1, completion);
        this.textKey = str;
        this.channelHolder = textServiceClient;
    }

    @Override
    public final Object h(Object obj) {
        // Each call creates a new fetcher bound to the given completion and runs it right away, so
        // an instance is never reused.
        h8.d_2 completion = (h8.d_2) obj;
        return new VersionFetcher(this.textKey, this.channelHolder, completion).j(k_2.a);
    }

    @Override
    public final Object j(Object obj) {
        y4.a_2.B(obj);
        GeneratedMessageLite defaultRequest = VersionRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = VersionRequest.newBuilder();
        String str = this.textKey;
        builder.copyOnWriteMessage();
        VersionRequest.setKey((VersionRequest) builder.message, str);
        VersionRequest request = (VersionRequest) builder.build();
        // The stub is read from the client's holder on every run and given a time unit of seconds
        // before use.
        TextServiceStub stub = ((TextServiceStub) this.channelHolder.stub.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);
        Channel channel = stub.getChannel();
        // the method descriptor is built once, with double-checked locking
        MethodDescriptor method = TextServiceGrpc.getVersionMethod;
        if (method == null) {
            synchronized (TextServiceGrpc.class) {
                method = TextServiceGrpc.getVersionMethod;
                if (method == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    // This full service and method name must match what the server exposes, or the
                    // call cannot be routed.
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.appText.TextService", "getVersion"));
                    methodBuilder.setSampledToLocalTracing(true);
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    VersionResponse defaultResponse = VersionResponse.DEFAULT_INSTANCE;
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    method = TextServiceGrpc.getVersionMethod = methodBuilder.build();
                }
            }
        }
        // The version is narrowed to int, so a value outside int range keeps only its low 32 bits.
        int version = (int) ((VersionResponse) ClientCalls.blockingUnaryCall(channel, method, stub.getCallOptions(), request)).getVersion();
        return new Integer(version);
    }
}
