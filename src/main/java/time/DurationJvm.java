package time;

/** A kotlin.time static the code reads but does not use. */
public final class DurationJvm {
    public static int mode;
}
