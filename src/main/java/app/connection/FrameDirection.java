package app.connection;

/** grpc-okhttp's frame logger direction, given as a number: 0 inbound, otherwise outbound. */
public final class FrameDirection {
    private FrameDirection() {
    }

    /**
     * Any nonzero direction, negatives included, is named OUTBOUND.
     */
    public static String name(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }
}
