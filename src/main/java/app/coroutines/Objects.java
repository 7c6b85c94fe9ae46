package app.coroutines;

import android.content.ComponentCallbacks;

import core.DiContainer;
import core.PlatformServices;

/** The container the app started, as components reach it. */
public final class Objects {
    private Objects() {
    }

    public static DiContainer getKoin(ComponentCallbacks component) {
        DiContainer container = PlatformServices.activeRegistry;
        if (container == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return container;
    }
}
