package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.telephony.SubscriptionManager;

public final class ApnSettingsIntent extends Intent {
    public ApnSettingsIntent() {
        super("android.settings.APN_SETTINGS");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when starting from a context that is not an
        // activity.
        setFlags(268435456);
        putExtra(":settings:show_fragment_as_subsetting", true);
        // The default data subscription lookup exists only from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            putExtra("sub_id", SubscriptionManager.getDefaultDataSubscriptionId());
        }
    }
}
