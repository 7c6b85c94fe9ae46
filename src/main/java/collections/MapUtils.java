package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import core.SplitterEntry;

/** Maps built from pairs, in their order. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map of(SplitterEntry[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        putPairs(map, pairs);
        return map;
    }

    public static void putPairs(Map map, SplitterEntry[] pairs) {
        for (SplitterEntry pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
