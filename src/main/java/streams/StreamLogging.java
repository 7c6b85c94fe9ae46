package streams;

import java.util.logging.Logger;

/** okio's logger. */
public final class StreamLogging {
    /**
     * Logger.getLogger returns the same logger for the same name, so this shares okio's.
     */
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
