package t4;

/** Stands in for GMS's TelemetryData. */
public final class TelemetryPayload {
}
