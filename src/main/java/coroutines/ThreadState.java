package coroutines;

/** The thread-context state a coroutine restores; a type only. */
public final class ThreadState {
    /**
     * The private constructor means no instance is ever made.
     */
    private ThreadState() {
    }
}
