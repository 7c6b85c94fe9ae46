package androidx.lifecycle;

/** Observer whose callback is named a. */
public interface f0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
