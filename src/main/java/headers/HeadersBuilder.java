package headers;

import java.util.ArrayList;

/** Stands in for okhttp's Headers.Builder: names and values, flat (the int is R8's merged-class kind). */
public final class HeadersBuilder {
    public final ArrayList namesAndValues = new ArrayList(20);

    public HeadersBuilder(int kind) {
    }
}
