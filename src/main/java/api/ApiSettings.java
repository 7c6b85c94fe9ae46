package api;

/** Stands in for GoogleApi.Settings; DEFAULT maps a failed call's status to an exception. */
public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();

    public Exception toException(int statusCode, String message) {
        // For example, status 8 with message "x" gives an Exception reading "8: x".
        return new Exception(statusCode + ": " + message);
    }
}
