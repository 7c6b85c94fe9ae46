/*
 * Fetches every text for one key from a remote gRPC text service and turns the records into
 * LabeledText items. It is shaped as a one-argument Kotlin suspend lambda, but invokeSuspend runs
 * the whole call synchronously: it builds the request, takes the client's stub with a 30-second
 * deadline, gets the cached method descriptor, makes a blocking unary call and maps the response.
 * The descriptor is held in a static field of TextServiceGrpc.
 */
package app.text;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.Unit;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import app.config.LabeledText;
import app.proto.AllTextsRequest;
import app.proto.AllTextsResponse;
import app.proto.MessageBuilder;
import app.proto.TextRecord;
import app.proto.TextServiceGrpc;
import app.proto.TextServiceStub;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class AllTextsFetcher extends SuspendLambda implements Function1<Object, Object> {
    public final TextServiceClient client;
    public final String textKey;

    public AllTextsFetcher(String textKey, TextServiceClient textServiceClient, Continuation completion) {
        super(1, completion);
        this.textKey = textKey;
        this.client = textServiceClient;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation makes a fresh instance bound to the given continuation and runs it at
        // once.
        Continuation completion = (Continuation) obj;
        return new AllTextsFetcher(this.textKey, this.client, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming value is a failed Result; the Unit passed by invoke lets the
        // call proceed.
        ResultKt.throwOnFailure(obj);
        GeneratedMessageLite defaultRequest = AllTextsRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = AllTextsRequest.newBuilder();
        // Readies the builder's message for the direct setKey write that follows.
        builder.copyOnWriteMessage();
        AllTextsRequest.setKey((AllTextsRequest) builder.message, this.textKey);
        AllTextsRequest request = (AllTextsRequest) builder.build();
        // The deadline starts counting when withDeadlineAfter runs, not when the request is sent.
        TextServiceStub stub = ((TextServiceStub) this.client.stub.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);
        Channel channel = stub.getChannel();
        // the method descriptor is built once, with double-checked locking
        MethodDescriptor method = TextServiceGrpc.getAllMethod;
        if (method == null) {
            synchronized (TextServiceGrpc.class) {
                method = TextServiceGrpc.getAllMethod;
                if (method == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.appText.TextService", "getAll"));
                    methodBuilder.setSampledToLocalTracing(true);
                    // The default instances tell the marshallers which message type to write and
                    // parse.
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    AllTextsResponse defaultResponse = AllTextsResponse.getDefaultInstance();
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    method = TextServiceGrpc.getAllMethod = methodBuilder.build();
                }
            }
        }
        // Blocks the calling thread until the reply arrives or the deadline passes; gRPC failures
        // are thrown from here as runtime exceptions.
        AllTextsResponse response = (AllTextsResponse) ClientCalls.blockingUnaryCall(channel, method, stub.getCallOptions(), request);
        ArrayList arrayList = new ArrayList();
        Iterable textsList = response.getTextsList();
        Intrinsics.checkNotNullExpressionValue(textsList, "response.textsList");
        Iterator recordIterator = textsList.iterator();
        while (recordIterator.hasNext()) {
            TextRecord record = (TextRecord) recordIterator.next();
            String label = record.getLabel();
            Intrinsics.checkNotNullExpressionValue(label, "it.label");
            // Label and text each pass through d_2.m before being paired, and record order is kept
            // in the result.
            String m = com.bumptech.glide.d_2.m(label);
            String text = record.getText();
            Intrinsics.checkNotNullExpressionValue(text, "it.text");
            arrayList.add(new LabeledText(m, com.bumptech.glide.d_2.m(text)));
        }
        return arrayList;
    }
}
