package payload;

/** Text written to a connection once it is open, before the SSH session starts. */
public final class Payload {
    public final String text;

    /**
     * The text is kept unchanged, and null is not rejected here.
     */
    public Payload(String text) {
        this.text = text;
    }
}
