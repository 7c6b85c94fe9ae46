package androidx.lifecycle;

/** MutableLiveData as the bindings name it. */
public class e0_2<T> extends a0_2<T> {
    public e0_2() {
    }

    public e0_2(T value) {
        super(value);
    }
}
