package tasks;

/** Stands in for GMS's OnFailureListener. */
public interface FailureListener {
    /**
     * Called only for a task that ended with an exception, never on cancellation.
     */
    void onFailure(Exception exception);
}
