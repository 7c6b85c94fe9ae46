package app.coroutines;

import com.google.common.base.Preconditions;

/** Guava's Preconditions under the name the code uses (message after the value). */
public final class Objects {
    private Objects() {
    }

    public static Object checkNotNull(Object value, String name) {
        return Preconditions.checkNotNull(value, name);
    }

    public static void checkState(String message, boolean state) {
        Preconditions.checkState(state, message);
    }

    public static void checkArgument(Object arg, String template, boolean valid) {
        Preconditions.checkArgument(valid, template, arg);
    }
}
