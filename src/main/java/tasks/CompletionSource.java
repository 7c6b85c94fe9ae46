package tasks;

/** Stands in for GMS's TaskCompletionSource: the task it completes. */
public class CompletionSource {
    /**
     * One task per source, created with it and never replaced.
     */
    public final Task task = new Task();
}
