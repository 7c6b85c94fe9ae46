package tasks;

import java.util.concurrent.Executor;

/** One listener of a task and the executor it runs on; which callback runs depends on how the task ended. */
public final class TaskCallbackRunnable {
    public final Executor executor;
    public final Object listener;
    public final int kind;

    public TaskCallbackRunnable(Executor executor, Task.SuccessListener listener) {
        this(executor, listener, 0);
    }

    public TaskCallbackRunnable(Executor executor, FailureListener listener) {
        this(executor, listener, 1);
    }

    public TaskCallbackRunnable(Executor executor, OnCanceledListener listener) {
        this(executor, listener, 2);
    }

    public TaskCallbackRunnable(Executor executor, OnCompleteListener listener) {
        this(executor, listener, 3);
    }

    /**
     * kind values: 0 success, 1 failure, 2 cancellation, 3 completion.
     */
    private TaskCallbackRunnable(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public void onComplete(Task task) {
        // A listener whose ending did not happen is dropped without running, for example a success
        // listener on a failed task.
        if (kind == 0 && task.isSuccessful()) {
            executor.execute(() -> ((Task.SuccessListener) listener).onSuccess(task.getResult()));
        } else if (kind == 1 && !task.isSuccessful() && !task.canceled) {
            executor.execute(() -> ((FailureListener) listener).onFailure(task.getException()));
        } else if (kind == 2 && task.canceled) {
            executor.execute(((OnCanceledListener) listener)::onCanceled);
        } else if (kind == 3) {
            // Completion listeners run for every ending.
            executor.execute(() -> ((OnCompleteListener) listener).onComplete(task));
        }
    }
}
