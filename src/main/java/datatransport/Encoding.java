package datatransport;

/** Stands in for datatransport's Encoding: a payload encoding by name. */
public final class Encoding {
    public final String name;

    /**
     * The name is stored as given; null is not rejected here.
     */
    public Encoding(String name) {
        this.name = name;
    }
}
