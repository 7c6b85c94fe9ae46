package telemetry;

import q4.ServiceFeature;

/** The client telemetry feature (GMS CLIENT_TELEMETRY, version 1), and the features list holding it. */
public final class TelemetryFeatures {
    public static final ServiceFeature CLIENT_TELEMETRY = new ServiceFeature("CLIENT_TELEMETRY", 1L);
    public static final ServiceFeature[] FEATURES = {CLIENT_TELEMETRY};

    private TelemetryFeatures() {
    }
}
