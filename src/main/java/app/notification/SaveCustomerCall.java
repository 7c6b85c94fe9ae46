package app.notification;

import com.google.protobuf.b0_2;
import com.google.protobuf.h0_2;

import app.calls.ClientCalls;
import app.core.UnitValue;
import app.coroutines.Continuation;
import app.functions.UnaryFunction;
import app.messaging.ActionProviderImpl;
import app.messaging.DeviceRegistration;
import app.messaging.EmptyMessage;
import app.messaging.MessagingUtils;
import app.proto2.MessageMarshaller;
import app.proto2.ProtoRegistry;
import app.rpc.ActionOptions;
import app.rpc.CoreService;
import app.rpc.CoreServiceBuilder;
import app.rpc.LoadBalancer;
import app.rpc.MethodType;
import app.support.ActionProvider;
import app.suspend.SuspendLambda;
import app.util.StatusComparator;

import java.util.concurrent.TimeUnit;

/**
 * Suspend block that sends the input as a DeviceRegistration to saveCustomer and returns the
 * EmptyMessage reply.
 */
public final class SaveCustomerCall extends SuspendLambda implements UnaryFunction {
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
        // Each call runs a fresh copy bound to the given continuation, so no state carries over
        // from this instance.
        return new SaveCustomerCall(this.input, this.client, continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any request is built.
        StatusComparator.throwIfFailed(result);
        h0_2 builder = DeviceRegistration.newBuilder();

        String userId = this.input.userId;
        builder.d();
        DeviceRegistration.setUserIdOn((DeviceRegistration) builder.i, userId);
        String token = this.input.token;
        builder.d();

        DeviceRegistration.setTokenOn((DeviceRegistration) builder.i, token);
        String platform = this.input.platform;
        builder.d();

        DeviceRegistration.setPlatformOn((DeviceRegistration) builder.i, platform);
        String device = this.input.device;
        builder.d();

        DeviceRegistration.setDeviceOn((DeviceRegistration) builder.i, device);
        DeviceRegistration deviceRegistration = (DeviceRegistration) builder.b();

        // Takes the lazily created stub and sets its time unit to seconds before the call.
        ActionProvider actionProvider = (ActionProviderImpl) ((ActionProviderImpl) this.client.stub.getValue()).withTimeUnit(TimeUnit.SECONDS);

        LoadBalancer loadBalancer = (LoadBalancer) actionProvider.loadBalancer;
        // the method descriptor is built once and cached
        CoreService coreService = MessagingUtils.coreService;
        if (coreService == null) {
            // Re-read inside the lock so that only one thread builds and publishes the descriptor.
            synchronized (MessagingUtils.class) {
                coreService = MessagingUtils.coreService;
                if (coreService == null) {
                    CoreServiceBuilder coreServiceBuilder = CoreService.newBuilder();
                    coreServiceBuilder.type = MethodType.UNARY;
                    coreServiceBuilder.fullMethodName = CoreService.generateFullMethodName("com.app.notification.NotificationService", "saveCustomer");
                    coreServiceBuilder.idempotent = true;

                    // Requests are marshalled as DeviceRegistration and replies as EmptyMessage,
                    // each through a marshaller built from its type's default instance.
                    DeviceRegistration defaultInstance = DeviceRegistration.getDefaultInstance();
                    b0_2 registry = ProtoRegistry.registry;
                    MessageMarshaller messageMarshaller = new MessageMarshaller(defaultInstance);
                    coreServiceBuilder.requestMarshaller = messageMarshaller;

                    EmptyMessage emptyInstance = EmptyMessage.getDefaultInstance();
                    MessageMarshaller emptyMessageMarshaller = new MessageMarshaller(emptyInstance);
                    coreServiceBuilder.responseMarshaller = emptyMessageMarshaller;

                    coreService = coreServiceBuilder.build();
                    MessagingUtils.coreService = coreService;
                }
            }
        }

        // Sends the request as a blocking unary call and returns the reply cast to EmptyMessage.
        return (EmptyMessage) ClientCalls.blockingUnaryCall(loadBalancer, coreService, (ActionOptions) actionProvider.actionOptions, deviceRegistration);
    }

}
