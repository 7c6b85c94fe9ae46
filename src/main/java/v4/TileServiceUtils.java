/*
 * Static helpers for the quick-settings tile service: context and app-name lookups, label
 * concatenation, checks that accept only null, a fixed dispatcher-factory iterator, and receiver
 * registration chosen by API level.
 */
package v4;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.quatanix.presenter.services.QSTileService;
import com.gunthercloud.dt2.R;
import coroutines.AbsentType;
import api.AbsentApiType;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import app.jobs.ConnectionStateReceiver;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class TileServiceUtils {
    public static Context getAppContext(QSTileService service) {
        return service.getApplicationContext();
    }

    public static String getAppName(QSTileService service) {
        return service.getString(R.string.app_name);
    }

    /**
     * The int is appended as decimal digits with no separators, so formatLabel("On", 2, " x")
     * gives "On2 x".
     */
    public static String formatLabel(String core, int inactive, String restartText) {
         return core + inactive + restartText;
    }

    /**
     * Accepts only null, and any non-null value throws ClassCastException.
     */
    public static void requireNullApi(AbsentApiType value) {
        if (value != null)
            throw new ClassCastException();
    }

    public static void requireNull(AbsentType value) {
        if (value != null)
            throw new ClassCastException();
    }

    /**
     * Returns an iterator over exactly one AndroidDispatcherFactory. Any Throwable raised while
     * building it is rethrown as ServiceConfigurationError, with the original kept as the cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * The three-argument overload with RECEIVER_NOT_EXPORTED is used only from API 33 (TIRAMISU)
     * upward, and older releases use the two-argument form.
     */
    public static void registerReceiver(QSTileService service, ConnectionStateReceiver receiver, IntentFilter filter) {
        // Only this app's own broadcasts may reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else service.registerReceiver(receiver, filter);
    }
}
