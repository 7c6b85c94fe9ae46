/*
 * Builders for DeviceRegistration, seeded with its shared default instance through the generic
 * MessageBuilder base.
 */
package app.messaging;

import app.proto.MessageBuilder;

/**
 * Builder for {@link DeviceRegistration}.
 */
public final class DeviceRegistrationBuilder extends MessageBuilder {
    public DeviceRegistrationBuilder() {
        super(DeviceRegistration.getInstance());
    }
}
