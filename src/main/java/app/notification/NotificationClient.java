package app.notification;

import app.channels.KeyStore;
import checks.Assertions;
import app.core.LazyValue;
import app.messaging.EmptyMessage;
import app.suppliers.ChannelSupplier;

public final class NotificationClient {

    public final LazyValue stub;

    public NotificationClient(KeyStore getGRPCChannel) {
        super();
        Assertions.checkParameterIsNotNull("getGRPCChannel", getGRPCChannel);
        // The stub is built lazily from the channel on first use, not in this constructor.
        this.stub = new LazyValue(new ChannelSupplier(getGRPCChannel, 3));
    }

    /** Registers the push token with com.app.notification.NotificationService/saveCustomer (blocking, 30-second deadline). */
    public final EmptyMessage saveCustomer(SaveCustomerInput input) {
        return (EmptyMessage) new SaveCustomerCall(input, this, null).invoke(null);
    }
}
