package tasks;

/** Stands in for GMS's OnCompleteListener. */
public interface OnCompleteListener {
    /**
     * Called for every ending: success, failure or cancellation.
     */
    void onComplete(Task task);
}
