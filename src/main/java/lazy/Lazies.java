package lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/** Lazy values of the compiled Kotlin code, their thread-safety mode given by number. */
public final class Lazies {
    private Lazies() {
    }

    /** A lazy value: mode 1 is synchronized, 2 publication, 3 unsynchronized. */
    public static Lazy lazy(int mode, Function0 initializer) {
        // Any other mode, including 0, gives NONE, which is not thread-safe.
        LazyThreadSafetyMode safety = mode == 1 ? LazyThreadSafetyMode.SYNCHRONIZED
                : mode == 2 ? LazyThreadSafetyMode.PUBLICATION : LazyThreadSafetyMode.NONE;
        return new LazyImpl(LazyKt.lazy(safety, initializer));
    }
}
