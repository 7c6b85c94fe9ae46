package h6;

/** A firebase-messaging static the code reads but does not use. */
public final class h_2 {
    public static final Object c = new Object();
}
