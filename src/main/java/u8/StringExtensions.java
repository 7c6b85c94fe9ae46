package u8;

import kotlin.text.StringsKt;

/** kotlin.text's contains and startsWith. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean contains(String text, String part) {
        return StringsKt.contains(text, part, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
