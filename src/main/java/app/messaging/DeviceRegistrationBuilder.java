package app.messaging;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link DeviceRegistration}.
 */
public final class DeviceRegistrationBuilder extends GeneratedMessageLite.Builder {
    public DeviceRegistrationBuilder() {
        // Starts from the shared default instance, whose four strings are empty.
        super(DeviceRegistration.getInstance());
    }
}
