/*
 * Asks the remote text service for the version number of one key's texts. It mirrors
 * AllTextsFetcher: a one-argument suspend lambda whose invokeSuspend builds the request, takes the
 * client's stub with a 30-second deadline, gets the cached getVersion descriptor and makes a
 * blocking unary call.
 */
package app.text;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.Unit;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;


import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import app.proto.TextServiceStub;
import app.proto.TextServiceGrpc;
import app.proto.VersionRequest;
import app.proto.VersionResponse;
import app.proto.MessageBuilder;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class VersionFetcher extends SuspendLambda implements Function1<Object, Object> {
    public final TextServiceClient client;
    public final String textKey;

    public VersionFetcher(String textKey, TextServiceClient textServiceClient, Continuation completion) {
        super(1, completion);
        this.textKey = textKey;
        this.client = textServiceClient;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each call binds a new instance to the given continuation and runs it at once.
        return new VersionFetcher(this.textKey, this.client, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result that is passed in; Unit lets the call proceed.
        ResultKt.throwOnFailure(obj);
        GeneratedMessageLite defaultRequest = VersionRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = VersionRequest.newBuilder();
        // Readies the builder's message for the direct setKey write that follows.
        builder.copyOnWriteMessage();
        VersionRequest.setKey((VersionRequest) builder.message, this.textKey);
        VersionRequest request = (VersionRequest) builder.build();
        TextServiceStub stub = ((TextServiceStub) this.client.stub.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);
        Channel channel = stub.getChannel();
        // the method descriptor is built once, with double-checked locking
        MethodDescriptor method = TextServiceGrpc.getVersionMethod;
        // Only the first caller builds the descriptor; the second null check under the class lock
        // stops another thread from building and replacing it.
        if (method == null) {
            synchronized (TextServiceGrpc.class) {
                method = TextServiceGrpc.getVersionMethod;
                if (method == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.appText.TextService", "getVersion"));
                    methodBuilder.setSampledToLocalTracing(true);
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    VersionResponse defaultResponse = VersionResponse.DEFAULT_INSTANCE;
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    method = TextServiceGrpc.getVersionMethod = methodBuilder.build();
                }
            }
        }
        // Blocks until the reply arrives or the deadline passes; the version is then boxed to
        // match invokeSuspend's Object result.
        int version = (int) ((VersionResponse) ClientCalls.blockingUnaryCall(channel, method, stub.getCallOptions(), request)).getVersion();
        return new Integer(version);
    }
}
