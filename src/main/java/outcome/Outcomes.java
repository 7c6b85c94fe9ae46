package outcome;

import kotlin.ResultKt;

/** Results that hold a failure. */
public final class Outcomes {
    private Outcomes() {
    }

    /**
     * Returns Kotlin's Result failure box. Callers treat the Object as a Result value that holds
     * the exception.
     */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
