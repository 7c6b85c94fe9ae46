package telemetry;

import callbacks.ClientOptions;

/** Stands in for GMS's TelemetryLoggingOptions: the API name, or null. */
public final class TelemetryOptions implements ClientOptions {
    /**
     * Kept as given; null is allowed.
     */
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
