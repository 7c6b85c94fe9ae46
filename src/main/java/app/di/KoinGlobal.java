package app.di;

import core.PlatformServices;

/** The container the app started, or null before the start. */
public final class KoinGlobal {
    private KoinGlobal() {
    }

    public static KoinApplication getInstance() {
        // A new wrapper is built on every call, so two results compare equal only through their
        // rootScope, not as objects.
        return PlatformServices.activeRegistry != null ? new KoinApplication(new KoinContext(PlatformServices.activeRegistry)) : null;
    }
}
