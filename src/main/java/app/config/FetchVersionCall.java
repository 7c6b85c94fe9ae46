/*
 * Runs the blocking getVersion call of com.app.config.ConfigService for one app id and returns its
 * version, notes and image as a VersionInfo. The steps mirror FetchAllConfigCall: a request with
 * appId is sent through the ConfigClient's lazily created stub with a 30-second deadline. The
 * method descriptor is built once and cached in ConfigServiceGrpc.getVersionMethod for all
 * instances.
 */
package app.config;

import app.proto.MessageBuilder;

import com.google.protobuf.GeneratedMessageLite;

import configrpc.ConfigServiceGrpc;
import configrpc.ConfigServiceStub;
import configrpc.VersionRequest;
import configrpc.VersionResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import release.VersionInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FetchVersionCall extends SuspendLambda implements Function1<Object, Object> {
    public final String appId;
    public final ConfigClient client;

    public FetchVersionCall(String appId, ConfigClient configClient, Continuation completion) {
        super(1, completion);
        this.appId = appId;
        this.client = configClient;
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invoke call makes a fresh instance for the new completion and runs it at once with
        // Unit.INSTANCE.
        return new FetchVersionCall(appId, client, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the carried exception if result is a failure; the ConfigClient path passes
        // Unit.INSTANCE.
        ResultKt.throwOnFailure(result);
        GeneratedMessageLite defaultRequest = VersionRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = VersionRequest.newBuilder();
        String appId = this.appId;
        builder.copyOnWriteMessage();
        VersionRequest.setAppId((VersionRequest) builder.message, appId);
        VersionRequest request = (VersionRequest) builder.build();
        // The deadline counts from this line, so each call gets a fresh 30 seconds; expiry makes
        // blockingUnaryCall throw.
        ConfigServiceStub blockingStub = ((ConfigServiceStub) client.service.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);
        Channel channel = blockingStub.getChannel();

        // Lazily builds the method descriptor once, double-checked
        MethodDescriptor method = ConfigServiceGrpc.getVersionMethod;
        // Fast path without locking once the descriptor exists; the second null check under the
        // lock keeps concurrent first calls from each building one.
        if (method == null) {
            synchronized (ConfigServiceGrpc.class) {
                method = ConfigServiceGrpc.getVersionMethod;
                if (method == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.config.ConfigService", "getVersion"));
                    methodBuilder.setSampledToLocalTracing(true);
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    VersionResponse defaultResponse = VersionResponse.DEFAULT_INSTANCE;
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    // Assigned to the static field as well as to the local, so later calls from
                    // any instance take the fast path.
                    method = ConfigServiceGrpc.getVersionMethod = methodBuilder.build();
                }
            }
        }

        // Blocks until the reply arrives; gRPC errors propagate to the caller of getVersion.
        VersionResponse response = (VersionResponse) ClientCalls.blockingUnaryCall(channel, method, blockingStub.getCallOptions(), request);
        int version = (int) response.getVersion();
        String notes = response.getNotes();
        Intrinsics.checkNotNullExpressionValue(notes, "response.notes");
        String image = response.getImage();
        Intrinsics.checkNotNullExpressionValue(image, "response.image");
        // Notes and image are checked through Intrinsics.checkNotNullExpressionValue before VersionInfo is built.
        return new VersionInfo(version, notes, image);
    }
}
