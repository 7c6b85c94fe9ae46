package work;

/** A task with observable state. */
public final class ObservableTask {
    /**
     * Each task owns its own state, created unprepared and not critical.
     */
    public final TaskState state = new TaskState();
}
