package tasks;

/** Stands in for GMS's Continuation. */
public interface Continuation {
    /**
     * Returning anything but a Task, including null, ends continueWithTask's task with that
     * RuntimeException.
     */
    Object then(Task task);
}
