/*
 * Holds a stub built from the channel source on first use and offers a blocking saveCustomer call,
 * which runs a SaveCustomerCall with no continuation and returns its reply.
 */
package app.notification;

import app.channels.GetGRPCChannel;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyImpl;
import app.messaging.EmptyMessage;
import app.grpc.StubFactory;

public final class NotificationClient {

    public final LazyImpl stub;

    public NotificationClient(GetGRPCChannel getGRPCChannel) {
        super();
        Intrinsics.checkNotNullParameter(getGRPCChannel, "getGRPCChannel");
        // The StubFactory gets the channel source and the number 3 unchanged, and the LazyImpl
        // holds that factory rather than a ready stub.
        this.stub = new LazyImpl(new StubFactory(getGRPCChannel, 3));
    }

    /** Registers the push token with com.app.notification.NotificationService/saveCustomer (blocking, 30-second deadline). */
    public final EmptyMessage saveCustomer(SaveCustomerInput input) {
        // A null completion makes invoke build a fresh call and run invokeSuspend at once, so the
        // reply comes back synchronously rather than through a continuation.
        return (EmptyMessage) new SaveCustomerCall(input, this, null).invoke(null);
    }
}
