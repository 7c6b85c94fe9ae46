package strings;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text's split as compiled Kotlin code calls it, with its default-argument mask. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        // mask is ignored and ignoreCase is always false. The array is copied before it is passed.
        // A limit of 0 means no limit.
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, limit);
    }
}
