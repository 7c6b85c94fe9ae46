package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** Stands in for GMS's Task: completes once with a result, an exception or a cancellation, then runs its listeners. */
public class Task {
    public final Queue listeners = new Queue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /**
     * Already complete when returned, so any listener added later runs at once.
     */
    public static Task forException(Exception exception) {
        Task task = new Task();
        task.setException(exception);
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        // A cancelled or failed task is never successful, even if result is set.
        return complete && !canceled && exception == null;
    }

    /**
     * Throws for each non-success ending, so check isSuccessful first.
     */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        synchronized (this) {
            // A task completes only once; a second completion throws.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        // Listeners run outside the lock, so the lock is not held while they execute.
        flushListeners();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        flushListeners();
    }

    public void addListener(Executor executor, SuccessListener listener) {
        listeners.add(new TaskCallbackRunnable(executor, listener));
        // Flushing right after adding runs the listener at once if the task is already complete.
        flushListeners();
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        listeners.add(new TaskCallbackRunnable(executor, listener));
        flushListeners();
        return this;
    }

    /** Runs the queued listeners once the task is complete. */
    public void flushListeners() {
        if (isComplete()) {
            TaskCallbackRunnable callback;
            // Polling hands each listener out once, even when completion and adding race on two
            // threads.
            while ((callback = listeners.poll()) != null) {
                callback.onComplete(this);
            }
        }
    }

    /** The returned task completes as the task that the continuation makes from this one. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        // Mirrors a made task's ending onto next. Cancellation is set directly because no setter
        // exists for it.
        OnCompleteListener copy = done -> {
            if (done.canceled) {
                synchronized (next) {
                    next.complete = next.canceled = true;
                }
                next.flushListeners();
            } else if (done.isSuccessful()) {
                next.setResult(done.getResult());
            } else {
                next.setException(done.getException());
            }
        };
        // The continuation runs on every ending, including failure and cancellation; it decides
        // what to do.
        listeners.add(new TaskCallbackRunnable(executor, (OnCompleteListener) task -> {
            try {
                Task made = (Task) continuation.then(task);
                // Runnable::run runs copy on whichever thread completes the made task.
                made.listeners.add(new TaskCallbackRunnable(Runnable::run, copy));
                made.flushListeners();
            } catch (RuntimeException e) {
                // A continuation that throws fails next instead of leaving it pending.
                next.setException(e);
            }
        }));
        flushListeners();
        return next;
    }

    public interface SuccessListener {
        void onSuccess(Object result);
    }

    /** The listeners waiting for completion. */
    public static final class Queue {
        /**
         * ArrayDeque is not thread-safe, so add and poll synchronize on the Queue.
         */
        private final ArrayDeque<TaskCallbackRunnable> queue = new ArrayDeque<>();

        public synchronized void add(TaskCallbackRunnable callback) {
            queue.add(callback);
        }

        synchronized TaskCallbackRunnable poll() {
            return queue.poll();
        }
    }
}
