package app.messaging;

import com.google.protobuf.h0_2;

/**
 * Builder for {@link DeviceRegistration}.
 */
public final class DeviceRegistrationBuilder extends h0_2 {
    public DeviceRegistrationBuilder() {
        // Starts from the shared default instance, whose four strings are empty.
        super(DeviceRegistration.getInstance());
    }
}
