package versions;

/** The factory of a library version read from the app context: the library name and its extractor (the int is R8's kind). */
public final class VersionFactory {
    public final Object extractor;
    public final String name;

    /**
     * kind is not stored; only extractor and name are kept.
     */
    public VersionFactory(int kind, Object extractor, String name) {
        this.extractor = extractor;
        this.name = name;
    }
}
