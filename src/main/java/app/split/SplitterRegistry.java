package app.split;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public abstract class SplitterRegistry {
    // Split markers mapped to the writers that handle text containing them.
    public static final HashMap splitters;

    static {
        Pair[] entries = new Pair[]{new Pair("[split]", new SimpleSplitWriter()), new Pair("[delay_split]", new DelayedSplitWriter()), new Pair("[instant_split]", new InstantSplitWriter())};
        // Sized for exactly three entries; adding markers means updating this count.
        HashMap map = new HashMap<>(MapsKt.mapCapacity(3));
        MapsKt.putAll(map, entries);
        splitters = map;
    }
}
