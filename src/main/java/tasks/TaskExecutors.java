package tasks;

import exec.DirectExecutor;

/** Stands in for GMS's TaskExecutors: the executor that waiters listen on. */
public final class TaskExecutors {
    /**
     * One instance shared by every caller.
     */
    public static final DirectExecutor executor = new DirectExecutor(0);

    private TaskExecutors() {
    }
}
