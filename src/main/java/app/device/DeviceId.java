package app.device;

import android.content.Context;
import android.provider.Settings;

/** The device's id. */
public final class DeviceId {
    private DeviceId() {
    }

    public static String of(Context context) {
        // The value comes from Settings.Secure.ANDROID_ID and can be null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
