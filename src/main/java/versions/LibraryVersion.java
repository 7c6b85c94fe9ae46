package versions;

/** Firebase's LibraryVersion. */
public final class LibraryVersion extends j6.a_2 {
    public LibraryVersion(String name, String version) {
        super(name, version);
    }
}
