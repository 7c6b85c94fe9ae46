package rotation;

import java.util.LinkedHashMap;

/** The last picked alternative of each rotation key. */
public final class RotationState {
    /**
     * LinkedHashMap is not thread-safe, so concurrent callers must lock around it. Iteration
     * follows insertion order.
     */
    public static final LinkedHashMap<Integer, Integer> indexes = new LinkedHashMap<>();

    private RotationState() {
    }
}
