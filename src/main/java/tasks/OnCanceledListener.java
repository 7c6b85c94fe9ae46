package tasks;

/** Stands in for GMS's OnCanceledListener. */
public interface OnCanceledListener {
    /**
     * Called only for a cancelled task, on the executor registered with it.
     */
    void onCanceled();
}
