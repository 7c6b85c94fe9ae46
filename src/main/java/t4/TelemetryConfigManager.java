package t4;

/** Stands in for GMS's RootTelemetryConfigManager. */
public final class TelemetryConfigManager {
    public static final TelemetryConfigManager INSTANCE = new TelemetryConfigManager();

    public static TelemetryConfigManager getInstance() {
        return INSTANCE;
    }
}
