package logging;

/** Levels of the container's log. */
public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    /**
     * The order runs from most to least output.
     */
    NONE
}
