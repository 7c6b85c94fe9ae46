package versions;

/** Stands in for Firebase's LibraryVersion: a library name and its version. */
public final class LibraryVersion {
    public final String name;
    public final String version;

    /**
     * Both values are stored as given, and null is not rejected.
     */
    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
