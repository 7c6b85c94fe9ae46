package exec;

import java.util.concurrent.Callable;

import tasks.Task;

/** Runs a callable and completes the task with its result or exception (the int is R8's merged-class kind). */
public final class TaskRunnable implements Runnable {
    public final Task task;
    public final Callable callable;

    /**
     * The int is accepted but never stored.
     */
    public TaskRunnable(Task task, Callable callable, int kind) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
