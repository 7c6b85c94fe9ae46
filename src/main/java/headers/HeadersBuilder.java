package headers;

import java.util.ArrayList;

/** Stands in for okhttp's Headers.Builder: names and values, flat (the int is the kind its caller passes; unused). */
public final class HeadersBuilder {
    /**
     * The list alternates name then value; 20 is only the initial capacity.
     */
    public final ArrayList namesAndValues = new ArrayList(20);

    public HeadersBuilder(int kind) {
    }
}
