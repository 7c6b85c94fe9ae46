package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' take. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }
}
