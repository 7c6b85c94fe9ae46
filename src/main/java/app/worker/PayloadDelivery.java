package app.worker;

/**
 * The queued delivery of a payload to a target; the writer it handed the payload to is not in the
 * project, so running it delivers nothing.
 */
public final class PayloadDelivery implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object target;
    public final Object payload;

    /**
     * All four values are stored as given, without null checks.
     */
    public PayloadDelivery(int kind, Object holder, Object target, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
