package collections;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class EmptyListValue {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListValue() {
    }
}
