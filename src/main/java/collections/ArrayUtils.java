package collections;

/** kotlin.collections' lastIndex of an array. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int lastIndex(Object[] items) {
        return items.length - 1;
    }
}
