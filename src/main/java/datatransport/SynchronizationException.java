package datatransport;

/** Stands in for datatransport's SynchronizationException. */
public final class SynchronizationException extends RuntimeException {
    /**
     * It is unchecked, so callers need not declare it; the cause is kept.
     */
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
