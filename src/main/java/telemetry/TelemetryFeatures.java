package telemetry;

import com.google.android.gms.common.Feature;

/** The client telemetry feature (GMS CLIENT_TELEMETRY, version 1), and the features list holding it. */
public final class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    /**
     * Holds the same instance as CLIENT_TELEMETRY. Arrays are mutable, so callers must not change
     * it.
     */
    public static final Feature[] FEATURES = {CLIENT_TELEMETRY};

    private TelemetryFeatures() {
    }
}
