package datatransport;

/** Stands in for datatransport's PriorityMapping: Priority by its stored value. */
public final class PriorityMapping {
    /**
     * Declaration order is the stored value: reordering changes what valueOf returns.
     */
    public enum Priority {
        DEFAULT,
        VERY_LOW,
        HIGHEST
    }

    private PriorityMapping() {
    }

    public static Priority valueOf(int value) {
        // Only 0 to 2 are accepted; 0 gives DEFAULT and 2 gives HIGHEST.
        if (value < 0 || value >= Priority.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return Priority.values()[value];
    }
}
