package androidx.emoji2.text;

/**
 * Kind 3: the queued delivery of a payload to a target; the writer it handed the payload to is not
 * in the project, so running it delivers nothing.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object target;
    public final Object payload;

    public n_2(int kind, Object holder, Object target, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
