package markup;

/** R8-merged helpers. */
public final class HtmlText {
    private HtmlText() {
    }

    /** grpc-okhttp frame logger direction: 0 inbound, otherwise outbound. */
    public static String directionName(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }
}
