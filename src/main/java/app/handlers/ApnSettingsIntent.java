package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.telephony.SubscriptionManager;

public final class ApnSettingsIntent extends Intent {
    public ApnSettingsIntent() {
        super("android.settings.APN_SETTINGS");
        // A new task is needed when starting from a context that is not an activity.
        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putExtra(":settings:show_fragment_as_subsetting", true);
        // The default data subscription lookup exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            putExtra("sub_id", SubscriptionManager.getDefaultDataSubscriptionId());
        }
    }
}
