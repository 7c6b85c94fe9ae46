package app.split;

import collections.MapUtils;

import sizing.MapCapacity;

import tuples.SplitterEntry;

import java.util.HashMap;

public abstract class SplitterRegistry {
    // Split markers mapped to the writers that handle text containing them.
    public static final HashMap splitters;

    static {
        // Both the delay and instant markers map to DelayedSplitWriter, which splits only on the
        // delay marker, so text with the instant marker is written as one piece.
        SplitterEntry[] entries = new SplitterEntry[]{new SplitterEntry("[split]", new SimpleSplitWriter()), new SplitterEntry("[delay_split]", new DelayedSplitWriter()), new SplitterEntry("[instant_split]", new DelayedSplitWriter())};
        // Sized for exactly three entries; adding markers means updating this count.
        HashMap map = new HashMap<>(MapCapacity.capacityFor(3));
        MapUtils.putPairs(map, entries);
        splitters = map;
    }
}
