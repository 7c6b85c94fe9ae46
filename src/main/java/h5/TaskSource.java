package h5;

/** Stands in for GMS's TaskCompletionSource: the task it completes. */
public final class TaskSource {
    public final PendingTask task = new PendingTask();
}
