package app.core;

import kotlin.jvm.functions.Function0;

/** A synchronized lazy value (kotlin.Lazy). */
public final class LazyValue extends d8.i_2 {
    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
