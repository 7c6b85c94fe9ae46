package app.coroutines;

import android.content.ComponentCallbacks;

import com.google.common.base.Preconditions;

import core.DiContainer;
import core.PlatformServices;

/** Guava's Preconditions under the name the code uses (message after the value), and the app's container. */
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

    public static DiContainer getKoin(ComponentCallbacks component) {
        DiContainer container = PlatformServices.activeRegistry;
        if (container == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return container;
    }
}
