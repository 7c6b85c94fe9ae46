package api;

import tasks.Continuation;

/** GMS task continuations; UNWRAP hands on the task it is given. */
public final class Continuations {
    /**
     * Returns the incoming task itself and adds no step of its own.
     */
    public static final Continuation UNWRAP = task -> task;

    private Continuations() {
    }
}
