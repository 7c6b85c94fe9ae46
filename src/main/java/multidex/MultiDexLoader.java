package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

import androidx.multidex.MultiDex;

/** Secondary dex loading: only VMs without multidex support need it. */
public final class MultiDexLoader {
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexLoader() {
    }

    /** ART (VM version 2.1 and later) loads every dex file itself. */
    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        // An empty version splits to one empty part, which fails to parse and counts as not
        // capable.
        String[] parts = version.split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            // For example, "2.1.0" gives 2 and 1, so it is capable, while "1.6.0" is not; anything
            // after the minor's leading digits is dropped.
            int minor = parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D.*", "")) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
        // Only the source APK is recorded; dataDir is not used.
        installedApks.add(sourceApk);
    }
}
