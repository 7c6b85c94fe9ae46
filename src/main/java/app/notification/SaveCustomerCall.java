/*
 * Turns a SaveCustomerInput into a DeviceRegistration request and sends it as a unary gRPC call to
 * saveCustomer, blocking until an EmptyMessage reply arrives. NotificationClient calls invoke,
 * which makes a new instance bound to the given continuation and runs invokeSuspend straight away.
 * The body never suspends, so invokeSuspend returns the reply directly. The method descriptor
 * lives in a static field shared by every instance and is built at most once.
 */
package app.notification;

import app.messaging.NotificationServiceStub;
import app.messaging.DeviceRegistration;
import app.messaging.EmptyMessage;
import app.proto.MessageBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.TimeUnit;

public final class SaveCustomerCall extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Volatile so that a thread passing the first null test without the lock sees a fully built
     * descriptor published by another thread.
     */
    private static volatile MethodDescriptor saveCustomerMethod;
    public final SaveCustomerInput input;
    public final NotificationClient client;

    public SaveCustomerCall(SaveCustomerInput saveCustomerInput,
                            NotificationClient notificationClient,
                            Continuation continuation) {
        super(1, continuation);
        this.input = saveCustomerInput;
        this.client = notificationClient;
    }

    @Override
    public final Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        // The copy keeps the same input and client but carries the new continuation, and Unit is
        // passed as the prior result.
        return new SaveCustomerCall(this.input, this.client, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if the prior result is a failure, and Unit never is.
        ResultKt.throwOnFailure(result);
        MessageBuilder builder = DeviceRegistration.newBuilder();

        String userId = this.input.userId;
        // Each assign call writes into builder.message directly, and a copyOnWriteMessage call
        // always comes before it. Keep that pairing if more fields are added.
        builder.copyOnWriteMessage();
        DeviceRegistration.assignUserId((DeviceRegistration) builder.message, userId);
        String token = this.input.token;
        builder.copyOnWriteMessage();

        DeviceRegistration.assignToken((DeviceRegistration) builder.message, token);
        String platform = this.input.platform;
        builder.copyOnWriteMessage();

        DeviceRegistration.assignPlatform((DeviceRegistration) builder.message, platform);
        String device = this.input.device;
        builder.copyOnWriteMessage();

        DeviceRegistration.assignDevice((DeviceRegistration) builder.message, device);
        DeviceRegistration deviceRegistration = (DeviceRegistration) builder.build();

        // Takes the lazily created stub and gives it a 30-second deadline before the call.
        NotificationServiceStub stub = ((NotificationServiceStub) this.client.stub.getValue()).withDeadlineAfter(30, TimeUnit.SECONDS);

        // The channel and call options both come from the stub with the deadline, so the 30-second
        // limit reaches the call through getCallOptions.
        Channel channel = stub.getChannel();
        // the method descriptor is built once and cached
        MethodDescriptor method = saveCustomerMethod;
        if (method == null) {
            synchronized (SaveCustomerCall.class) {
                // Read again under the class lock, so only the first thread to get here builds the
                // descriptor and any later thread reuses it.
                method = saveCustomerMethod;
                if (method == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.notification.NotificationService", "saveCustomer"));
                    methodBuilder.setSampledToLocalTracing(true);

                    DeviceRegistration defaultInstance = DeviceRegistration.getDefaultInstance();
                    // The request is marshalled with DeviceRegistration's default instance and the
                    // reply with EmptyMessage's, so both sides use protobuf-lite parsing.
                    MethodDescriptor.Marshaller messageMarshaller = ProtoLiteUtils.marshaller(defaultInstance);
                    methodBuilder.setRequestMarshaller(messageMarshaller);

                    EmptyMessage emptyInstance = EmptyMessage.getDefaultInstance();
                    MethodDescriptor.Marshaller emptyMessageMarshaller = ProtoLiteUtils.marshaller(emptyInstance);
                    methodBuilder.setResponseMarshaller(emptyMessageMarshaller);

                    method = methodBuilder.build();
                    saveCustomerMethod = method;
                }
            }
        }

        // Blocks the calling thread until the server answers or the deadline passes. A failed call
        // surfaces as a StatusRuntimeException thrown by blockingUnaryCall.
        return (EmptyMessage) ClientCalls.blockingUnaryCall(channel, method, stub.getCallOptions(), deviceRegistration);
    }

}
