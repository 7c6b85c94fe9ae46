package u8;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/** Splitting text around delimiters. */
public final class m_2 {
    private m_2() {
    }

    public static List<String> v0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, limit);
    }
}
