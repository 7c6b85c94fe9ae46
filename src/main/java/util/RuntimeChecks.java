package util;

/** Evaluates a value whose use R8 removed. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkValue(Object value) {
    }
}
