package a;

/** String building helper. */
public final class a_2 {
    private a_2() {
    }

    public static String l(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
