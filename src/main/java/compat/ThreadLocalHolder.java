package compat;

/** Stands in for ResourcesCompat's thread-local TypedValue. */
public final class ThreadLocalHolder {
    /**
     * Holds one value per thread. A thread reads null until it sets its own value.
     */
    public static final ThreadLocal threadLocal = new ThreadLocal();

    private ThreadLocalHolder() {
    }
}
