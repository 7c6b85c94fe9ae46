package util;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Helpers of the compiled Kotlin code: timing, blocking on a coroutine. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Runs the task and gives its duration in milliseconds. */
    public static double measureMillis(Function0 task) {
        long start = System.nanoTime();
        task.invoke();
        // Nanoseconds to milliseconds: 2 500 000 ns gives 2.5.
        return (System.nanoTime() - start) / 1e6;
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // This restores the interrupt flag the exception cleared, so callers still see it. The
            // unchecked wrapper spares Java callers a throws clause.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
