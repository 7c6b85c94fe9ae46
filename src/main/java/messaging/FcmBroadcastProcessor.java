package messaging;

/** Stands in for firebase-messaging's FcmBroadcastProcessor: its lock, which the code reads but does not use. */
public final class FcmBroadcastProcessor {
    /**
     * This is one object shared by the whole process.
     */
    public static final Object lock = new Object();
}
