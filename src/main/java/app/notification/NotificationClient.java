package app.notification;

import app.channels.KeyStore;
import app.checks.Assertions;
import app.core.LazyValue;
import app.message.BaseState;
import app.suppliers.ChannelSupplier;

public final class NotificationClient extends BaseState {

    public final LazyValue stub;

    public NotificationClient(KeyStore getGRPCChannel) {
        super();
        Assertions.checkParameterIsNotNull("getGRPCChannel", getGRPCChannel);
        // The stub is built lazily from the channel on first use, not in this constructor.
        this.stub = new LazyValue(new ChannelSupplier(getGRPCChannel, 3));
    }

}
