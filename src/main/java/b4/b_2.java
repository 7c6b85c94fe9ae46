package b4;

/** Stands in for datatransport's Encoding: a payload encoding by name. */
public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
