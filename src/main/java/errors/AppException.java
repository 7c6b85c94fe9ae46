package errors;

/** Thrown when the container is started twice. */
public final class AppException extends RuntimeException {
    public final int kind;

    /**
     * The kind is kept so callers can tell failures apart.
     */
    public AppException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
