package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed on first use, once, under a lock. */
public final class LazyImpl implements Lazy {
    private final Lazy lazy;

    public LazyImpl(Function0 initializer) {
        // Kotlin's one-argument lazy is synchronized; the other constructor keeps whatever mode
        // the given lazy has.
        this(LazyKt.lazy(initializer));
    }

    public LazyImpl(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
