package lb;

/** Stands in for grpc's SynchronizationContext.ManagedRunnable: runs the task unless cancelled. */
public final class ManagedRunnable implements Runnable {
    public final Runnable task;
    public boolean isCancelled;
    public boolean hasStarted;

    public ManagedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The flag is checked only once at start; cancelling later does not stop a running task.
        if (!isCancelled) {
            hasStarted = true;
            task.run();
        }
    }
}
