package tasks;

import base.ThreadPolicy;

/** Stands in for GMS's TaskExecutors: the executor that waiters listen on. */
public final class TaskListeners {
    public static final ThreadPolicy executor = new ThreadPolicy(0);

    private TaskListeners() {
    }
}
