package availability;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stands in for GMS's GoogleApiAvailabilityLight: is Google Play services installed, and new enough? */
public class ApiAvailabilityLight {
    /** 0 = success, 1 = service missing, 2 = update required (GMS ConnectionResult codes). */
    public int checkAvailability(Context context, int minApkVersion) {
        try {
            // getLongVersionCode needs API level 28; the int minimum is widened to long for the
            // comparison.
            long version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
            return version >= minApkVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as service missing, not update required.
            return 1;
        }
    }
}
