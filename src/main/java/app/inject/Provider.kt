package app.inject

/** Provides a value. */
interface Provider {
    /**
     * Returns Any, so callers cast the result to the type they expect.
     */
    fun get(): Any
}
