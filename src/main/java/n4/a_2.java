package n4;

/** Stands in for datatransport's PriorityMapping: Priority by its stored value. */
public final class a_2 {
    public enum Priority {
        DEFAULT,
        VERY_LOW,
        HIGHEST
    }

    private a_2() {
    }

    public static Priority b(int value) {
        if (value < 0 || value >= Priority.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return Priority.values()[value];
    }
}
