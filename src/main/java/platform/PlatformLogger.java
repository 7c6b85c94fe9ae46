package platform;

import android.util.Log;
import logging.LogLevel;

/** The container's log, written to the Android log. */
public final class PlatformLogger {
    public final LogLevel level;

    public PlatformLogger(LogLevel level) {
        this.level = level;
    }

    public boolean isAt(LogLevel wanted) {
        // Enabled when this logger's level is at or before the wanted one in LogLevel's
        // declaration order.
        return level.compareTo(wanted) <= 0;
    }

    public void log(LogLevel at, String message) {
        // Only ERROR maps to Android's error priority; every other level logs as INFO.
        Log.println(at == LogLevel.ERROR ? Log.ERROR : Log.INFO, "[Koin]", message);
    }
}
