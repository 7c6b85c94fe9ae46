package androidx.lifecycle;

/** The observer of one source that a c0_2 follows; h is the source. */
public final class b0_2 implements Observer<Object> {
    public final a0_2 h;
    public final Observer<Object> onChanged;

    public b0_2(a0_2 source, Observer<Object> onChanged) {
        this.h = source;
        this.onChanged = onChanged;
    }

    @Override
    public void onChanged(Object value) {
        onChanged.onChanged(value);
    }
}
