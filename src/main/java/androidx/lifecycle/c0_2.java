package androidx.lifecycle;

import java.util.HashMap;

/** A LiveData that follows other LiveData; l holds the followed sources by LiveData. */
public class c0_2<T> extends e0_2<T> {
    public final Sources l = new Sources();

    public final void addSource(a0_2<?> source, Observer<Object> onChanged) {
        b0_2 wrapper = new b0_2(source, onChanged);
        if (l.putIfAbsent(source, wrapper) == null) {
            source.observeForever(wrapper);
        }
    }

    /** The followed sources; h stops following one and gives its observer. */
    public static final class Sources extends HashMap<Object, b0_2> {
        public b0_2 h(Object source) {
            return remove(source);
        }
    }
}
