package time;

/** A kotlin.time static the code reads but does not use. */
public final class Duration {
    public static int defaultValue;
}
