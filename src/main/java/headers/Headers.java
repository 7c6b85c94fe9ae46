package headers;

/** Stands in for okhttp's Headers: the names and values of a builder, flat. */
public final class Headers {
    public String[] namesAndValues;

    public Headers(HeadersBuilder builder) {
        // The values are copied into an array, so later builder changes are not seen.
        namesAndValues = (String[]) builder.namesAndValues.toArray(new String[0]);
    }
}
