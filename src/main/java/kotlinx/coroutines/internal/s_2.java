package kotlinx.coroutines.internal;

/** The thread-context state a coroutine restores; a type only. */
public final class s_2 {
    private s_2() {
    }
}
