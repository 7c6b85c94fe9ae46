package transport;

/** grpc-okhttp frame logger's settings, with their ids. */
public enum SettingParam {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    /**
     * Each constant's number is fixed at declaration, so reordering the constants does not change
     * it.
     */
    public final int bit;

    SettingParam(int bit) {
        this.bit = bit;
    }
}
