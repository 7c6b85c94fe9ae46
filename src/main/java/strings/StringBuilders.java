package strings;

/** String building helper. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndToString(StringBuilder builder, String value, String tail) {
        // Appends to the caller's builder, which keeps both pieces afterwards.
        return builder.append(value).append(tail).toString();
    }
}
