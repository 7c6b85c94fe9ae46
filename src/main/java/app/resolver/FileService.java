package app.resolver;

/** Glide's FileService, which Glide keeps to its own package; the thumbnail stream opener makes one, of kind 21. */
public final class FileService {
    /**
     * Stored as given; no range is checked.
     */
    public final int kind;

    public FileService(int kind) {
        this.kind = kind;
    }
}
