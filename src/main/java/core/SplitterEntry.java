package core;

/** A pair of values. */
public final class SplitterEntry {
    public final Object first;
    public final Object second;

    public SplitterEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
