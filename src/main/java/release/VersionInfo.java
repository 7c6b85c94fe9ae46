package release;

/** The server configs' version, with its release notes and image. */
public final class VersionInfo {
    private final int version;
    private final String notes;
    private final String image;

    /**
     * Immutable. notes and image may be null, since nothing checks them.
     */
    public VersionInfo(int version, String notes, String image) {
        this.version = version;
        this.notes = notes;
        this.image = image;
    }

    public final int getVersion() {
        return version;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getImage() {
        return image;
    }
}
