package work;

/** The state of an observable task: prepared, and whether it is critical. */
public final class TaskState {
    public boolean prepared;
    public boolean critical;

    /**
     * This is one way only: nothing here sets prepared back to false.
     */
    public void prepare() {
        prepared = true;
    }
}
