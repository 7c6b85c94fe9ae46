package tasks;

/** Stands in for GMS's OnCanceledListener. */
public interface TaskListener {
    void onCanceled();
}
