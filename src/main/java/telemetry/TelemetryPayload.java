package telemetry;

/** Stands in for GMS's TelemetryData. */
public final class TelemetryPayload {
}
