package z;

import androidx.core.util.Pair;

/** A pair of values. */
public final class ValuePair extends Pair<Object, Object> {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
