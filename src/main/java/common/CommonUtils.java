package common;

/** Helpers of the compiled Kotlin code. */
public final class CommonUtils {
    /**
     * Holds only static helpers, so no instance is made.
     */
    private CommonUtils() {
    }

    /** Uses a value for nothing. */
    public static void consume(Object value) {
    }
}
