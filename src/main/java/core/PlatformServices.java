package core;

/** The container the app started; every lookup reaches it. */
public final class PlatformServices {
    public static final Object lock = new Object();
    /**
     * Null until the container starts.
     */
    public static DiContainer activeRegistry;

    private PlatformServices() {
    }
}
