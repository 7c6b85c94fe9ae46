/*
 * Runs the blocking getAll call of com.app.config.ConfigService for one app id and turns the reply
 * into a list of ConfigItem. It builds a request carrying appId and sends it over the stub that
 * ConfigClient holds lazily, with a 30-second deadline. The reply's data string is parsed by Gson
 * as a list of strings. Each string goes through d_2.m and then ConfigItemParser.create, and
 * entries that throw are skipped. The method descriptor is cached in the static
 * ConfigServiceGrpc.getAllMethod and shared by every instance.
 */
package app.config;

import app.proto.MessageBuilder;

import com.google.protobuf.GeneratedMessageLite;

import configrpc.AllConfigRequest;
import configrpc.AllConfigResponse;
import configrpc.ConfigServiceGrpc;
import configrpc.ConfigServiceStub;

import kotlin.Unit;

import app.model.ConfigItemParser;

import kotlin.coroutines.Continuation;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FetchAllConfigCall extends SuspendLambda implements Function1<Object, Object> {
    public final String appId;
    public final ConfigClient client;

    public FetchAllConfigCall(String appId, ConfigClient configClient, Continuation completion) {
        super(1, completion);
        this.appId = appId;
        this.client = configClient;
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invoke call makes a fresh instance for the new completion and runs it at once with
        // Unit.INSTANCE.
        return new FetchAllConfigCall(appId, client, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the carried exception if result holds a failure; ConfigClient passes
        // Unit.INSTANCE, so this only acts when the lambda is resumed with a failed result.
        ResultKt.throwOnFailure(result);
        GeneratedMessageLite defaultRequest = AllConfigRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = AllConfigRequest.newBuilder();
        String appId = this.appId;
        builder.copyOnWriteMessage();
        AllConfigRequest.setAppId((AllConfigRequest) builder.message, appId);
        AllConfigRequest request = (AllConfigRequest) builder.build();
        // The deadline is set on each call, so every request gets its own 30 seconds counted from
        // this line; an expired deadline makes blockingUnaryCall throw.
        ConfigServiceStub blockingStub = ((ConfigServiceStub) client.service.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);
        Channel channel = blockingStub.getChannel();

        // Lazily builds the method descriptor once, double-checked
        MethodDescriptor method = ConfigServiceGrpc.getAllMethod;
        if (method == null) {
            synchronized (ConfigServiceGrpc.class) {
                method = ConfigServiceGrpc.getAllMethod;
                // Re-read under the lock so that a thread which waited here reuses the descriptor
                // another thread already stored, instead of building a second one.
                if (method == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.config.ConfigService", "getAll"));
                    methodBuilder.setSampledToLocalTracing(true);
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    AllConfigResponse defaultResponse = AllConfigResponse.DEFAULT_INSTANCE;
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    method = ConfigServiceGrpc.getAllMethod = methodBuilder.build();
                }
            }
        }

        // Blocks the calling thread until the reply arrives; gRPC failures surface as exceptions
        // and are not caught here, so they reach the caller of getAll.
        AllConfigResponse response = (AllConfigResponse) ClientCalls.blockingUnaryCall(channel, method, blockingStub.getCallOptions(), request);
        String data = response.getData();
        Intrinsics.checkNotNullExpressionValue(data, "response.data");
        // The response data goes through d_2.m, then Gson parses the result as the
        // ArrayList<String> type that StringListType carries.
        List list = (List) new Gson().fromJson(com.bumptech.glide.d_2.m(data), new StringListType().getType());
        ArrayList configs = new ArrayList();

        // A null parse result throws here instead of reaching the loop.
        Intrinsics.checkNotNullExpressionValue(list, "data");
        for (Object obj : list) {
            // An entry whose decoded value is null, or that ConfigItemParser rejects with an
            // exception, is logged and dropped, so the result can be shorter than the reply or
            // empty.
            try {
                String decoded = com.bumptech.glide.d_2.m((String) obj);
                Intrinsics.checkNotNull(decoded);

                configs.add(ConfigItemParser.create(decoded));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return configs;
    }
}
