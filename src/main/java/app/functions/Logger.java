package app.functions;

/** Where the VPN path logs: a label key (or text) and its arguments. */
public interface Logger {
    /**
     * A call without arguments passes an empty args array.
     */
    void log(String message, Object... args);
}
