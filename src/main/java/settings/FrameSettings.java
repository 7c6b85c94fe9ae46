package settings;

/** Stands in for okhttp's HTTP/2 Settings: values by id, and which ids are set. */
public final class FrameSettings {
    public final int[] values = new int[10];
    public int set;

    public boolean isSet(int id) {
        return (set & 1 << id) != 0;
    }
}
