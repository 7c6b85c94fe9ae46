package shared;

/** A library runnable the code reads one field of. */
public final class TaskRunnable {
    /**
     * Untyped, so readers cast it to the type they expect.
     */
    public Object repository;
}
